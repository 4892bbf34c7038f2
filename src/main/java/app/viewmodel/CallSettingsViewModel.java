package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/** The in-call settings panel's state: whether the panel and the feedback screen show. */
public final class CallSettingsViewModel extends ViewModel {
    public final MutableLiveData<Object> settingsVisible = new MutableLiveData<>();
    public final MutableLiveData<Object> showFeedback = new MutableLiveData<>();
}
