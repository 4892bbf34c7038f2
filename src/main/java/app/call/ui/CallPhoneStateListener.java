/*
 * Reacts to telephone call-state changes while a call screen is open, reaching the XyCallActivity
 * through the b_3 field of the c_2 it was built with. Ringing and off-hook pass 1 and 2 to B; idle
 * resets the activity's three AtomicBoolean flags and its phone-call state.
 */
package app.call.ui;

import android.log.L;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.c_2;

import com.valvirex.sdk.otf.NemoSDK;
import com.jalrovik.uisdk.XyCallActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallPhoneStateListener extends PhoneStateListener {
    public final c_2 activity;

    public CallPhoneStateListener(c_2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCallStateChanged(int callState, String incomingNumber) {
        c_2 activity = this.activity;
        // States other than the three listed are ignored.
        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE: {
                L.i("phone state changed: idle");
                XyCallActivity callActivity = (XyCallActivity)activity.b_3;
                L.i("XyCallActivity", "onPhoneCallStop");
                // Calls are made only for flags still set, and the flags are cleared afterwards,
                // so a second idle event makes no calls.
                AtomicBoolean micMuted = callActivity.r0;
                if (micMuted.get()) {
                    callActivity.G(false);
                }
                AtomicBoolean videoMuted = callActivity.t0;
                if (videoMuted.get()) {
                    callActivity.J(false);
                }
                AtomicBoolean speakerMuted = callActivity.s0;
                if (speakerMuted.get()) {
                    NemoSDK.getInstance().setSpeakerMute(false);
                }
                micMuted.set(false);
                speakerMuted.set(false);
                videoMuted.set(false);
                // Clears q0 and publishes false to inPhoneCallLive so observers of that LiveData
                // see the phone call end.
                callActivity.q0 = false;
                callActivity.callStateViewModel.inPhoneCallLive.setValue(Boolean.FALSE);
                break;
            }
            case TelephonyManager.CALL_STATE_RINGING:
                L.i("phone state changed: ringing");
                ((XyCallActivity)activity.b_3).B(1);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                L.i("phone state changed: offhook");
                ((XyCallActivity)activity.b_3).B(2);
                break;
        }
    }
}
