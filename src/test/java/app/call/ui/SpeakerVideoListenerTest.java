package app.call.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.PaletteView;
import com.jalrovik.uisdk.view.SpeakerVideoGroup;
import com.jalrovik.uisdk.view.VideoCell;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.RosterWrapper;
import com.valvirex.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.call.menu.CallMenuDialogTest;
import server.InCall;
import server.MeetingServer;
import server.ServerRule;
import server.WhiteboardServer;

/** The speaker page's cell group callback (SpeakerVideoListener kind 1) on the in-call screen. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerVideoListenerTest {
    static XyCallActivity screenWith(String... ids) {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        List<VideoInfo> videos = new ArrayList<>();
        for (String id : ids) {
            VideoInfo info = new VideoInfo();
            info.remoteID = id;
            videos.add(info);
        }
        activity.presenter.onVideoDataSourceChange(videos, true);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aTappedCellOfTheSpeakerPageIsSelectedAndShowsTheToolbars() {
        XyCallActivity activity = screenWith("sip:1001", "sip:1002");
        VideoCell second = ((VideoFragment) activity.F0.k(0)).speakerGroup.cells.get(1);

        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, activity.videoViewModel.selectedCell.d());
        assertEquals("sip:1002", activity.F0.currentKey);
        assertEquals(Boolean.TRUE, activity.R0.C.d());
        second.performClick();
        assertEquals(View.GONE, activity.G.getVisibility());
    }

    static void stroke(PaletteView surface) {
        surface.layout(0, 0, 400, 300);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 30, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 150, 0));
    }

    @Test
    public void theWhiteboardAndTheAnnotationOnTheSpeakerPageSendTheirStrokesAndAContentChangeClearsThem() throws Exception {
        MeetingServer meeting = MeetingServer.start();
        WhiteboardServer board = WhiteboardServer.start();
        try {
            XyCallActivity activity = InCall.join("9007001").get();
            activity.R0.F.j(true);
            shadowOf(Looper.getMainLooper()).idle();
            CallMenuDialogTest.item(activity.shareMenu, R.string.share_white_board).performClick();
            SpeakerVideoGroup group = ((VideoFragment) activity.F0.k(0)).speakerGroup;
            PaletteView whiteboard = group.whiteboardView;
            ServerRule.await(() -> whiteboard.getVisibility() == View.VISIBLE && board.connections() == 1);
            assertEquals(Boolean.TRUE, activity.R0.whiteboardOn.d());

            stroke(whiteboard);
            ServerRule.await(() -> board.received().stream().anyMatch(text -> text.startsWith("{\"type\":1")
                    && text.contains("{\"x\":100,\"y\":100") && text.contains("{\"x\":500,\"y\":500")));

            // The call's annotation shows the page's annotation surface, whose strokes go out too.
            NemoSDK.getInstance().startAnnotation();
            ServerRule.await(() -> group.drawView.getVisibility() == View.VISIBLE);
            stroke(group.drawView);
            ServerRule.await(() -> board.received().stream().filter(text -> text.startsWith("{\"type\":1")).count() == 2);

            // Another participant's content clears both off the page.
            RosterWrapper sharing = new RosterWrapper();
            sharing.contentSenderPid = 7;
            activity.presenter.onRosterChange(sharing);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, whiteboard.getVisibility());
            assertTrue(whiteboard.lines.isEmpty());
            assertEquals(View.GONE, group.drawView.getVisibility());
            assertTrue(group.drawView.lines.isEmpty());

            Bundle stop = new Bundle();
            stop.putBoolean("key_call_whiteboard_flag", false);
            activity.E(31, stop);
            ServerRule.await(() -> Boolean.FALSE.equals(activity.R0.whiteboardOn.d()));
            InCall.leave();
        } finally {
            board.close();
            meeting.stop();
        }
    }
}
