/*
 * Holds one ConfAnswerView, fixed at construction, for later lookup.
 */
package app.ui3;

import com.jalrovik.uisdk.view.ConfAnswerView;

public final class ConfAnswerHolder {
    public final ConfAnswerView answerView;

    public ConfAnswerHolder(ConfAnswerView view) {
        this.answerView = view;
    }
}
