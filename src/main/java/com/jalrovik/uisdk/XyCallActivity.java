package com.jalrovik.uisdk;

import android.log.L;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.m_2;
import androidx.appcompat.widget.b0_2;
import androidx.lifecycle.i0_2;

import app.call.menu.CallActionHandler;
import app.call.ui.CallUiTask;
import app.ui.util.AppExecutors;
import app.ui3.VideoPagerAdapter;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.bean.ErrorCode;
import com.jalrovik.uisdk.view.floatmic.FloatMicView;
import com.valvirex.sdk.otf.NemoSDK;

import viewmodel.CallMenuViewModel;

/**
 * The in-call screen, with the members the built files call so far.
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

    // Read by CallUiTask and MicLevelTask.
    /** The menu and mic state, the same instance the call menu and the floating mic bar get. */
    public CallMenuViewModel R0;
    /** Who is speaking now. */
    public TextView J0;
    /** The state codes' texts from assets/errorcode.json, loaded by CallUiTask code 3. */
    public ErrorCode i1;
    /** The floating mic bar. */
    public FloatMicView a1;
    /** The toolbar's mic icon; its drawable level follows the mic input. */
    public ImageView z;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy_call);
        R0 = (CallMenuViewModel) new b0_2(this, new i0_2(getApplication())).o(CallMenuViewModel.class);
        J0 = findViewById(R.id.tv_speakers);
        z = findViewById(R.id.iv_toolbar_mic);
        a1 = findViewById(R.id.float_mic_view);
        a1.setActivity(this);
        a1.setActionListener(this);
        AppExecutors.INSTANCE.ioExecutor.execute(new CallUiTask(this, 3));
    }

    /** Leaves the meeting: hangs up and closes the call screen. */
    public void L() {
        NemoSDK.getInstance().hangup();
        finish();
    }

    // Read by VolumeChangeReceiver.
    /** The notice that the host muted the mic. */
    public View M0;

    // The call's video pages (page 0 speaker, 1 to 4 gallery), read by CallEventListener.
    public VideoPagerAdapter F0 = new VideoPagerAdapter(getSupportFragmentManager());
}
