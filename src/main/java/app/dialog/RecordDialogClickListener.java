/*
 * Handles StopRecordDialogFragment's buttons. Mode 0 (primary button) and mode 1 (stop-leave
 * button) dismiss and, only when the fragment has a MeetingController, hang up through NemoSDK.
 * Mode 0 uses hangup(false) and mode 1 uses hangup(). Any other mode, used for the not-leave
 * button, only dismisses.
 */
package app.dialog;

import android.log.L;
import android.view.View;

import app.ui.util.DebouncedClickListener;

import com.valvirex.sdk.otf.NemoSDK;

public final class RecordDialogClickListener extends DebouncedClickListener {
    public final int mode;
    public final StopRecordDialogFragment dialog;

    @Override
    public final void onDebouncedClick(View view) {
        int mode = this.mode;
        StopRecordDialogFragment stopRecordDialogFragment = this.dialog;
        switch (mode) {
            case 0:
                stopRecordDialogFragment.dismissAllowingStateLoss();
                // The controller is only checked for presence; without one the click just closes
                // the dialog.
                if (stopRecordDialogFragment.controller != null) {
                    L.i("XyCallActivity", "leaveMeeting for showStopRecordDialog");
                    NemoSDK.getInstance().hangup(false);
                }
                return;
            case 1:
                stopRecordDialogFragment.dismissAllowingStateLoss();
                if (stopRecordDialogFragment.controller != null) {
                    L.i("leaveMeeting for showStopRecordDialog");
                    NemoSDK.getInstance().hangup();
                }
                return;
            default:
                stopRecordDialogFragment.dismissAllowingStateLoss();
                return;
        }
    }

    public RecordDialogClickListener(StopRecordDialogFragment stopRecordDialogFragment, int mode) {
        this.mode = mode;
        this.dialog = stopRecordDialogFragment;
    }

}
