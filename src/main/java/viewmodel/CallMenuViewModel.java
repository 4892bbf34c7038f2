package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/**
 * The in-call screen's menu and mic state, shared by the call menu and the floating mic bar
 * through the activity's ViewModelProvider.
 */
public final class CallMenuViewModel extends ViewModel {
    /** TRUE while the network is weak. */
    public final w_2 networkState = new w_2();
    /** The mic's mute flag, TRUE while muted. */
    public final w_2 audioState = new w_2();
}
