/*
 * Closes SingleButtonDialogFragment on a click delivered through DebouncedClickListener's
 * onDebouncedClick, with the action chosen by the mode fixed in the constructor.
 */
package app.dialog;

import android.view.View;

import app.call.ui.MeetingController;
import app.ui.util.DebouncedClickListener;

/**
 * Click handler for SingleButtonDialogFragment (the meeting dialog). Mode 0 dismisses and then,
 * only if a controller is attached, calls controller.activity.noticeViewModel.e.setValue(false). Any other mode
 * only dismisses.
 */
public final class DismissClickListener extends DebouncedClickListener {
    public final int mode;
    /**
     * The fragment and its controller field are read on each click, so the update goes to
     * whichever controller is set at click time.
     */
    public final SingleButtonDialogFragment dialog;

    @Override
    public final void onDebouncedClick(View view) {
        SingleButtonDialogFragment singleButtonDialogFragment;
        int mode = this.mode;
        SingleButtonDialogFragment singleButtonDialogFragment2 = this.dialog;
        switch (mode) {
            default:
                singleButtonDialogFragment = singleButtonDialogFragment2;
                singleButtonDialogFragment.dismissAllowingStateLoss();
                return;
            case 0:
                SingleButtonDialogFragment singleButtonDialogFragment3 = singleButtonDialogFragment2;
                // Dismissal is requested before the controller is touched.
                // dismissAllowingStateLoss does not fail after the host has saved its state, so
                // the update still runs in that case.
                singleButtonDialogFragment3.dismissAllowingStateLoss();
                MeetingController controller = singleButtonDialogFragment3.controller;
                if (controller != null) {
                    controller.activity.noticeViewModel.e.setValue(false);
                    return;
                }
                break;
        }
    }

    public DismissClickListener(SingleButtonDialogFragment singleButtonDialogFragment, int mode) {
        this.mode = mode;
        this.dialog = singleButtonDialogFragment;
    }
}
