/*
 * Activity-scoped holder of the face-settings state, one LiveData per setting. Each starts with no
 * value until something calls setValue.
 */
package valdeno;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends ViewModel {

    public final MutableLiveData<Object> remoteFace;
    public final MutableLiveData<Object> valdeNo;
    public final MutableLiveData<Object> pendingState;
    public final MutableLiveData<Object> localNameplate;
    public final MutableLiveData<Object> recognitionMode;

    public SettingsViewModel() {

        remoteFace = new MutableLiveData<>();
        valdeNo = new MutableLiveData<>();
        pendingState = new MutableLiveData<>();
        localNameplate = new MutableLiveData<>();
        recognitionMode = new MutableLiveData<>();
    }

    public final boolean isRemoteFaceEnabled() {
        final LiveData<Object> remoteFace = this.remoteFace;
        // A missing value counts as disabled. Any stored value must be a Boolean, or the cast
        // throws.
        return remoteFace.getValue() != null && (Boolean) remoteFace.getValue();
    }
}
