package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/** The call's own state: waiting room, phone call, video mute and subtitle languages. */
public final class CallStateViewModel extends ViewModel {
    /** TRUE while the waiting room covers the call. */
    public final MutableLiveData<Object> j = new MutableLiveData<>();
    /** The subtitle language shown. */
    public final MutableLiveData<Object> n = new MutableLiveData<>();
    /** This user's spoken language for subtitles. */
    public final MutableLiveData<Object> m = new MutableLiveData<>();
    /** TRUE while a phone call holds the device. */
    public final MutableLiveData<Object> inPhoneCallLive = new MutableLiveData<>();

    /** True while the waiting room covers the call. */
    public final boolean e() {
        return Boolean.TRUE.equals(j.getValue());
    }

    /** True while a phone call holds the device. */
    public final boolean d() {
        return Boolean.TRUE.equals(inPhoneCallLive.getValue());
    }
}
