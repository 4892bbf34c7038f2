/*
 * Click handler for a ConfAnswerView, with its action fixed at construction: action 0 reloads the
 * answer page from the view's stored url and shows the web view in place of the refresh layout.
 * Any other action hands the click to the view's own onClick.
 */
package app.ui3;

import android.log.L;
import android.view.View;

import com.jalrovik.uisdk.view.ConfAnswerView;

public final class ConfAnswerClickListener implements View.OnClickListener {
    public final int action;
    public final ConfAnswerView answerView;

    @Override
    public final void onClick(View v) {
        ConfAnswerView confAnswerView = this.answerView;
        switch (this.action) {
            case 0:
                int i = ConfAnswerView.DEFAULT_STATE;
                L.i("ConfAnswerView", "reloadWebPage page : " + confAnswerView.url);
                // The refresh layout is hidden before the reload so the web view takes its place
                // while the page loads again.
                confAnswerView.refreshLayout.setVisibility(View.GONE);
                confAnswerView.webView.setVisibility(View.VISIBLE);
                confAnswerView.webView.loadUrl(confAnswerView.url);
                return;
            default:
                confAnswerView.onClick(v);
                return;
        }
    }

    public ConfAnswerClickListener(ConfAnswerView confAnswerView, int i) {
        this.action = i;
        this.answerView = confAnswerView;
    }
}
