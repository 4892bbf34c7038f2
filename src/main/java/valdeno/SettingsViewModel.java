package valdeno;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

public final class SettingsViewModel extends ViewModel {

    public final w_2 remoteFace;
    public final w_2 valdeNo;
    public final w_2 pendingState;
    public final w_2 localNameplate;
    public final w_2 recognitionMode;

    public SettingsViewModel() {

        remoteFace = new w_2();
        valdeNo = new w_2();
        pendingState = new w_2();
        localNameplate = new w_2();
        recognitionMode = new w_2();
    }

    /**
     * Returns false while remoteFace holds no value; a non-null value must be a Boolean.
     */
    public final boolean isRemoteFaceEnabled() {
        final u_2 remoteFace = this.remoteFace;
        return remoteFace.d() != null && (Boolean) remoteFace.d();
    }
}
