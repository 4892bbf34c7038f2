package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/** The meeting's state on the call screen: the running sign-in and answer sessions, host roles, meeting-wide media flags. */
public final class MeetingViewModel extends ViewModel {
    /** The running sign-in or answer session; null once it ends. */
    public final w_2 d = new w_2();
    /** TRUE while a sign-in runs. */
    public final w_2 e = new w_2();
    /** The running answer sheet; null once it ends. */
    public final w_2 f = new w_2();
    /** TRUE while this user hosts the meeting. */
    public final w_2 h = new w_2();
    /** TRUE while this user is a co-host. */
    public final w_2 i = new w_2();
    /** The meeting-wide audio flag. */
    public final w_2 audioLive = new w_2();
    /** The meeting-wide video flag. */
    public final w_2 videoLive = new w_2();
}
