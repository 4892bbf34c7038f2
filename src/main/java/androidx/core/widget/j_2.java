package androidx.core.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindowCompat under the name the code gives: a = showAsDropDown.
 */
public final class j_2 {
    private j_2() {
    }

    public static void a(PopupWindow popup, View anchor, int xoff, int yoff, int gravity) {
        PopupWindowCompat.showAsDropDown(popup, anchor, xoff, yoff, gravity);
    }
}
