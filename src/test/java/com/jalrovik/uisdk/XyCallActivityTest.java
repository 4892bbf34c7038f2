package com.jalrovik.uisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.dialog.SingleButtonDialogFragment;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.danmaku.DanmakuView;
import com.jalrovik.uisdk.reminder.RemiderDanmuView;
import com.valvirex.sdk.event.EventBus;
import com.valvirex.sdk.event.EventObserver;
import com.valvirex.sdk.model.ConfMgmtState;
import com.valvirex.sdk.model.InOutMeetingInfo;
import com.valvirex.sdk.otf.NemoSDKListener.CallState;
import com.valvirex.sdk.otf.Roster;
import com.valvirex.sdk.otf.RosterWrapper;
import com.valvirex.sdk.otf.Speaker;
import com.jalrovik.uisdk.utils.LayoutMode;
import com.jalrovik.uisdk.view.VideoCell;

import app.call.ui.VideoFragment;
import com.valvirex.sdk.otf.NemoSDK;
import server.InCall;
import server.MeetingServer;
import server.ServerRule;
import app.call.ui.WaitingRoomFragment;

import danmu.DanmuInfo;
import vulture.module.call.sdk.CallSdkJni;
import vulture.module.call.sdk.CallSdkJniListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;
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
    public void theCallStartAppliesTheExtras() {
        XyCallActivity activity = start(new Intent().putExtra("muteMic", true).putExtra("muteVideo", true)).get();
        activity.presenter.onCallStateChange(CallState.CONNECTED, "9001", null);
        idle();
        assertEquals(View.GONE, activity.O.getVisibility());
        assertTrue(activity.R0.isAudioMuted());
        assertTrue(activity.R0.d());
        assertEquals("正在讲话：无", activity.J0.getText().toString());
    }

    @Test
    public void theCallEndToastsTheCodesTextAndClosesTheScreen() {
        XyCallActivity activity = screen();
        activity.presenter.onCallStateChange(CallState.DISCONNECTED, "9001", "SIG:721");
        idle();
        assertEquals("主持人已结束会议", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void speakersAreNamedFromTheRosterAndClearedAfterFiveSeconds() {
        XyCallActivity activity = screen();
        RosterWrapper roster = new RosterWrapper();
        Roster zhang = new Roster();
        zhang.deviceId = "sip:1001";
        zhang.deviceName = "张三";
        roster.rosters.add(zhang);
        Speaker speaker = new Speaker();
        speaker.callUri = "sip:1001";
        activity.presenter.onRosterChange(roster);
        activity.presenter.onSpeakerChanged(Collections.singletonList(speaker));
        idle();
        assertEquals("正在讲话：张三；", activity.J0.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("正在讲话：无", activity.J0.getText().toString());
    }

    static List<InOutMeetingInfo> inOut(String name, String type) {
        InOutMeetingInfo info = new InOutMeetingInfo();
        info.name = name;
        info.type = type;
        return Collections.singletonList(info);
    }

    @Test
    public void joinAndLeaveRemindersKeepThreeRowsAndClearAfterTenSeconds() {
        XyCallActivity activity = screen();
        RemiderDanmuView reminders = activity.O0;
        for (String name : new String[] {"张三", "李四", "王五", "赵六"}) {
            activity.presenter.onInOutReminder(inOut(name, "王五".equals(name) ? "out" : "in"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        }
        assertEquals(3, reminders.getDanmuCount());
        DanmuInfo last = reminders.danmuAdapter.displayList.get(2);
        assertEquals("赵六加入了会议", last.title + last.desc);
        assertEquals("离开了会议", reminders.danmuAdapter.displayList.get(1).desc);
        reminders.switchButton.performClick();
        assertEquals(View.VISIBLE, reminders.danmuList.getVisibility());
        assertEquals("收起", reminders.switchButton.getText().toString());
        reminders.switchButton.performClick();
        assertEquals(View.GONE, reminders.danmuList.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(0, reminders.getDanmuCount());
    }

    @Test
    public void networkStatusToastsAndTheSignalIconFollowsTheLevel() {
        XyCallActivity activity = screen();
        activity.presenter.onVideoStatusChange(4);
        idle();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        activity.presenter.onNetworkIndicatorLevel(2);
        idle();
        assertEquals(R.drawable.network_state_two, shadowOf(activity.s.getDrawable()).getCreatedFromResId());
        activity.presenter.onNetworkIndicatorLevel(7);
        idle();
        assertEquals(R.drawable.network_state_two, shadowOf(activity.s.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theHostMutesAllowsAndLocksAndAsksForTheCamera() {
        XyCallActivity activity = screen();
        ConfMgmtState state = new ConfMgmtState();
        state.operation = "mute";
        state.pictureIsDisabled = true;
        activity.presenter.onConfMgmtStateChanged(state);
        idle();
        assertEquals(View.VISIBLE, activity.M0.getVisibility());
        assertTrue(activity.R0.isAudioMuted());
        assertEquals(Boolean.TRUE, activity.V0.audioLive.d());
        assertEquals(Boolean.FALSE, activity.V0.videoLive.d());
        activity.presenter.onMeetingLocked("9001", true);
        idle();
        assertEquals("会议已锁定，不能邀请他人入会", ShadowToast.getTextOfLatestToast());

        activity.presenter.onMeetingMuteQuery("muteVideoQuery", null);
        idle();
        assertTrue(activity.R0.d());
        assertEquals("主持人已关闭您的摄像头", ShadowToast.getTextOfLatestToast());
        activity.R0.videoState.j(false);
        activity.U0.e.j(true);
        activity.presenter.onMeetingMuteQuery("muteVideoQuery", null);
        idle();
        SingleButtonDialogFragment dialog = (SingleButtonDialogFragment) activity.p().findFragmentByTag("muteVideoQuery");
        dialog.requireView().findViewById(R.id.dialog_single_button).performClick();
        assertEquals(Boolean.FALSE, activity.U0.e.d());
    }

    @Test
    public void aTransferAndAKickOutAreToldAndTheKickOutEndsTheCall() {
        XyCallActivity activity = screen();
        activity.presenter.onIMNotification(0, "1", "[\"张三\",\"李四\"]");
        idle();
        assertEquals("通话已转接给 张三 , 李四 ，请稍候", ShadowToast.getTextOfLatestToast());
        activity.presenter.onIMNotification(0, "2", "[]");
        idle();
        assertEquals("通话已转接", ShadowToast.getTextOfLatestToast());
        activity.presenter.onKickOut(1, 4001);
        idle();
        assertEquals("您已被主持人请出会议", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhoneCallMutesWhatWasOnAndItsEndRestoresIt() {
        XyCallActivity activity = screen();
        activity.G(true);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(activity.R0.d());
        assertEquals(Boolean.TRUE, activity.S0.inPhoneCallLive.d());
        activity.G(false);
        activity.G(true);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(activity.R0.d());
        assertTrue(activity.R0.isAudioMuted());
        assertEquals(Boolean.FALSE, activity.S0.inPhoneCallLive.d());
    }

    @Test
    public void rotationsWithinAHundredMillisecondsReachTheSdkOnce() throws Exception {
        XyCallActivity activity = screen();
        List<Integer> rotations = new ArrayList<>();
        CountDownLatch reached = new CountDownLatch(1);
        EventObserver camera = new EventObserver() {
            @Override
            public void handleMsg(Message msg) {
                rotations.add(msg.arg1);
                reached.countDown();
            }

            @Override
            public Integer[] getInterest() {
                return new Integer[] {3096};
            }
        };
        EventBus.getInstance().register(camera);
        activity.orientationListener.onOrientationChanged(0);
        activity.orientationListener.onOrientationChanged(95);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertTrue(rotations.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(reached.await(5, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertEquals(Collections.singletonList(1), rotations);
    }

    /** A finger's tap at x, y of the view: a down and an up. */
    static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void aTappedCellShowsTheToolbarsATouchOnABarPutsOffTheirHide() throws Exception {
        MeetingServer server = MeetingServer.start();
        try {
            XyCallActivity activity = InCall.join("9007200").get();
            roster(1);
            VideoFragment speaker = (VideoFragment) activity.F0.k(0);
            ServerRule.await(() -> speaker.cellGroup.cells.size() == 1);
            tap(speaker.cellGroup.cells.get(0), 5, 5);
            assertEquals(View.VISIBLE, activity.G.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            tap(activity.r, activity.r.getWidth() - 1, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(View.VISIBLE, activity.r.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, activity.r.getVisibility());
            assertEquals(View.GONE, activity.G.getVisibility());
        } finally {
            InCall.leave();
            server.stop();
        }
    }

    static MotionEvent pinch(int action, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10 + i * span;
            coords[i].y = 10;
        }
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /** The meeting's roster of participants 1 to count, which the engine stand-in reports. */
    static void roster(int count) {
        CallSdkJniListener.PostRosterInfo info = new CallSdkJniListener.PostRosterInfo();
        for (int i = 1; i <= count; i++) {
            Roster roster = new Roster();
            roster.participantId = i;
            roster.deviceId = "sip:100" + i;
            roster.deviceName = "成员" + i;
            info.rosters.add(roster);
        }
        CallSdkJni.postRoster(info);
    }

    @Test
    public void theEnginesLayoutForTheRosterFillsTheSpeakerAndGalleryPages() throws Exception {
        MeetingServer server = MeetingServer.start();
        try {
            XyCallActivity activity = InCall.join("9007100").get();
            roster(5);
            VideoFragment speaker = (VideoFragment) activity.F0.k(0);
            ServerRule.await(() -> speaker.cellGroup.cells.size() == 5);
            assertEquals(3, activity.pager.getAdapter().getCount());
            assertEquals("成员1", speaker.cellGroup.cells.get(0).nameView.getText().toString());
            roster(4);
            ServerRule.await(() -> speaker.cellGroup.cells.size() == 4);
            assertEquals("成员4", speaker.cellGroup.cells.get(3).nameView.getText().toString());
            activity.pager.setCurrentItem(1, false);
            idle();
            assertEquals(LayoutMode.MODE_GALLERY, activity.layoutMode);
            assertEquals(1, activity.videoViewModel.currentPage.d());
            VideoFragment gallery = (VideoFragment) activity.F0.k(1);
            assertEquals(4, gallery.cellGroup.cells.size());
            assertNull(speaker.listener);
            VideoCell third = gallery.cellGroup.cells.get(2);
            third.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            third.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
            idle();
            assertEquals(View.VISIBLE, activity.G.getVisibility());
            assertSame(third, activity.videoViewModel.selectedCell.d());
            activity.videoViewModel.layoutInfoShown.j(true);
            assertEquals(View.VISIBLE, activity.k1.getVisibility());
            assertEquals("sip:1003", activity.k1.getText().toString());

            third.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            third.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
            third.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 400));
            assertEquals(3f, third.getScaleX(), 0f);
            activity.pager.setCurrentItem(0, false);
            idle();
            assertEquals(LayoutMode.MODE_SPEAKER, activity.layoutMode);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theWaitingRoomTellsWhyTogglesMicAndCameraForTheCallStart() {
        XyCallActivity activity = start(new Intent().putExtra("muteMic", true)).get();
        activity.presenter.onCallStateChange(CallState.WAITING, "9001", "MEETING_ROOM_UN_START");
        idle();
        WaitingRoomFragment room = activity.p1;
        assertTrue(room.isAdded());
        assertEquals("会议尚未开始，请稍候", room.binding.tvWaitingReason.getText().toString());
        assertEquals(R.drawable.ic_preview_audio_mute, shadowOf(room.binding.ibWaitingRoomMic.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_preview_video, shadowOf(room.binding.ibWaitingRoomVideo.getDrawable()).getCreatedFromResId());
        room.binding.ibWaitingRoomMic.performClick();
        room.binding.ibWaitingRoomVideo.performClick();
        assertEquals(R.drawable.ic_preview_video_mute, shadowOf(room.binding.ibWaitingRoomVideo.getDrawable()).getCreatedFromResId());

        activity.presenter.onCallStateChange(CallState.CONNECTED, "9001", null);
        idle();
        assertFalse(room.isAdded());
        assertFalse(activity.R0.isAudioMuted());
        assertTrue(activity.R0.d());
    }

    @Test
    public void aJoinedCallRunsItsTimerAndLeavingEndsItThroughTheEngineAndClosesTheScreen() throws Exception {
        MeetingServer server = MeetingServer.start();
        try {
            Intent join = new Intent().putExtra("isHost", 1).putExtra("hostUrl", "https://host.example/m")
                    .putExtra("account", "zhangsan").putExtra("displayName", "张三").putExtra("mCallNumber", "9007000")
                    .putExtra("meetingPassword", "1234").putExtra("EXT_ID", "token")
                    .putExtra("ClientId", "client").putExtra("ClientSecret", "secret");
            JoinMeetingPrivateActivity joined = Robolectric.buildActivity(JoinMeetingPrivateActivity.class, join).setup().get();
            ServerRule.await(() -> shadowOf(joined).peekNextStartedActivity() != null);
            XyCallActivity activity = start(shadowOf(joined).getNextStartedActivity()).get();
            // The call was through before the screen set its listener: the SDK tells it, the call starts.
            ServerRule.await(() -> "00:00:01".equals(activity.t.getText().toString()));
            assertEquals(View.GONE, activity.O.getVisibility());
            activity.findViewById(R.id.tv_hang_up).performClick();
            ServerRule.await(activity::isFinishing);
            // A hang-up's own code (STATE:200) ends the call without a message.
            assertEquals("参会成功", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPushedDanmakuScrollsOverTheVideoAndAnotherActionClearsIt() {
        XyCallActivity activity = screen();
        activity.presenter.states.onDanmaku("push", "欢迎参会", "top", "true", "16", "0.5", "000000", "#FFFFFF", "2");
        idle();
        DanmakuView view = activity.N0;
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1, view.renderState);
        assertEquals("欢迎参会", view.engine.text());
        float start = view.engine.x;
        view.engine.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(view.engine.x < start);
        activity.presenter.states.onDanmaku("stop", null, null, null, null, null, null, null, null);
        idle();
        assertEquals(View.GONE, view.getVisibility());
        assertNull(view.engine);
    }
}
