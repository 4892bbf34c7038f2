package com.jalrovik.uisdk;

import android.log.L;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.m_2;
import androidx.appcompat.widget.b0_2;
import androidx.emoji2.text.s_2;
import androidx.lifecycle.i0_2;

import app.call.menu.CallActionHandler;
import app.call.menu.CallMenuDialog;
import app.call.ui.CallEventListener;
import app.call.ui.CallSettingsFragment;
import app.call.ui.CallUiTask;
import app.layout.SdkLayoutHelper;
import app.ui3.FeedbackFragment;
import app.ui.util.AppExecutors;
import app.ui3.VideoPagerAdapter;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.bean.ErrorCode;
import com.jalrovik.uisdk.view.LayoutInfoView;
import com.jalrovik.uisdk.view.ConfAnswerView;
import com.jalrovik.uisdk.view.floatmic.FloatMicView;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import valdeno.ValdeNoDialog;

import viewmodel.CallMenuViewModel;
import viewmodel.CallStateViewModel;
import viewmodel.ConfAnswerViewModel;
import viewmodel.MeetingViewModel;

/**
 * The in-call screen, with the members the call's listeners and tasks read.
 */
public class XyCallActivity extends m_2 implements CallActionHandler {

    // The floating mic bar's actions: 232 sets the mic's mute flag to key_audio_state, other codes are logged.
    public void onFloatAction(int action, Bundle extras) {
        if (action == 232) {
            boolean mute = extras.getBoolean("key_audio_state");
            NemoSDK.getInstance().micMuted = mute;
            R0.audioState.j(mute);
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
        b0_2 provider = new b0_2(this, new i0_2(getApplication()));
        R0 = (CallMenuViewModel) provider.o(CallMenuViewModel.class);
        J0 = findViewById(R.id.tv_speakers);
        z = findViewById(R.id.iv_toolbar_mic);
        a1 = findViewById(R.id.float_mic_view);
        a1.setActivity(this);
        a1.setActionListener(this);
        AppExecutors.INSTANCE.ioExecutor.execute(new CallUiTask(this, 3));
        V0 = (MeetingViewModel) provider.o(MeetingViewModel.class);
        S0 = (CallStateViewModel) provider.o(CallStateViewModel.class);
        W0 = (ConfAnswerViewModel) provider.o(ConfAnswerViewModel.class);
        r = findViewById(R.id.toolbar_top);
        G = findViewById(R.id.toolbar_bottom);
        T = findViewById(R.id.toolbar_side);
        t = findViewById(R.id.tv_call_time);
        b1 = findViewById(R.id.tv_sign_in);
        d1 = findViewById(R.id.view_state_on);
        c1 = findViewById(R.id.view_state_off);
        f1 = findViewById(R.id.ll_answer_state);
        g1 = findViewById(R.id.tv_answer_state);
        J = findViewById(R.id.view_indicator);
        b0_3 = findViewById(R.id.view_badge);
        k1 = findViewById(R.id.layout_info_view);
        l1 = findViewById(R.id.conf_answer_view);
        l1.setMeetingActivity(this);
        observeCallMenus();
    }

    /** Leaves the meeting: hangs up and closes the call screen. */
    public void L() {
        NemoSDK.getInstance().hangup();
        finish();
    }

    // Read by VolumeChangeReceiver.
    /** The notice that the host muted the mic. */
    public View M0;

    // Read by CallEventListener.
    /** The call's elapsed time, HH:MM:SS. */
    public TextView t;
    /** The remote videos; the first one takes the call's key tones. */
    public List i0 = new ArrayList();
    /** The local video. */
    public VideoInfo h0;
    /** Sign-in and answer sessions, host roles. */
    public MeetingViewModel V0;
    /** Waiting room, phone call, video mute, subtitles. */
    public CallStateViewModel S0;
    /** The answer sheet's state. */
    public ConfAnswerViewModel W0;
    /** The feedback screen, built on each show. */
    public FeedbackFragment Y0;
    /** The in-call settings panel, built on each show. */
    public CallSettingsFragment Z0;
    /** The top, bottom and side toolbars, shown and hidden together. */
    public View r, G, T;
    /** The sign-in mark. */
    public View b1;
    /** The answer state bar and its text. */
    public View f1;
    public TextView g1;
    /** Two marks of one state: d1 while it is on, c1 while it is off. */
    public View d1, c1;
    public View J, b0_3;
    /** The current layout's video info. */
    public LayoutInfoView k1;
    public SdkLayoutHelper n0 = new SdkLayoutHelper();
    /** The screen capture helper while the screen is shared. */
    public s_2 y0;
    public Handler p0 = new Handler(Looper.getMainLooper());
    /** Hides the toolbars (posted 5 s after they show). */
    public Runnable r1 = new CallUiTask(this, 0);

    /** Keeps the shown toolbars above the videos. */
    public void M() {
        r.bringToFront();
        G.bringToFront();
        T.bringToFront();
    }

    // The call's video pages (page 0 speaker, 1 to 4 gallery), read by CallEventListener.
    public VideoPagerAdapter F0 = new VideoPagerAdapter(getSupportFragmentManager());
    // The answer sheet (reset / setContentVisible from the call events); X: the web page of MultiWebViewClient kind 1.
    public ConfAnswerView l1;
    public WebView X;

    // Read by CallEventListener.
    /** The face settings dialog, built on its first show. */
    public ValdeNoDialog X0;

    // Answer and sign-in starts, from VoteStartConsumer: the session is kept in V0.d (its vote type tells the marks apart).
    /** An answer session starts. */
    public void z(com.valvirex.sdk.model.VoteStartResponse response) {
        V0.d.j(response);
    }

    /** A sign-in starts. */
    public void D(com.valvirex.sdk.model.VoteStartResponse response) {
        V0.d.j(response);
        V0.e.j(true);
    }

    // In-call part 2: the more and share menus and the actions their items hand back.
    /** The more menu (variant 0) and the share menu (variant 1) while shown. */
    public CallMenuDialog moreMenu, shareMenu;

    /** The more menu opens while R0.E is TRUE, the share menu while R0.F is; each clears its flag on dismiss. */
    public void observeCallMenus() {
        R0.E.e(this, (androidx.lifecycle.x_2) shown -> {
            if (Boolean.TRUE.equals(shown) && (moreMenu == null || !moreMenu.isMenuShowing())) {
                moreMenu = showCallMenu(0);
            }
        });
        R0.F.e(this, (androidx.lifecycle.x_2) shown -> {
            if (Boolean.TRUE.equals(shown) && (shareMenu == null || !shareMenu.isMenuShowing())) {
                shareMenu = showCallMenu(1);
            }
        });
    }

    private CallMenuDialog showCallMenu(int variant) {
        CallMenuDialog menu = new CallMenuDialog(variant);
        menu.setListener(this);
        menu.show(getFragmentManager(), variant == 0 ? "CallMoreDialog" : "CallShareDialog");
        return menu;
    }

    /** An action of the call menus, by its code; extras carries the flag some codes need. */
    public void E(int code, Bundle extras) {
        L.i("XyCallActivity", "menu action " + code);
        switch (code) {
            case 222:
                new CallEventListener(this, 7).f(Boolean.TRUE);
                return;
            case 59:
                new CallEventListener(this, 11).f(Boolean.TRUE);
                return;
            case 54:
                p0.removeCallbacks(r1);
                p0.postDelayed(r1, 5000);
                return;
            default:
                return;
        }
    }
}
