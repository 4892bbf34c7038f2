package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/** The answer sheet's state on the call screen. */
public final class AnswerStateViewModel extends ViewModel {
    /** TRUE while an answer sheet is open. */
    public final w_2 k = new w_2();
}
