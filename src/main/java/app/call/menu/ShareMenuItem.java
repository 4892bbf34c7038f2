/*
 * Holds one share-menu entry: a fixed type plus mutable enabled and progressing flags, which start
 * as true and false. CallMenuDialog and ShareMenuObserver change those flags before redrawing the
 * entry's row.
 */
package app.call.menu;

import com.jalrovik.uisdk.menu.ShareType;

public final class ShareMenuItem {
    public final ShareType shareType;
    public boolean enabled = true;
    public boolean progressing = false;

    public ShareMenuItem(ShareType callShareDialog$ShareType) {
        this.shareType = callShareDialog$ShareType;
    }

    /**
     * Appears in the item dump logged when a clicked position falls outside the list.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShareItem{shareType=");
        sb.append(this.shareType);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", progressing=");
        sb.append(this.progressing);
        sb.append("}");
        return sb.toString();
    }
}
