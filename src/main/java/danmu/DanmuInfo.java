/*
 * Holds a title and description; toString puts them in a fixed format where timestamp and expired
 * are literal text.
 */
package danmu;

public final class DanmuInfo {
    public String title;
    public String desc;

    @Override
    public String toString() {
        return androidx.activity.b.h(new StringBuilder("DanmuInfo{timestamp=0, title='").append(title).append("', desc='"),
                desc, "', expired=false}");
    }
}
