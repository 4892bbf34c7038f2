package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/** The in-call settings panel's state: whether the panel and the feedback screen show. */
public final class CallSettingsViewModel extends ViewModel {
    public final w_2 settingsVisible = new w_2();
    public final w_2 showFeedback = new w_2();
}
