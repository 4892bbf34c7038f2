/*
 * Toolbar-to-drawing callbacks, implemented by PenPresenter and ClearAnnotationListener and called
 * from MarkViewCheckListener and ToolbarClickListener.
 */
package annotation;

import com.jalrovik.uisdk.share.whiteboard.message.PenType;

public interface PenListener {
    void onDrawEnd();

    void onDrawStart();

    void onPenChanged(PenType pen, int color);

    void onPenChangedAndNotify(PenType pen, int color);
}
