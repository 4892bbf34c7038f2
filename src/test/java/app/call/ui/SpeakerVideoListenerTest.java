/*
 * Robolectric tests of the in-call activity's speaker page. A helper feeds video sources through
 * the presenter and flushes the main looper, so each test reads cells that are already laid out.
 * The tests click cells, open annotation from the more menu, draw on the page's palette surfaces
 * and read what the local whiteboard server receives. The two server-backed tests start a meeting
 * server and a whiteboard server before joining, and close both in finally. This lets a failed
 * assertion still release the sockets for the next test.
 */
package app.call.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static server.InCall.tap;

import static org.junit.Assert.assertTrue;

import static annotation.PalettePresenterTest.piece;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.PaletteView;
import com.jalrovik.uisdk.view.SpeakerVideoGroup;
import com.jalrovik.uisdk.view.VideoCell;
import com.valvirex.sdk.model.LineMessage;
import com.valvirex.sdk.otf.RosterWrapper;
import com.valvirex.sdk.otf.VideoInfo;

import com.valvirex.util.JsonUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import annotation.BufferedItems;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import app.call.menu.CallMenuDialogTest;
import app.call.menu.CallRule;
import server.InCall;
import server.MeetingServer;
import server.ServerRule;
import server.WhiteboardServer;

/** The speaker page's cell group callback (SpeakerVideoListener kind 1) on the in-call screen. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerVideoListenerTest {
    /**
     * Builds and sets up the activity, then makes one VideoInfo per id with only remoteID set, in
     * argument order. It passes the list with a true flag to onVideoDataSourceChange and idles the
     * main looper so posted page updates run before the caller reads cells. With no ids the list
     * is empty.
     */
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
        // Cell index 1 of the first page's speaker group; with ids given in this order the test
        // expects its key to be "sip:1002".
        VideoCell second = ((VideoFragment) activity.videoPagerAdapter.getItem(0)).speakerGroup.cells.get(1);

        // The looper is idled after the first click so the selection and the view-model values
        // land before they are asserted.
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, activity.videoViewModel.selectedCell.getValue());
        assertEquals("sip:1002", activity.videoPagerAdapter.currentKey);
        assertEquals(Boolean.TRUE, activity.callMenuViewModel.C.getValue());
        // A second click on the already selected cell is expected to leave the view checked next
        // hidden.
        second.performClick();
        assertEquals(View.GONE, activity.G.getVisibility());
    }

    /**
     * Lays the surface out at 400 by 300 so the touch points fall inside it, then sends a down at
     * (40,30) and an up at (200,150) with no move between. In the whiteboard test these reach the
     * board as 100,100 and 500,500. That is a tenth and a half of each side (40/400 = 30/300 =
     * 0.1, 200/400 = 150/300 = 0.5) on a 0 to 1000 scale.
     */
    static void stroke(PaletteView surface) {
        surface.layout(0, 0, 400, 300);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 30, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 150, 0));
    }

    /**
     * Taps the more button, then the annotation item found by its string resource. Results arrive
     * asynchronously, so callers await them.
     */
    static void tapAnnotation(XyCallActivity activity) {
        tap(activity.findViewById(R.id.tv_call_more));
        tap(CallMenuDialogTest.item(activity.moreMenu, R.string.more_annotation));
    }

    @Test
    public void theMoreMenusAnnotationShowsItsMarkBarAndStopsInTheCallByASecondItemOrTheBarsStopAndStartsAgain() throws Exception {
        MeetingServer meeting = MeetingServer.start();
        WhiteboardServer board = WhiteboardServer.start();
        try {
            // Runs the same start for two numbers, each branch ending the annotation another way.
            // Both must then pass the shared checks after the branch, and leave the call so the
            // next join starts fresh.
            for (String number : new String[]{"9007002", "9007003"}) {
                XyCallActivity activity = InCall.join(number).get();
                SpeakerVideoGroup group = ((VideoFragment) activity.videoPagerAdapter.getItem(0)).speakerGroup;
                tapAnnotation(activity);
                // Waits until the mark bar is shown and the whiteboard server has exactly one open
                // session.
                ServerRule.await(() -> group.markToolbar.isShown() && board.open() == 1);
                if (number.equals("9007002")) {
                    // Picking the fluorescent pen is expected to set the front pen's stroke width
                    // to 18.
                    tap(group.markToolbar.fluorescentPen);
                    assertEquals(18f, group.drawView.frontPen.getStrokeWidth(), 0f);
                    // A second tap on the menu's annotation item ends it, and the call is expected
                    // to be told "annotationStop".
                    tapAnnotation(activity);
                    CallRule.told("annotationStop");
                } else {
                    // Once the call's bars hide, a tap on the annotated video brings them back and draws nothing,
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                    assertEquals(View.GONE, activity.G.getVisibility());
                    // The tap lands at the middle of the width and a quarter of the height.
                    tap(group.drawView, group.drawView.getWidth() / 2f, group.drawView.getHeight() / 4f);
                    assertEquals(View.VISIBLE, activity.G.getVisibility());
                    assertTrue(group.drawView.lines.isEmpty());
                    tap(group.drawView, group.drawView.getWidth() / 2f, group.drawView.getHeight() / 4f);
                    // and a finger on the mark bar's stop ends it in the call (the bars show again).
                    assertTrue(group.markToolbar.stopMarkView.isShown());
                    tap(group.markToolbar.stopMarkView);
                }
                // Both ways of stopping must close the board session and hide the bar; the draw
                // surface is then gone too.
                ServerRule.await(() -> board.open() == 0 && !group.markToolbar.isShown());
                assertEquals(View.GONE, group.drawView.getVisibility());
                assertFalse(activity.callMenuViewModel.e());
                if (number.equals("9007003")) {
                    // 标注 stays in the menu, and a second annotation starts and stops like the first.
                    tapAnnotation(activity);
                    ServerRule.await(() -> group.markToolbar.isShown() && board.open() == 1);
                    tap(group.markToolbar.stopMarkView);
                    ServerRule.await(() -> board.open() == 0 && !group.markToolbar.isShown());
                }
                // Leaving here lets the next loop pass join a new call with the same servers.
                InCall.leave();
            }
        } finally {
            board.close();
            meeting.stop();
        }
    }

    @Test
    public void theWhiteboardAndTheAnnotationOnTheSpeakerPageSendTheirStrokesAndAContentChangeClearsThem() throws Exception {
        MeetingServer meeting = MeetingServer.start();
        WhiteboardServer board = WhiteboardServer.start();
        try {
            XyCallActivity activity = InCall.join("9007001").get();
            activity.callMenuViewModel.F.setValue(true);
            shadowOf(Looper.getMainLooper()).idle();
            // The share menu's whiteboard item is clicked directly. The next await then needs both
            // the visible surface and one board connection.
            CallMenuDialogTest.item(activity.shareMenu, R.string.share_white_board).performClick();
            SpeakerVideoGroup group = ((VideoFragment) activity.videoPagerAdapter.getItem(0)).speakerGroup;
            PaletteView whiteboard = group.whiteboardView;
            ServerRule.await(() -> whiteboard.getVisibility() == View.VISIBLE && board.connections() == 1);
            assertEquals(Boolean.TRUE, activity.callMenuViewModel.whiteboardOn.getValue());

            stroke(whiteboard);
            // The first stroke must reach the server as a message starting with type 1 and holding
            // both scaled points.
            ServerRule.await(() -> board.received().stream().anyMatch(text -> text.startsWith("{\"type\":1")
                    && text.contains("{\"x\":100,\"y\":100") && text.contains("{\"x\":500,\"y\":500")));

            // Another side draws two lines in pieces, mixed in the order they reach the board: each is joined by its seq.
            WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + board.port()).build(), new WebSocketListener() {});
            // With the whiteboard laid out at 400 by 300 by stroke, line a's points are 100,100
            // through 600,600. Its item 2, the point 300,300, becomes 300/1000·400 = 120 and
            // 300/1000·300 = 90. The counts 6 and 4 match two points for each of a's three pieces
            // and b's two.
            for (LineMessage piece : new LineMessage[]{piece(7, "a", 100, 100, 3, 200, 200, -1), piece(8, "b", 0, 0, 2, 10, 10, -1),
                    piece(7, "a", 300, 300, -1, 400, 400, -1), piece(8, "b", 20, 20, -1, 30, 30, 0), piece(7, "a", 500, 500, -1, 600, 600, 0)}) {
                other.send(JsonUtil.toJson(piece));
            }
            ServerRule.await(() -> {
                // Each poll moves the Robolectric clock 250 ms forward, so work scheduled by time
                // can run while the test waits.
                ShadowSystemClock.advanceBy(Duration.ofMillis(250));
                return whiteboard.lines.containsKey("a") && whiteboard.lines.containsKey("b");
            });
            assertEquals(new Point(120, 90), ((BufferedItems) whiteboard.lines.get("a")).items.get(2));
            assertEquals(6, ((BufferedItems) whiteboard.lines.get("a")).items.size());
            assertEquals(4, ((BufferedItems) whiteboard.lines.get("b")).items.size());
            // Closes the extra socket with the normal closure code 1000.
            other.close(1000, null);

            // The more menu's annotation item starts the call's annotation: the page's annotation surface shows, its strokes go out too.
            tapAnnotation(activity);
            ServerRule.await(() -> group.drawView.getVisibility() == View.VISIBLE);
            stroke(group.drawView);
            // Two type 1 messages are expected: the whiteboard stroke from earlier and the
            // annotation stroke just drawn.
            ServerRule.await(() -> board.received().stream().filter(text -> text.startsWith("{\"type\":1")).count() == 2);

            // Another participant's content clears both off the page.
            RosterWrapper sharing = new RosterWrapper();
            // Any roster whose content sender pid is set to another participant, here 7, is
            // expected to hide and empty both surfaces.
            sharing.contentSenderPid = 7;
            activity.presenter.onRosterChange(sharing);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, whiteboard.getVisibility());
            assertTrue(whiteboard.lines.isEmpty());
            assertEquals(View.GONE, group.drawView.getVisibility());
            assertTrue(group.drawView.lines.isEmpty());

            // A bundle whose whiteboard flag is false, passed to the activity with code 31, is
            // expected to turn whiteboardOn false.
            Bundle stop = new Bundle();
            stop.putBoolean("key_call_whiteboard_flag", false);
            activity.E(31, stop);
            ServerRule.await(() -> Boolean.FALSE.equals(activity.callMenuViewModel.whiteboardOn.getValue()));
            InCall.leave();
        } finally {
            board.close();
            meeting.stop();
        }
    }
}
