/*
 * Handles the feedback screen's two buttons after debouncing. Action 0 hides the form through the
 * shared view model. Any other action sends the trimmed comment as a feedback log and shows a
 * non-cancelable progress dialog. It then posts a kind-0 DelayedActionRunnable that closes the
 * dialog and the form three seconds later.
 */
package app.ui3;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.valvirex.sdk.otf.NemoSDK;
import com.android.yq.cloudtf.R;

import app.ui.util.DebouncedClickListener;

public final class FeedbackClickListener extends DebouncedClickListener {
    public final int action;
    public final FeedbackFragment fragment;

    @Override // app.ui.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.viewModel.showFeedback.setValue(Boolean.FALSE);
                return;
            default:
                // Trimming removes outer whitespace before sending, while FeedbackFragment counts
                // the untrimmed text.
                String trim = this.fragment.commentEdit.getText().toString().trim();
                NemoSDK.getInstance().sendFeedbackLog(trim);
                FeedbackFragment feedbackFragment = this.fragment;
                // The dialog is built only when the field is null, so repeated sends within the
                // delay reuse the one already showing.
                if (feedbackFragment.progressDialog == null) {
                    ProgressDialog progressDialog = new ProgressDialog(feedbackFragment.getActivity());
                    feedbackFragment.progressDialog = progressDialog;
                    progressDialog.setTitle(R.string.feedback_sending);
                    feedbackFragment.progressDialog.setCancelable(false);
                }
                feedbackFragment.progressDialog.show();
                // The no-argument Handler uses the current thread's looper, so the runnable runs
                // on the thread that handled the click. It fires after a fixed 3000 ms and does
                // not wait on the send.
                new Handler().postDelayed(new DelayedActionRunnable(0, this), 3000L);
                return;
        }
    }

    public FeedbackClickListener(FeedbackFragment fragment, int i) {
        super();
        this.action = i;
        this.fragment = fragment;
    }
}
