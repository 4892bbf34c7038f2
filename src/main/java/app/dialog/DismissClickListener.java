package app.dialog;

import android.view.View;

import app.call.ui.MeetingController;
import app.ui.util.DebouncedClickListener;

/**
 * Click handler for MeetingDialogFragment. Mode 0 dismisses and then, only if a controller is
 * attached, calls controller.activity.U0.e.j(false). Any other mode only dismisses.
 */
public final class DismissClickListener extends DebouncedClickListener {
    public final int mode;
    public final MeetingDialogFragment dialog;

    @Override
    public final void onDebouncedClick(View view) {
        MeetingDialogFragment meetingDialogFragment;
        int mode = this.mode;
        MeetingDialogFragment meetingDialogFragment2 = this.dialog;
        switch (mode) {
            default:
                meetingDialogFragment = meetingDialogFragment2;
                meetingDialogFragment.dismissAllowingStateLoss();
                return;
            case 0:
                MeetingDialogFragment meetingDialogFragment3 = meetingDialogFragment2;
                meetingDialogFragment3.dismissAllowingStateLoss();
                MeetingController controller = meetingDialogFragment3.controller;
                if (controller != null) {
                    controller.activity.U0.e.j(false);
                    return;
                }
                break;
        }
    }

    public DismissClickListener(MeetingDialogFragment meetingDialogFragment, int mode) {
        this.mode = mode;
        this.dialog = meetingDialogFragment;
    }
}
