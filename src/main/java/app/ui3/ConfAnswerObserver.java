/*
 * Observes LiveData values for one ConfAnswerView, and mode decides how each value is handled. The
 * modes are a vote entity to load into the answer page, view model triggers that may hide the
 * content, a request to hide the soft keyboard, a visibility flag, and a time handed to the page's
 * script. Every mode acts on the same view and its view model, and the value is cast to the type
 * its mode expects.
 */
package app.ui3;

import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import viewmodel.ConfAnswerViewModel;

import com.jalrovik.uisdk.view.ConfAnswerView;
import com.jalrovik.uisdk.vote.VoteEntity;

public final class ConfAnswerObserver implements androidx.lifecycle.Observer<Object> {
    public final ConfAnswerView answerView;
    public final int mode;

    public ConfAnswerObserver(ConfAnswerView confAnswerView, int i) {
        this.mode = i;
        this.answerView = confAnswerView;
    }

    @Override
    public final void onChanged(Object voteDetail) {
        int i = this.mode;
        ConfAnswerView confAnswerView = this.answerView;
        switch (i) {
            case 0:
                VoteEntity voteEntity = (VoteEntity) voteDetail;
                // The entity is stored before the null check, so a null value clears the view's
                // entity and changes nothing else.
                confAnswerView.voteEntity = voteEntity;
                if (voteEntity == null) {
                    return;
                }
                if (voteEntity != null) {
                    ConfAnswerViewModel viewModel = confAnswerView.viewModel;
                    int id = voteEntity.id;
                    // The vote id reaches the view model before the content is shown and the page
                    // starts loading.
                    viewModel.voteId.setValue(id);
                }
                confAnswerView.setContentVisible(true, true);
                confAnswerView.viewModel.showAnswer.setValue(Boolean.TRUE);
                String str = voteEntity.url;
                androidx.activity.b.n("loadAnswerUrl: ", str, "ConfAnswerView");
                // The url is kept on the view so that a reload, action 0 of
                // ConfAnswerClickListener, opens the same page again.
                confAnswerView.url = str;
                confAnswerView.centerTitle.setText(confAnswerView.voteEntity.title);
                // Loading starts before loadUrl, so the loading state is in place before the page
                // begins to arrive.
                confAnswerView.startLoading();
                confAnswerView.webView.loadUrl(str);
                return;
            case 1:
                androidx.lifecycle.LiveData<Object> keepVisible = confAnswerView.viewModel.keepVisible;
                // A null keepVisible counts as false, so the content is hidden unless the flag is
                // explicitly true.
                if ((keepVisible.getValue() == null || !((Boolean) keepVisible.getValue()).booleanValue() ? 0 : 1) == 0) {
                    confAnswerView.setContentVisible(false, true);
                    return;
                }
                return;
            case 2:
                Boolean bool = (Boolean) voteDetail;
                int answerState = ConfAnswerView.DEFAULT_STATE;
                confAnswerView.getClass();
                // A false value does nothing. A true value hides the content only when the view
                // model allows closing and keepVisibleOnClose is not true.
                if (bool.booleanValue()) {
                    if (confAnswerView.viewModel.canClose()) {
                        androidx.lifecycle.LiveData<Object> keepVisibleOnClose = confAnswerView.viewModel.keepVisibleOnClose;
                        if ((keepVisibleOnClose.getValue() == null || !((Boolean) keepVisibleOnClose.getValue()).booleanValue() ? 0 : 1) == 0) {
                            confAnswerView.setContentVisible(false, true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // The observed value is ignored here; any change hides the keyboard, and only
                // while an input method is active.
                InputMethodManager inputMethodManager = (InputMethodManager) confAnswerView.callActivity.getSystemService("input_method");
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(confAnswerView.getWindowToken(), 0);
                    return;
                }
                return;
            case 4:
                Boolean visible = (Boolean) voteDetail;
                // The observed Boolean goes to setContentVisible as its second argument, and the
                // first argument is always true.
                confAnswerView.setContentVisible(true, visible);
                return;
            default:
                Long time = (Long) voteDetail;
                int endState = ConfAnswerView.DEFAULT_STATE;
                confAnswerView.getClass();
                long longValue = time;
                WebView webView = confAnswerView.webView;
                if (webView != null) {
                    // The time is passed to the page's timeIsEnd function as a quoted string: a
                    // value of 1500 runs timeIsEnd('1500').
                    webView.loadUrl("Javascript:timeIsEnd('" + longValue + "')");
                    return;
                }
                return;
        }
    }
}
