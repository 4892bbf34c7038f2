/*
 * Applies a Boolean flag fixed at construction to the meeting UI, the action chosen by kind. Kinds
 * 0 to 3 expect a CallPresenter payload and an Integer event value that is only cast; any other
 * kind expects an XyCallActivity payload and a Boolean value, which is combined with the flag.
 */
package app.call.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import util.function.ObjectConsumer;

public final class MeetingToggleConsumer implements ObjectConsumer {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public MeetingToggleConsumer(Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: receiveMuteState((CallPresenter) this.payload, this.flag, (Integer) value); break;
            case 1: receiveAudioState((CallPresenter) this.payload, this.flag, (Integer) value); break;
            case 2: receiveVideoState((CallPresenter) this.payload, this.flag, (Integer) value); break;
            case 3: receiveInviteLockToast((CallPresenter) this.payload, this.flag, (Integer) value); break;
            default: accept((XyCallActivity) this.payload, this.flag, (Boolean) value); break;
        }
    }

    /**
     * Passes true if either the flag or the delivered value is true, e.g. flag false and value
     * TRUE gives G(true); a null value throws NullPointerException on unboxing.
     */
    private static void accept(XyCallActivity activity, boolean condition, Boolean value) {
        activity.G(condition || value);
    }

    /**
     * The flag picks the locked message when true and the unlocked one when false.
     */
    private static void receiveInviteLockToast(CallPresenter presenter, boolean flag, Integer eventType) {
        Context activity = (XyCallActivity)presenter.handle.view;
        Toast.makeText(activity, activity.getString(flag ? R.string.str_meeting_invite_locked : R.string.str_meeting_invite_unlocked), Toast.LENGTH_SHORT).show();
    }

    /**
     * When visible, G(true) is called only if audio is not already muted, then hostMuteLive is set
     * TRUE; when hidden, only M0 is hidden and hostMuteLive keeps its value.
     */
    private static void receiveMuteState(CallPresenter presenter, boolean visible, Integer eventType) {
        XyCallActivity activity = (XyCallActivity)presenter.handle.view;
        activity.M0.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (!activity.callMenuViewModel.isAudioMuted()) {
                activity.G(true);
            }

            activity.callMenuViewModel.hostMuteLive.setValue(Boolean.TRUE);
        }

    }

    private static void receiveAudioState(CallPresenter presenter, boolean visible, Integer eventType) {
        ((XyCallActivity)presenter.handle.view).meetingViewModel.audioLive.setValue(visible);
    }

    private static void receiveVideoState(CallPresenter presenter, boolean visible, Integer eventType) {
        ((XyCallActivity)presenter.handle.view).meetingViewModel.videoLive.setValue(visible);
    }
}
