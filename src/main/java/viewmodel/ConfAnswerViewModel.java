package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The in-call answer sheet's state (ConfAnswerView), shared through the call screen's
 * ViewModelProvider.
 */
public final class ConfAnswerViewModel extends ViewModel {
    /** The sheet to show (a VoteEntity). */
    public final MutableLiveData<Object> voteInfo = new MutableLiveData<>();
    /** The page address. */
    public final MutableLiveData<Object> pageUrl = new MutableLiveData<>();
    /** The shown sheet's vote id. */
    public final MutableLiveData<Object> voteId = new MutableLiveData<>();
    /** TRUE while a sheet is open. */
    public final MutableLiveData<Object> showAnswer = new MutableLiveData<>();
    /** TRUE while the page shows the result. */
    public final MutableLiveData<Object> showResult = new MutableLiveData<>();
    /** TRUE once the page has sent the answer. */
    public final MutableLiveData<Object> answerSubmitted = new MutableLiveData<>();
    public final MutableLiveData<Object> submitVote = new MutableLiveData<>();
    public final MutableLiveData<Object> submitEvaluation = new MutableLiveData<>();
    /** Vote id of the sheet the user closed. */
    public final MutableLiveData<Object> closedVoteId = new MutableLiveData<>();
    /** Seconds left, handed to the page. */
    public final MutableLiveData<Object> countDown = new MutableLiveData<>();
    public final MutableLiveData<Object> layoutState = new MutableLiveData<>();
    public final MutableLiveData<Object> loadState = new MutableLiveData<>();
    public final MutableLiveData<Object> loadFinished = new MutableLiveData<>();
    public final MutableLiveData<Object> keyboardShown = new MutableLiveData<>();
    public final MutableLiveData<Object> fullScreen = new MutableLiveData<>();
    public final MutableLiveData<Object> keepVisible = new MutableLiveData<>();
    public final MutableLiveData<Object> keepVisibleOnClose = new MutableLiveData<>();

    /** The sheet may close after an answer unless it is to show the result. */
    public final boolean canClose() {
        return !Boolean.TRUE.equals(showResult.getValue());
    }

    public final boolean c() {
        return Boolean.TRUE.equals(showAnswer.getValue());
    }
}
