package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/**
 * The in-call answer sheet's state (ConfAnswerView), shared through the call screen's
 * ViewModelProvider.
 */
public final class ConfAnswerViewModel extends ViewModel {
    /** The sheet to show (a VoteEntity). */
    public final w_2 voteInfo = new w_2();
    /** The page address. */
    public final w_2 pageUrl = new w_2();
    /** The shown sheet's vote id. */
    public final w_2 voteId = new w_2();
    /** TRUE while a sheet is open. */
    public final w_2 showAnswer = new w_2();
    /** TRUE while the page shows the result. */
    public final w_2 showResult = new w_2();
    /** TRUE once the page has sent the answer. */
    public final w_2 answerSubmitted = new w_2();
    public final w_2 submitVote = new w_2();
    public final w_2 submitEvaluation = new w_2();
    /** Vote id of the sheet the user closed. */
    public final w_2 closedVoteId = new w_2();
    /** Seconds left, handed to the page. */
    public final w_2 countDown = new w_2();
    public final w_2 layoutState = new w_2();
    public final w_2 loadState = new w_2();
    public final w_2 loadFinished = new w_2();
    public final w_2 keyboardShown = new w_2();
    public final w_2 fullScreen = new w_2();
    public final w_2 keepVisible = new w_2();
    public final w_2 keepVisibleOnClose = new w_2();

    /** The sheet may close after an answer unless it is to show the result. */
    public final boolean canClose() {
        return !Boolean.TRUE.equals(showResult.d());
    }

    public final boolean c() {
        return Boolean.TRUE.equals(showAnswer.d());
    }
}
