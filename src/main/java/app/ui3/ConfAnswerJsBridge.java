/*
 * Object exposed to the answer page's JavaScript, with one method the page can call to close it.
 */
package app.ui3;

import android.log.L;
import android.webkit.JavascriptInterface;

import androidx.appcompat.widget.w2_2;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.view.ConfAnswerView;

public final class ConfAnswerJsBridge {
    public final ConfAnswerView answerView;

    public ConfAnswerJsBridge(ConfAnswerView confAnswerView) {
        this.answerView = confAnswerView;
    }

    @JavascriptInterface
    public void closeWeb() {
        L.i("ConfAnswerView", "closeWeb");
        ((XyCallActivity) this.answerView.context).runOnUiThread(new w2_2(7, this));
    }
}
