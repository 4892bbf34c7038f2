/*
 * Routes check changes on the annotation toolbar's mark views to one of five behaviours, chosen by
 * the action code fixed at construction. Every branch acts on the same ShareScreenMarkToolbar.
 * Codes 0 to 3 show or hide the mark panel, remove the small floating window, stop annotation, or
 * pick a drawing tool, and any other code toggles the toolbar's popup. Pen state is reached
 * through the toolbar's markState presenter or its listener, and each of these is skipped when
 * null, so the toolbar's own views still update without them.
 */
package annotation;

import android.log.L;
import android.view.Gravity;
import android.view.View;

import androidx.core.widget.PopupWindowCompat;

import com.valvirex.sdk.otf.CallbackHandler;
import com.valvirex.sdk.otf.NemoSDK;
import com.jalrovik.uisdk.annotation.MarkView;
import com.jalrovik.uisdk.annotation.PaletteView;
import com.jalrovik.uisdk.annotation.ShareScreenMarkToolbar;
import com.jalrovik.uisdk.share.whiteboard.message.PenType;

import floatwindow.FloatWindowListener;
import floatwindow.ScreenShareFloatWindowManager;
import app.ui.util.DisplayUtils;

/**
 * Holds only an action code and the toolbar it acts on; the code, not the view passed in, decides
 * which branch runs.
 */
public final class MarkToolbarListener implements MarkCheckListener {
    /**
     * Codes 0, 1, 2 and 3 select fixed branches, and any other value falls through to the popup
     * toggle.
     */
    public final int action;
    public final ShareScreenMarkToolbar toolbar;

    @Override
    public final void onMarkChecked(MarkView view, boolean selected) {
        int action = this.action;
        ShareScreenMarkToolbar shareScreenMarkToolbar = this.toolbar;
        switch (action) {
            // Showing the mark layout re-sends the toolbar's current pen and colour, so drawing
            // resumes with the last choice; hiding it ends drawing through onDrawEnd.
            case 0:
                shareScreenMarkToolbar.dismissPopup();
                if (selected) {
                    shareScreenMarkToolbar.markFunLayout.setVisibility(View.VISIBLE);
                    PenPresenter penPresenter = shareScreenMarkToolbar.markState;
                    if (penPresenter != null) {
                        penPresenter.onPenChangedAndNotify(shareScreenMarkToolbar.currentPen, shareScreenMarkToolbar.currentPenColor);
                    }
                } else {
                    shareScreenMarkToolbar.markFunLayout.setVisibility(View.GONE);
                    PenPresenter penPresenter2 = shareScreenMarkToolbar.markState;
                    if (penPresenter2 != null) {
                        penPresenter2.onDrawEnd();
                    }
                }
                return;
            // Code 1 removes the small window with false and reports backToCall(1), but only when
            // both markState and its listener exist.
            case 1:
                shareScreenMarkToolbar.dismissPopup();
                PenPresenter penPresenter3 = shareScreenMarkToolbar.markState;
                if (penPresenter3 != null) {
                    FloatWindowListener floatWindowListener = penPresenter3.listener;
                    if (floatWindowListener != null) {
                        PaletteView paletteView = (PaletteView) penPresenter3.whiteboard.target;
                        paletteView.getContext();
                        L.i("ScreenShareFloatWindowManager", "removeSmallWindow3");
                        ScreenShareFloatWindowManager manager = floatWindowListener.manager;
                        manager.removeSmallWindow(false);
                        CallbackHandler callbackHandler = manager.callbackHandler;
                        if (callbackHandler != null) {
                            callbackHandler.backToCall(1);
                        }
                    }
                }
                return;
            // Code 2 removes the small window with true, reports backToCall(0) and stops
            // annotation in the SDK, all only when a listener exists; the palette is cleared
            // whenever markState exists, even with no listener.
            case 2:
                shareScreenMarkToolbar.dismissPopup();
                PenPresenter penPresenter4 = shareScreenMarkToolbar.markState;
                if (penPresenter4 != null) {
                    FloatWindowListener floatWindowListener2 = penPresenter4.listener;
                    if (floatWindowListener2 != null) {
                        L.i("ScreenShareFloatWindowManager", "stopScreenAndBackApp 1");
                        ScreenShareFloatWindowManager manager2 = floatWindowListener2.manager;
                        L.i("ScreenShareFloatWindowManager", "stopScreenAndBackApp");
                        L.i("ScreenShareFloatWindowManager", "removeSmallWindow2");
                        manager2.removeSmallWindow(true);
                        CallbackHandler callbackHandler2 = manager2.callbackHandler;
                        if (callbackHandler2 != null) {
                            callbackHandler2.backToCall(0);
                        }
                        NemoSDK.getInstance().stopAnnotation();
                    }
                    PaletteView paletteView2 = (PaletteView) penPresenter4.whiteboard.target;
                    paletteView2.clear();
                }
                return;
            // Code 3 acts only when a view becomes selected and it is not already the selected
            // tool, so re-checking the current tool or unchecking one changes nothing.
            case 3:
                if (selected) {
                    MarkView selectedView = shareScreenMarkToolbar.selectedToolView;
                    if (view != selectedView) {
                        // The clear view is never kept as a tool: the previous tool's check is
                        // restored, the clear view is unchecked, and onDrawStart runs with
                        // currentPen unchanged.
                        if (view == shareScreenMarkToolbar.clearView) {
                            selectedView.setChecked(true);
                            view.setChecked(false);
                            shareScreenMarkToolbar.dismissPopup();
                            PenListener penListener = shareScreenMarkToolbar.listener;
                            if (penListener != null) {
                                penListener.onDrawStart();
                            }
                        } else {
                            // The brush, fluorescent and eraser views map to OPAQUE, TRANSLUCENT
                            // and ERASER; any other view still becomes the selected tool but keeps
                            // the previous currentPen.
                            if (view == shareScreenMarkToolbar.brushPenView) {
                                shareScreenMarkToolbar.currentPen = PenType.OPAQUE;
                            }
                            if (view == shareScreenMarkToolbar.fluorescentPenView) {
                                shareScreenMarkToolbar.currentPen = PenType.TRANSLUCENT;
                            }
                            if (view == shareScreenMarkToolbar.eraserView) {
                                shareScreenMarkToolbar.currentPen = PenType.ERASER;
                            }
                            // Unchecking the old tool before storing the new one keeps a single
                            // tool checked, and the listener then gets the new pen with the
                            // unchanged colour.
                            selectedView.setChecked(false);
                            shareScreenMarkToolbar.selectedToolView = view;
                            shareScreenMarkToolbar.dismissPopup();
                            PenListener penListener2 = shareScreenMarkToolbar.listener;
                            if (penListener2 != null) {
                                penListener2.onPenChanged(shareScreenMarkToolbar.currentPen, shareScreenMarkToolbar.currentPenColor);
                            }
                        }
                    }
                } else {
                    shareScreenMarkToolbar.getClass();
                }
                return;
            // Any other code toggles the popup, so a second tap while it shows only dismisses it.
            default:
                if (shareScreenMarkToolbar.isPopupShowing()) {
                    shareScreenMarkToolbar.dismissPopup();
                } else {
                    shareScreenMarkToolbar.getContext();
                    int xOffset = DisplayUtils.dpToPx(100.0f);
                    shareScreenMarkToolbar.getContext();
                    int yOffset = DisplayUtils.dpToPx(2.0f);
                    shareScreenMarkToolbar.getContext();
                    // The threshold is the 67dp allowance plus the 2dp gap; at 2 px per dp that is
                    // 134 + 4 = 138 px.
                    int threshold = DisplayUtils.dpToPx(67.0f) + yOffset;
                    // show the popup above the toolbar when there is room for it
                    if (shareScreenMarkToolbar.getTop() > threshold) {
                        // With a toolbar top of 200 px and a threshold of 138, yOffset becomes
                        // -138 and lifts the popup; with a top of 100 it stays at +4 and the popup
                        // drops below the anchor.
                        yOffset = -threshold;
                    }
                    View anchor = shareScreenMarkToolbar.shareFunLayout;
                    // This second check skips showing a popup window that is already displayed.
                    if (!shareScreenMarkToolbar.isPopupShowing()) {
                        PopupWindowCompat.showAsDropDown(shareScreenMarkToolbar.popupWindow, anchor, xOffset, yOffset, Gravity.START);
                    }
                }
                return;
        }
    }

    public MarkToolbarListener(ShareScreenMarkToolbar shareScreenMarkToolbar, int action) {
        this.action = action;
        this.toolbar = shareScreenMarkToolbar;
    }
}
