package com.jalrovik.uisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valvirex.sdk.otf.NemoSDKListener.CallState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The in-call screen's jobs, driven by the SDK listener calls its presenter takes. */
@RunWith(RobolectricTestRunner.class)
public class XyCallActivityTest {
    static ActivityController<XyCallActivity> start(Intent intent) {
        return Robolectric.buildActivity(XyCallActivity.class, intent).setup();
    }

    static XyCallActivity screen() {
        return start(new Intent()).get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBannerShowsWhileConnectingAndGoesOnceConnected() {
        XyCallActivity activity = screen();
        activity.presenter.onCallStateChange(CallState.CONNECTING, "9001", null);
        idle();
        assertEquals(View.VISIBLE, activity.M.getVisibility());
        assertEquals("正在连接…", activity.N.getText().toString());
        activity.presenter.onCallStateChange(CallState.CONNECTING, "9001", "重新连接中");
        idle();
        assertEquals("重新连接中", activity.N.getText().toString());
        activity.presenter.onCallStateChange(CallState.CONNECTED, "9001", null);
        idle();
        assertEquals(View.GONE, activity.M.getVisibility());
    }

    @Test
    public void theCallStartAppliesTheExtrasAndRunsTheTimer() throws Exception {
        XyCallActivity activity = start(new Intent().putExtra("muteMic", true).putExtra("muteVideo", true)).get();
        activity.presenter.onCallStateChange(CallState.CONNECTED, "9001", null);
        idle();
        assertEquals(View.GONE, activity.O.getVisibility());
        assertTrue(activity.R0.isAudioMuted());
        assertTrue(activity.R0.d());
        assertEquals("正在讲话：无", activity.J0.getText().toString());
        Thread.sleep(1500);
        idle();
        assertEquals("00:00:00", activity.t.getText().toString());
    }

    @Test
    public void theCallEndToastsTheCodesTextAndClosesTheScreen() {
        XyCallActivity activity = screen();
        activity.presenter.onCallStateChange(CallState.DISCONNECTED, "9001", "SIG:721");
        idle();
        assertEquals("主持人已结束会议", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
