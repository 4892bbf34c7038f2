package com.jalrovik.uisdk;

import android.log.L;
import android.os.Bundle;

import androidx.appcompat.app.m_2;
import androidx.appcompat.widget.b0_2;
import androidx.lifecycle.i0_2;

import app.call.menu.CallActionHandler;

import com.valvirex.sdk.otf.NemoSDK;

import viewmodel.CallMenuViewModel;

/**
 * The in-call screen, with the members the built files call so far (none beyond an activity's).
 */
public class XyCallActivity extends m_2 implements CallActionHandler {

    // The floating mic bar's actions: 232 sets the mic's mute flag to key_audio_state, other codes are logged.
    public void onFloatAction(int action, Bundle extras) {
        if (action == 232) {
            boolean mute = extras.getBoolean("key_audio_state");
            NemoSDK.getInstance().micMuted = mute;
            ((CallMenuViewModel) new b0_2(this, new i0_2(getApplication())).o(CallMenuViewModel.class)).audioState.j(mute);
        } else {
            L.i("XyCallActivity", "float action " + action);
        }
    }
}
