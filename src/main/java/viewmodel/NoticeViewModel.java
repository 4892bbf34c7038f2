package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/** How the host's requests reach the user on the call screen. */
public final class NoticeViewModel extends ViewModel {
    /** TRUE while a host request opens as a dialog (its button sets it back to FALSE); otherwise a toast tells it. */
    public final MutableLiveData<Object> e = new MutableLiveData<>();
}
