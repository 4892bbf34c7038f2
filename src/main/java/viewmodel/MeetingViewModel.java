package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/** The meeting's state on the call screen: the running sign-in and answer sessions, host roles, meeting-wide media flags. */
public final class MeetingViewModel extends ViewModel {
    /** The running sign-in or answer session; null once it ends. */
    public final MutableLiveData<Object> d = new MutableLiveData<>();
    /** TRUE while a sign-in runs. */
    public final MutableLiveData<Object> e = new MutableLiveData<>();
    /** The running answer sheet; null once it ends. */
    public final MutableLiveData<Object> f = new MutableLiveData<>();
    /** TRUE while this user hosts the meeting. */
    public final MutableLiveData<Object> h = new MutableLiveData<>();
    /** TRUE while this user is a co-host. */
    public final MutableLiveData<Object> i = new MutableLiveData<>();
    /** The meeting-wide audio flag. */
    public final MutableLiveData<Object> audioLive = new MutableLiveData<>();
    /** The meeting-wide video flag. */
    public final MutableLiveData<Object> videoLive = new MutableLiveData<>();
}
