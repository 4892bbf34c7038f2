package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/** The in-call settings panel's state: whether the feedback screen shows. */
public final class CallSettingsViewModel extends ViewModel {
    public final w_2 showFeedback = new w_2();
}
