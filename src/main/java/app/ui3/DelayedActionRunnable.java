/*
 * Runs one of two deferred UI actions, chosen by kind. Kind 0 expects a FeedbackClickListener as
 * target and finishes a feedback send on its fragment. Any other kind expects a VideoCell, logs
 * its e flag and calls a() when that flag is true.
 */
package app.ui3;

import android.app.Dialog;
import android.log.L;
import android.widget.Toast;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.view.VideoCell;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The cast only succeeds when the poster paired kind 0 with a
                // FeedbackClickListener; a mismatched target throws ClassCastException.
                FeedbackFragment feedbackFragment = ((FeedbackClickListener) obj).fragment;
                Dialog progressDialog = feedbackFragment.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    feedbackFragment.progressDialog.dismiss();
                    // Nulling the field makes the next commit click build a fresh dialog instead
                    // of showing this dismissed one again.
                    feedbackFragment.progressDialog = null;
                }
                // The toast shows even if the dialog had already closed.
                Toast.makeText(feedbackFragment.getContext(), feedbackFragment.getString(R.string.feedback_success), Toast.LENGTH_SHORT).show();
                // Setting showFeedback to false is the same step the back button takes in
                // FeedbackClickListener action 0, so both paths close the form the same way.
                feedbackFragment.viewModel.showFeedback.setValue(Boolean.FALSE);
                return;
            default:
                VideoCell videoCell = (VideoCell) obj;
                L.i("VideoCell", "isFaceViewShow:" + videoCell.e);
                if (videoCell.e) {
                    videoCell.a();
                    return;
                }
                return;
        }
    }

    public DelayedActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
