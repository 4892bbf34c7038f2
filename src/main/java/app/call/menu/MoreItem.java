/*
 * Mutable menu state for one fixed MoreType; a new item starts enabled and not progressing.
 * toString always prints showRedTip=false, which no field backs.
 */
package app.call.menu;

import com.jalrovik.uisdk.menu.MoreType;

public final class MoreItem {
    public final MoreType moreType;
    public boolean progressing;
    public boolean enabled;

    public MoreItem(MoreType moreType) {
        super();
        this.progressing = false;
        this.enabled = true;
        this.moreType = moreType;
    }

    @Override
    public final String toString() {
        return "MoreItem{moreType=" + this.moreType + ", progressing=" + this.progressing + ", enabled=" + this.enabled + ", showRedTip=false}";
    }
}
