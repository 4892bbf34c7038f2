/*
 * Reacts to check changes on the mark toolbar's views and keeps the toolbar's pen selection in
 * step. With action 0 it handles a newly checked view. The clear view is never left checked and
 * triggers the listener's onDrawStart. The brush, fluorescent and eraser views become the selected
 * pen, and the new pen type and colour go to onPenChanged. Any other action toggles the toolbar
 * popup, placing it below the toolbar or, when the toolbar's top is far enough down, above it.
 */
package annotation;

import android.view.View;

import com.jalrovik.uisdk.annotation.MarkToolbar;
import com.jalrovik.uisdk.annotation.MarkView;
import com.jalrovik.uisdk.share.whiteboard.message.PenType;

import app.ui.util.DisplayUtils;

public final class MarkViewCheckListener implements MarkCheckListener {
    public final int action;
    public final MarkToolbar toolbar;

    public MarkViewCheckListener(MarkToolbar toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void onMarkChecked(MarkView markView, boolean checked) {
        switch (action) {
            case 0:
                if (checked) {
                    // Re-checking the pen that is already selected does nothing, so no duplicate
                    // pen change is sent.
                    if (markView != toolbar.selectedPen) {
                        if (markView == toolbar.clearView) {
                            // The previous pen is checked again and the clear view unchecked, so a
                            // clear request leaves the active tool as it was.
                            toolbar.selectedPen.setChecked(true);
                            markView.setChecked(false);
                            toolbar.dismissPopup();
                            PenListener penListener = toolbar.listener;
                            if (penListener != null) {
                                penListener.onDrawStart();
                            }
                        } else {
                            if (markView == toolbar.brushPen) {
                                toolbar.currentPen = PenType.OPAQUE;
                                toolbar.selectedPen.setChecked(false);
                                toolbar.selectedPen = markView;
                            }
                            if (markView == toolbar.fluorescentPen) {
                                toolbar.currentPen = PenType.TRANSLUCENT;
                                toolbar.selectedPen.setChecked(false);
                                toolbar.selectedPen = markView;
                            }
                            if (markView == toolbar.eraser) {
                                toolbar.currentPen = PenType.ERASER;
                                toolbar.selectedPen.setChecked(false);
                                toolbar.selectedPen = markView;
                            }
                            // Also reached for any other checked view; then currentPen is
                            // unchanged and the listener receives the same pen again.
                            toolbar.dismissPopup();
                            if (toolbar.listener != null) {
                                toolbar.listener.onPenChanged(toolbar.currentPen, toolbar.currentPenColor);
                            }
                        }
                    }
                } else {
                    int type = MarkToolbar.DEFAULT_TOOLBAR_TYPE;
                }
                break;
            default:
                if (toolbar.isPopupShowing()) {
                    toolbar.dismissPopup();
                } else {
                    int paddingLeft = DisplayUtils.dp(92.0F);
                    if (toolbar.toolbarType == 1) {
                        paddingLeft = DisplayUtils.dp(132.0F);
                    }
                    int paddingTop = DisplayUtils.dp(2.0F);
                    int popupHeight = DisplayUtils.dp(94.0F) + paddingTop;
                    //下方空间不足时弹窗显示在工具栏上方
                    if (toolbar.getTop() > popupHeight) {
                        paddingTop = -popupHeight;
                    }
                    View contentView = toolbar.toolbarContainer;
                    if (!toolbar.isPopupShowing()) {
                        androidx.core.widget.j_2.a(toolbar.popupWindow, contentView, paddingLeft, paddingTop, 8388611);
                    }
                }
                return;
        }
    }
}
