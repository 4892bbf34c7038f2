package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

/** The call's own state: waiting room, phone call, video mute and subtitle languages. */
public final class CallStateViewModel extends ViewModel {
    /** TRUE while the waiting room covers the call. */
    public final w_2 j = new w_2();
    /** The subtitle language shown. */
    public final w_2 n = new w_2();
    /** This user's spoken language for subtitles. */
    public final w_2 m = new w_2();
    /** TRUE while a phone call holds the device. */
    public final w_2 inPhoneCallLive = new w_2();

    /** True while the waiting room covers the call. */
    public final boolean e() {
        return Boolean.TRUE.equals(j.d());
    }

    /** True while a phone call holds the device. */
    public final boolean d() {
        return Boolean.TRUE.equals(inPhoneCallLive.d());
    }
}
