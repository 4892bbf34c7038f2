/*
 * Drives XyCallActivity under Robolectric through CallRule, which joins a meeting number and
 * returns the screen. Static CallSdkJni calls feed engine events for a call index and record the
 * mutes and call modes the screen sends back. Events reach the screen asynchronously, so most
 * tests wait with ServerRule.await for a view state or toast. Some tests use the main looper's
 * idleFor to move the timers that hide bars, clear speakers and reminders, and throttle rotations.
 * The roster helper posts numbered participants whose device ids and names later label the video
 * cells; CallSdkJni.callBody is set only around a join or reconnect and then reset to null.
 */
package com.jalrovik.uisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.InCall.hideBars;
import static server.InCall.tap;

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
import com.valvirex.sdk.otf.NemoSDKListener.CallState;
import com.valvirex.sdk.otf.Roster;
import com.valvirex.sdk.otf.VideoInfo;
import com.jalrovik.uisdk.utils.LayoutMode;
import com.jalrovik.uisdk.view.VideoCell;

import app.call.menu.CallRule;
import app.call.ui.VideoFragment;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** The in-call screen's jobs, from a join through the SDK, driven by what the engine stand-in reports. */
@RunWith(RobolectricTestRunner.class)
public class XyCallActivityTest {
    /**
     * CallRule supplies join and callIndex and, as a JUnit rule, is applied around each test.
     */
    @Rule
    public final CallRule call = new CallRule();

    /**
     * setup runs create, start and resume, so extras such as muteMic are in place before a test
     * drives the presenter.
     */
    static ActivityController<XyCallActivity> start(Intent intent) {
        return Robolectric.buildActivity(XyCallActivity.class, intent).setup();
    }

    /**
     * A screen with no extras and no joined call, for tests that only need its listeners and view
     * models.
     */
    static XyCallActivity screen() {
        return start(new Intent()).get();
    }

    /**
     * Runs the main-looper tasks already due without moving the clock, so posted UI work runs but
     * delayed work does not.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBannerShowsWhileTheLinkIsLostAndGoesOnceReconnected() {
        XyCallActivity activity = call.join("9021101");
        int callIndex = CallRule.callIndex("9021101");
        // An empty reason is expected to show the default connecting text; a later non-empty
        // reason replaces that text, and reconnect is expected to hide the view again.
        CallSdkJni.linkLost(callIndex, "");
        ServerRule.await(() -> activity.M.getVisibility() == View.VISIBLE);
        assertEquals("正在连接…", activity.N.getText().toString());
        CallSdkJni.linkLost(callIndex, "重新连接中");
        ServerRule.await(() -> "重新连接中".equals(activity.N.getText().toString()));
        CallSdkJni.reconnect(callIndex);
        ServerRule.await(() -> activity.M.getVisibility() == View.GONE);
    }

    @Test
    public void theCallStartAppliesTheExtras() {
        XyCallActivity activity = start(new Intent().putExtra("muteMic", true).putExtra("muteVideo", true)).get();
        // With no joined call, the CONNECTED state is pushed into the presenter by hand. idle then
        // runs the posted start work, which is expected to apply both mute extras and reset the
        // speaker line to none.
        activity.presenter.onCallStateChange(CallState.CONNECTED, "9001", null);
        idle();
        assertEquals(View.GONE, activity.O.getVisibility());
        assertTrue(activity.callMenuViewModel.isAudioMuted());
        assertTrue(activity.callMenuViewModel.d());
        assertEquals("正在讲话：无", activity.J0.getText().toString());
    }

    @Test
    public void theCallEndToastsTheCodesTextAndClosesTheScreen() {
        XyCallActivity activity = call.join("9021109");
        // An end reason of SIG:721 is expected to show the host-ended message. The test waits for
        // isFinishing first because the toast comes with the end handling.
        CallSdkJni.ended(CallRule.callIndex("9021109"), "SIG:721");
        ServerRule.await(activity::isFinishing);
        assertEquals("主持人已结束会议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakersAreNamedFromTheRosterAndClearedAfterFiveSeconds() {
        XyCallActivity activity = call.join("9021103");
        roster(1);
        // The speaker is reported by device id; sip:1001 matches roster entry 1, so the line names
        // its device name followed by a separator. Five seconds of looper time with no new report
        // is expected to bring back the none text.
        CallSdkJni.speakers("sip:1001");
        ServerRule.await(() -> "正在讲话：成员1；".equals(activity.J0.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("正在讲话：无", activity.J0.getText().toString());
    }

    @Test
    public void joinAndLeaveRemindersKeepThreeRowsAndClearAfterTenSeconds() {
        RemiderDanmuView reminders = call.join("9021104").O0;
        for (String name : new String[] {"张三", "李四", "王五", "赵六"}) {
            // The third name leaves and the others join. Each wait moves the clock 100 ms per poll
            // until the newest row shows that name, so events are checked one by one. Four events
            // with three rows kept drop the first, leaving the leave at index 1 and the last join
            // at index 2.
            CallSdkJni.inOut(name, "王五".equals(name) ? "out" : "in");
            ServerRule.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                List<DanmuInfo> shown = reminders.danmuAdapter.displayList;
                return !shown.isEmpty() && name.equals(shown.get(shown.size() - 1).title);
            });
        }
        assertEquals(3, reminders.getDanmuCount());
        DanmuInfo last = reminders.danmuAdapter.displayList.get(2);
        assertEquals("赵六加入了会议", last.title + last.desc);
        assertEquals("离开了会议", reminders.danmuAdapter.displayList.get(1).desc);
        // The switch button is expected to open the list and change its label to collapse, and a
        // second click is expected to hide the list again.
        reminders.switchButton.performClick();
        assertEquals(View.VISIBLE, reminders.danmuList.getVisibility());
        assertEquals("收起", reminders.switchButton.getText().toString());
        reminders.switchButton.performClick();
        assertEquals(View.GONE, reminders.danmuList.getVisibility());
        // Eleven seconds of looper time goes past the ten-second clearing, so no reminder rows
        // remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(0, reminders.getDanmuCount());
    }

    @Test
    public void networkStatusToastsAndTheSignalIconFollowsTheLevel() {
        XyCallActivity activity = call.join("9021106");
        // The toast and the icon come from separate reports, so both levels and the video status
        // are sent before waiting. After levels 2 and then 7, the icon is expected to be
        // network_state_two.
        CallSdkJni.networkLevel(2);
        CallSdkJni.networkLevel(7);
        CallSdkJni.videoStatus(4);
        ServerRule.await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.network_state_two, shadowOf(activity.s.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theHostMutesAllowsAndLocksAndAsksForTheCamera() {
        XyCallActivity activity = call.join("9021107");
        int callIndex = CallRule.callIndex("9021107");
        ConfMgmtState state = new ConfMgmtState();
        state.operation = "mute";
        state.pictureIsDisabled = true;
        // A mute operation with pictureIsDisabled is expected to show M0, mute the audio, and set
        // audioLive to true and videoLive to false in the meeting view model.
        CallSdkJni.confMgmt(state);
        ServerRule.await(() -> activity.M0.getVisibility() == View.VISIBLE);
        assertTrue(activity.callMenuViewModel.isAudioMuted());
        assertEquals(Boolean.TRUE, activity.meetingViewModel.audioLive.getValue());
        assertEquals(Boolean.FALSE, activity.meetingViewModel.videoLive.getValue());
        // The lock notice's body carries this call's number and locked true, and it is expected to
        // toast that no one can be invited.
        CallSdkJni.notice(callIndex, "MeetingLocked", "{\"nemoId\":\"9021107\",\"locked\":true}");
        ServerRule.await(() -> "会议已锁定，不能邀请他人入会".equals(ShadowToast.getTextOfLatestToast()));

        // With the camera on, the first video mute query is expected to turn it off with a toast.
        // The test then sets videoState false and noticeViewModel.e true. The same query is then
        // expected to open a dialog tagged muteVideoQuery, found through p(), and its button is
        // expected to set e back to false.
        CallSdkJni.notice(callIndex, "MeetingMuteQuery", "{\"requester\":\"muteVideoQuery\"}");
        ServerRule.await(() -> "主持人已关闭您的摄像头".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.callMenuViewModel.d());
        activity.callMenuViewModel.videoState.setValue(false);
        activity.noticeViewModel.e.setValue(true);
        CallSdkJni.notice(callIndex, "MeetingMuteQuery", "{\"requester\":\"muteVideoQuery\"}");
        ServerRule.await(() -> activity.p().findFragmentByTag("muteVideoQuery") != null);
        SingleButtonDialogFragment dialog = (SingleButtonDialogFragment) activity.p().findFragmentByTag("muteVideoQuery");
        dialog.requireView().findViewById(R.id.dialog_single_button).performClick();
        assertEquals(Boolean.FALSE, activity.noticeViewModel.e.getValue());
    }

    @Test
    public void onlyATransfersNoticeIsToldAsATransferAndAKickOutEndsTheCall() {
        XyCallActivity activity = call.join("9021110");
        int callIndex = CallRule.callIndex("9021110");
        // A transfer notice with names is expected to list them in the toast. A notice of another
        // type must add no toast, and an empty list falls back to the plain transfer text, so
        // across those two notices the toast count rises by exactly one.
        CallSdkJni.notice(callIndex, "CallTransfer", "[\"张三\",\"李四\"]");
        ServerRule.await(() -> "通话已转接给 张三 , 李四 ，请稍候".equals(ShadowToast.getTextOfLatestToast()));
        int toasts = ShadowToast.shownToastCount();
        CallSdkJni.notice(callIndex, "Other", "{\"locked\":true}");
        CallSdkJni.notice(callIndex, "CallTransfer", "[]");
        ServerRule.await(() -> "通话已转接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // KickOut with reason 1 is expected both to finish the screen and to toast that the host
        // removed the user.
        CallSdkJni.notice(callIndex, "KickOut", "{\"reason\":1,\"errorCode\":4001}");
        ServerRule.await(() -> activity.isFinishing() && "您已被主持人请出会议".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhoneCallMutesWhatWasOnAndItsEndRestoresIt() {
        XyCallActivity activity = screen();
        // G(true) is called before the phone state changes, so the mute check during the phone
        // call starts from that state.
        activity.G(true);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        // ShadowTelephonyManager.setCallState notifies the registered listeners directly, so each
        // state change reaches the screen before the next line runs.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Ringing and then off-hook count as the start of a phone call: d() is expected true and
        // inPhoneCallLive true.
        assertTrue(activity.callMenuViewModel.d());
        assertEquals(Boolean.TRUE, activity.callStateViewModel.inPhoneCallLive.getValue());
        activity.G(false);
        activity.G(true);
        // The calls to G happen during the phone call. The checks after idle show what the end of
        // the call leaves: d() false, audio muted and inPhoneCallLive false.
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(activity.callMenuViewModel.d());
        assertTrue(activity.callMenuViewModel.isAudioMuted());
        assertEquals(Boolean.FALSE, activity.callStateViewModel.inPhoneCallLive.getValue());
    }

    @Test
    public void rotationsWithinAHundredMillisecondsReachTheSdkOnce() throws Exception {
        XyCallActivity activity = screen();
        List<Integer> rotations = new ArrayList<>();
        CountDownLatch reached = new CountDownLatch(1);
        // Registers on the SDK event bus for event 3096 only and records each message's arg1. The
        // latch signals the first delivery, which may come on another thread.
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
        // Two changes, 0 and 95 degrees, come within 100 ms. At 99 ms nothing has been sent, and
        // one more millisecond releases the send. The 200 ms sleep leaves time for any second
        // message, and exactly one is expected, with arg1 1.
        activity.orientationListener.onOrientationChanged(0);
        activity.orientationListener.onOrientationChanged(95);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertTrue(rotations.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(reached.await(5, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertEquals(Collections.singletonList(1), rotations);
    }

    @Test
    public void aTappedCellShowsTheToolbarsATouchOnABarPutsOffTheirHide() {
        XyCallActivity activity = call.join("9007200");
        roster(1);
        VideoFragment speaker = (VideoFragment) activity.videoPagerAdapter.getItem(0);
        ServerRule.await(() -> speaker.cellGroup.cells.size() == 1);
        // Tapping a cell is expected to show G. The tap on r four seconds later restarts the hide
        // timer, so r is still visible four seconds after that tap and gone one second later along
        // with G. The hide therefore comes between four and five seconds after the last touch.
        tap(speaker.cellGroup.cells.get(0));
        assertEquals(View.VISIBLE, activity.G.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap(activity.r);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, activity.r.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.r.getVisibility());
        assertEquals(View.GONE, activity.G.getVisibility());
    }

    /**
     * Builds a two-pointer event at y 10 with x 10 and 10 + span, so the distance between the
     * pointers equals span. In the pinch below, the span goes from 100 to 400, a factor of 4,
     * while the cell is expected at scale 3.
     */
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
    static CallSdkJniListener.PostRosterInfo roster(int count) {
        CallSdkJniListener.PostRosterInfo info = new CallSdkJniListener.PostRosterInfo();
        for (int i = 1; i <= count; i++) {
            Roster roster = new Roster();
            roster.participantId = i;
            roster.deviceId = "sip:100" + i;
            roster.deviceName = "成员" + i;
            info.rosters.add(roster);
        }
        // Each call posts the whole list, and the tests expect it to replace what an earlier call
        // posted; that is how the cells shrink from five to four below.
        CallSdkJni.postRoster(info);
        return info;
    }

    @Test
    public void aPageChangeNamesTheCellsFromTheRosterWhereAnEntryWithNoDeviceIdNamesNone() {
        XyCallActivity activity = call.join("9007102");
        CallSdkJniListener.PostRosterInfo info = roster(5);
        // Entries 3 and 4 lose their device ids and the same info is posted again, so the wait
        // checks that cell 2 has no remote id.
        info.rosters.get(2).deviceId = info.rosters.get(3).deviceId = null;
        CallSdkJni.postRoster(info);
        VideoFragment speaker = (VideoFragment) activity.videoPagerAdapter.getItem(0);
        ServerRule.await(() -> speaker.cellGroup.cells.size() == 5 && speaker.cellGroup.cells.get(2).getLayoutInfo().getRemoteID() == null);
        // Every layout info is given an old name so the page change shows which cells get renamed.
        // On page 1, cells 0 and 1 are expected to read member 1 and member 2, and cells 2 and 3,
        // with no device id, to keep the old name.
        for (VideoInfo video : activity.videoPagerAdapter.layoutInfos) {
            video.remoteName = "旧名";
        }
        activity.pager.setCurrentItem(1, false);
        idle();
        List<VideoCell> cells = ((VideoFragment) activity.videoPagerAdapter.getItem(1)).cellGroup.cells;
        for (int i = 0; i < 4; i++) {
            assertEquals(i < 2 ? "成员" + (i + 1) : "旧名", cells.get(i).nameView.getText().toString());
        }
    }

    @Test
    public void theEnginesLayoutForTheRosterFillsTheSpeakerAndGalleryPages() {
        XyCallActivity activity = call.join("9007100");
        roster(5);
        VideoFragment speaker = (VideoFragment) activity.videoPagerAdapter.getItem(0);
        ServerRule.await(() -> speaker.cellGroup.cells.size() == 5);
        // Five participants are expected to give three pager pages.
        assertEquals(3, activity.pager.getAdapter().getCount());
        assertEquals("成员1", speaker.cellGroup.cells.get(0).nameView.getText().toString());
        // Posting four replaces the roster, and the speaker page is expected to drop to four cells
        // with the fourth named from entry 4.
        roster(4);
        ServerRule.await(() -> speaker.cellGroup.cells.size() == 4);
        assertEquals("成员4", speaker.cellGroup.cells.get(3).nameView.getText().toString());
        // Page 1 is expected to switch to gallery mode with four cells, record page 1 in the video
        // view model, and clear the speaker page's listener.
        activity.pager.setCurrentItem(1, false);
        idle();
        assertEquals(LayoutMode.MODE_GALLERY, activity.layoutMode);
        assertEquals(1, activity.videoViewModel.currentPage.getValue());
        VideoFragment gallery = (VideoFragment) activity.videoPagerAdapter.getItem(1);
        assertEquals(4, gallery.cellGroup.cells.size());
        assertNull(speaker.listener);
        VideoCell third = gallery.cellGroup.cells.get(2);
        // Tapping the third cell is expected to select it and show G. Setting layoutInfoShown then
        // shows k1 with that cell's remote id, sip:1003, the third participant's device id.
        tap(third);
        assertEquals(View.VISIBLE, activity.G.getVisibility());
        assertSame(third, activity.videoViewModel.selectedCell.getValue());
        activity.videoViewModel.layoutInfoShown.setValue(true);
        assertEquals(View.VISIBLE, activity.k1.getVisibility());
        assertEquals("sip:1003", activity.k1.getText().toString());

        // A single-finger down first, then a second pointer at span 100, then a move to span 400,
        // so the sequence forms a complete pinch on the cell.
        third.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        third.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        third.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 400));
        assertEquals(3f, third.getScaleX(), 0f);
        // Returning to page 0 is expected to switch the layout back to speaker mode.
        activity.pager.setCurrentItem(0, false);
        idle();
        assertEquals(LayoutMode.MODE_SPEAKER, activity.layoutMode);
    }

    @Test
    public void theWaitingRoomTellsWhyTogglesMicAndCameraForTheAdmission() {
        // callBody applies only to the join, so it is reset right after. waitingState 1 with
        // reason SIG:721 is expected to show the not-yet-started reason in the waiting room.
        CallSdkJni.callBody = "{\"waitingRoomProps\":{\"waitingState\":1,\"reason\":\"SIG:721\"}}";
        XyCallActivity activity = call.join("9021108");
        CallSdkJni.callBody = null;
        ServerRule.await(() -> activity.p1 != null && activity.p1.isAdded());
        WaitingRoomFragment room = activity.p1;
        assertEquals("会议尚未开始，请稍候", room.binding.tvWaitingReason.getText().toString());
        assertEquals(R.drawable.ic_preview_audio, shadowOf(room.binding.ibWaitingRoomMic.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_preview_video, shadowOf(room.binding.ibWaitingRoomVideo.getDrawable()).getCreatedFromResId());
        // Both preview icons start unmuted, and each click flips that device. Admission is
        // expected to carry both flipped states into the call as mutes and to leave a call mode
        // other than 7 recorded for the call.
        room.binding.ibWaitingRoomMic.performClick();
        room.binding.ibWaitingRoomVideo.performClick();
        assertEquals(R.drawable.ic_preview_video_mute, shadowOf(room.binding.ibWaitingRoomVideo.getDrawable()).getCreatedFromResId());

        int callIndex = CallRule.callIndex("9021108");
        CallSdkJni.admit(callIndex);
        ServerRule.await(() -> !room.isAdded());
        assertTrue(activity.callMenuViewModel.isAudioMuted());
        assertTrue(activity.callMenuViewModel.d());
        assertEquals(View.GONE, activity.O.getVisibility());
        assertFalse(CallSdkJni.callModes.get(callIndex) == 7);
    }

    @Test
    public void aUserMovedBackToTheWaitingRoomIsAdmittedWithTheMutesItShowsAndTogglesThere() {
        XyCallActivity activity = call.join("9021111");
        int callIndex = CallRule.callIndex("9021111");
        ServerRule.await(() -> activity.O.getVisibility() == View.GONE);
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        roster(1);
        ServerRule.await(() -> ((VideoFragment) activity.videoPagerAdapter.getItem(0)).cellGroup.cells.size() == 1);
        hideBars(activity);
        // Before the move back, the mic is muted by tapping a1's audio view and the camera by the
        // host query. The waiting room is then expected to show both as muted, and one tap there
        // unmutes the mic.
        tap(activity.a1.portAudioView);
        CallSdkJni.notice(callIndex, "MeetingMuteQuery", "{\"requester\":\"muteVideoQuery\"}");
        ServerRule.await(() -> activity.callMenuViewModel.isAudioMuted() && activity.callMenuViewModel.d());
        // The host moves the user back: the engine reports the call connected in the waiting room.
        CallSdkJni.callBody = "{\"waitingRoomProps\":{\"waitingState\":1,\"reason\":\"\"}}";
        CallSdkJni.reconnect(callIndex);
        CallSdkJni.callBody = null;
        ServerRule.await(() -> activity.p1 != null && activity.p1.isAdded());
        WaitingRoomFragment room = activity.p1;
        assertEquals(R.drawable.ic_preview_audio_mute, shadowOf(room.binding.ibWaitingRoomMic.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_preview_video_mute, shadowOf(room.binding.ibWaitingRoomVideo.getDrawable()).getCreatedFromResId());
        tap(room.binding.ibWaitingRoomMic);
        assertEquals(R.drawable.ic_preview_audio, shadowOf(room.binding.ibWaitingRoomMic.getDrawable()).getCreatedFromResId());

        // What the engine is told from the admission on.
        CallSdkJni.mutes.keySet().removeIf(key -> key.startsWith(callIndex + "/"));
        CallSdkJni.admit(callIndex);
        // Mute records are keyed by call index, a slash and the media type name spelled as it
        // stands. Old records for this call were removed, so these entries come only from the
        // admission: audio false and video true.
        String audio = callIndex + "/MeidaType_Audio";
        String video = callIndex + "/MeidaType_PeopleVideo";
        ServerRule.await(() -> !room.isAdded() && CallSdkJni.mutes.containsKey(audio) && CallSdkJni.mutes.containsKey(video));
        assertFalse(activity.callMenuViewModel.isAudioMuted());
        assertTrue(activity.callMenuViewModel.d());
        assertEquals(Boolean.FALSE, CallSdkJni.mutes.get(audio));
        assertEquals(Boolean.TRUE, CallSdkJni.mutes.get(video));
    }

    @Test
    public void aJoinedCallRunsItsTimerKeepsMutesOverAReconnectAndLeavingEndsItThroughTheEngine() {
        XyCallActivity activity = call.join("9021000");
        // The call was through before the screen set its listener: the SDK tells it, the call starts.
        ServerRule.await(() -> "00:00:01".equals(activity.t.getText().toString()));
        assertEquals(View.GONE, activity.O.getVisibility());
        // The calls to G and J come before the link loss. The checks after the reconnect expect
        // both mutes on, both in the view model and in the last values recorded for the engine.
        activity.G(true);
        activity.J(true);
        int callIndex = CallRule.callIndex("9021000");
        CallSdkJni.linkLost(callIndex, "");
        ServerRule.await(() -> activity.M.getVisibility() == View.VISIBLE);
        CallSdkJni.reconnect(callIndex);
        ServerRule.await(() -> activity.M.getVisibility() == View.GONE && !"00:00:01".equals(activity.t.getText().toString()));
        // The timer goes on: one started again would read 00:00:00 next.
        assertEquals("00:00:02", activity.t.getText().toString());
        assertTrue(activity.callMenuViewModel.isAudioMuted());
        assertTrue(activity.callMenuViewModel.d());
        assertEquals(Boolean.TRUE, CallSdkJni.mutes.get(callIndex + "/MeidaType_Audio"));
        assertEquals(Boolean.TRUE, CallSdkJni.mutes.get(callIndex + "/MeidaType_PeopleVideo"));
        activity.findViewById(R.id.tv_hang_up).performClick();
        ServerRule.await(activity::isFinishing);
        // A hang-up's own code (STATE:200) ends the call without a message.
        assertEquals("参会成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushedDanmakuScrollsOverTheVideoAndAnotherActionClearsIt() {
        XyCallActivity activity = call.join("9021105");
        int callIndex = CallRule.callIndex("9021105");
        // Every field of the push body is a string, numbers and the scroll flag included. The view
        // is expected to become visible with renderState 1 and the pushed text.
        CallSdkJni.notice(callIndex, "Danmaku", "{\"action\":\"push\",\"content\":\"欢迎参会\",\"location\":\"top\",\"scroll\":\"true\","
                + "\"fontSize\":\"16\",\"backgroundAlpha\":\"0.5\",\"backgroundRGB\":\"000000\",\"fontRGB\":\"#FFFFFF\",\"scrollSpeed\":\"2\"}");
        DanmakuView view = activity.N0;
        ServerRule.await(() -> view.getVisibility() == View.VISIBLE);
        assertEquals(1, view.renderState);
        assertEquals("欢迎参会", view.engine.text());
        float start = view.engine.x;
        // Drawing one frame onto a 100 by 100 bitmap is expected to move engine.x left, which is
        // how the test checks scrolling. A later stop action is expected to drop the engine and
        // hide the view.
        view.engine.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(view.engine.x < start);
        CallSdkJni.notice(callIndex, "Danmaku", "{\"action\":\"stop\"}");
        ServerRule.await(() -> view.engine == null);
        assertEquals(View.GONE, view.getVisibility());
    }
}
