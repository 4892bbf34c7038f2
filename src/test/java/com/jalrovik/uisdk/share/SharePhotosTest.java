/*
 * Checks photo sharing in a call from choosing the photos to ending the share, using a local
 * meeting server, a local whiteboard socket server and Robolectric activities. Photos are written
 * as real PNG files in the cache directory and handed to the call screen as a new intent, just as
 * the chooser would return them. The shared helpers build that intent and wait for the content to
 * appear. One test then sends strokes both ways over the whiteboard socket. Other tests cover the
 * photo viewer's selection, how taps show or hide the bars, and how the slide index wraps.
 */
package com.jalrovik.uisdk.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static annotation.PalettePresenterTest.piece;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import annotation.BufferedItems;
import annotation.ShareAnimationListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.PaletteView;
import com.jalrovik.uisdk.annotation.ShareContentView;
import com.jalrovik.uisdk.annotation.ShareImageView;
import com.jalrovik.uisdk.share.imageselector.ContentImageParams;
import com.jalrovik.uisdk.share.imageselector.ContentImageViewerActivity;
import com.jalrovik.uisdk.share.imageselector.ImageParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.valvirex.sdk.model.ClearAllLineMessage;
import com.valvirex.sdk.model.LineMessage;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.util.JsonUtil;

import server.InCall;
import server.MeetingServer;
import server.ServerRule;
import server.WhiteboardServer;
import vulture.module.call.sdk.CallSdkJni;

@RunWith(RobolectricTestRunner.class)
public class SharePhotosTest {

    @Test
    public void theViewerSendsThePhotosStillChosenBackToTheCallScreen() {
        ArrayList<ContentImageParams> images = new ArrayList<>();
        // Each image is given as width, path, height, rotation and MIME type; the second photo is
        // turned by 90.
        images.add(new ContentImageParams(new ImageParams(400, "/sdcard/a.jpg", 300, 0, "image/jpeg")));
        images.add(new ContentImageParams(new ImageParams(400, "/sdcard/b.jpg", 300, 90, "image/jpeg")));
        // The viewer opens on index 1, so the photo on show is the second one, b.
        Intent open = new Intent().putExtra("ImageViewerActivity.DATA", images)
                .putExtra("ImageViewerActivity.INDEX", 1);
        ContentImageViewerActivity viewer = Robolectric.buildActivity(ContentImageViewerActivity.class, open).setup().get();
        assertEquals(2, viewer.pagerAdapter.getCount());
        assertEquals(1, viewer.currentIndex);

        // The shown photo (b) is unchosen, then the share button sends the rest.
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.action_select));
        // Unchoosing b leaves one chosen photo, which is why the badge reads 1.
        assertEquals("1", viewer.badgeView.getText().toString());
        viewer.shareView.performClick();
        Intent sent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(XyCallActivity.class.getName(), sent.getComponent().getClassName());

        // The viewer's outgoing intent is delivered through newIntent to a separate call activity,
        // so the asserted list holds only what that intent carried: the single remaining path, a.
        ActivityController<XyCallActivity> call = Robolectric.buildActivity(XyCallActivity.class).setup();
        call.newIntent(sent);
        assertEquals(1, call.get().z0.size());
        assertEquals("/sdcard/a.jpg", ((ImageParams) call.get().z0.get(0)).path);
    }

    /** Photos chosen to share, as the chooser hands them back; every other one turned by 90. */
    static Intent photos(File dir, int count) throws Exception {
        ArrayList<ImageParams> chosen = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A real 40×30 PNG is written so the call screen can decode each path; the image
                // params repeat those sizes.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // i % 2 * 90 groups as (i % 2) * 90, so photos 0, 1, 2 get rotations 0, 90, 0.
            chosen.add(new ImageParams(40, file.getPath(), 30, i % 2 * 90, "image/png"));
        }
        return new Intent().putParcelableArrayListExtra("ContentSendImages.DATA", chosen);
    }

    /** Joins the call and shares count photos: the chooser hands them back to the call screen. */
    static ActivityController<XyCallActivity> sharing(String number, int count) throws Exception {
        ActivityController<XyCallActivity> call = InCall.join(number);
        call.newIntent(photos(call.get().getCacheDir(), count));
        // Sharing is asynchronous, so callers only get the controller once the shared content has
        // become visible.
        ServerRule.await(() -> call.get().C0.getVisibility() == View.VISIBLE);
        return call;
    }

    @Test
    public void chosenPhotosAreSharedThroughTheCallAsSlides() throws Exception {
        MeetingServer server = MeetingServer.start();
        WhiteboardServer board = WhiteboardServer.start();
        // The finally block stops both servers even when an assertion fails, so later tests can
        // start them again.
        try {
            ActivityController<XyCallActivity> call = sharing("9004001", 2);
            XyCallActivity screen = call.get();
            // The JNI request log must show a dual stream start whose last argument is 3; the same
            // value is passed to dualStreamStop near the end.
            assertTrue(CallSdkJni.requests.stream().anyMatch(r -> r.startsWith("dualStreamStart") && r.endsWith(" 3")));
            assertEquals(2, screen.C0.f.imageCount);
            assertEquals(2, screen.C0.indicatorAdapter.getCount());
            assertEquals(ShareState.IMAGE, screen.shareState);
            // The annotation's socket opens; a stroke marked on the slides reaches it.
            ServerRule.await(() -> board.connections() == 1);
            screen.C0.markToolbar.startMarkLayout.performClick();
            // The drawing view has no size without a layout pass; giving it 400×300 lets the down
            // at (40, 30) and the up at (200, 150) land inside it.
            screen.C0.paletteView.layout(0, 0, 400, 300);
            screen.C0.paletteView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 30, 0));
            screen.C0.paletteView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 150, 0));
            // The stroke must reach the whiteboard server as a JSON text whose type field is 1.
            ServerRule.await(() -> board.received().stream().anyMatch(text -> text.startsWith("{\"type\":1")));
            // Another side's line pieces, mixed with a second line's, are drawn on the slides; its clear-all empties them.
            WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + board.port()).build(), new WebSocketListener() {});
            // Pieces of lines a and b are interleaved, so the test fails unless each piece is kept
            // under its own line id.
            for (LineMessage piece : new LineMessage[]{piece(7, "a", 100, 100, 3, 200, 200, -1), piece(8, "b", 0, 0, 2, 10, 10, -1),
                    piece(8, "b", 20, 20, -1, 30, 30, 0), piece(7, "a", 500, 500, -1, 600, 600, 0)}) {
                other.send(JsonUtil.toJson(piece));
            }
            PaletteView slides = screen.C0.paletteView;
            // Each poll advances the system clock by 250 ms, so any time-based flush of buffered
            // pieces can happen while the loop waits for both lines.
            ServerRule.await(() -> {
                ShadowSystemClock.advanceBy(Duration.ofMillis(250));
                return slides.lines.containsKey("a") && slides.lines.containsKey("b");
            });
            // The third buffered point of line a must be (200, 150).
            assertEquals(new Point(200, 150), ((BufferedItems) slides.lines.get("a")).items.get(2));
            other.send(JsonUtil.toJson(new ClearAllLineMessage()));
            ServerRule.await(() -> slides.lines.isEmpty());
            other.close(1000, null);
            // A second share replaces the first: its nine photos are all the slides.
            call.newIntent(photos(screen.getCacheDir(), 9));
            // Waiting for at least nine children before checking the exact counts avoids reading a
            // half-built slide set.
            ServerRule.await(() -> screen.C0.f.getChildCount() >= 9);
            assertEquals(9, screen.C0.f.imageCount);
            assertEquals(9, screen.C0.indicatorAdapter.getCount());

            NemoSDK.getInstance().dualStreamStop(3);
            // Stopping dual stream 3 must hide the content and remove every slide view.
            ServerRule.await(() -> screen.C0.getVisibility() == View.GONE);
            assertEquals(0, screen.C0.f.getChildCount());
            InCall.leave();
        } finally {
            board.close();
            server.stop();
        }
    }

    @Test
    public void theBarsAnswerOverSharedPhotosAndATapOnThePhotosShowsOrHidesThem() throws Exception {
        MeetingServer server = MeetingServer.start();
        try {
            XyCallActivity screen = sharing("9004002", 2).get();
            // A tap on the photos keeps the bars for 5 s; later taps show or hide them.
            InCall.tap(screen.C0);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertEquals(View.GONE, screen.G.getVisibility());
            // From hidden, three taps give visible, hidden and visible again.
            for (int bars : new int[] {View.VISIBLE, View.GONE, View.VISIBLE}) {
                InCall.tap(screen.C0);
                assertEquals(bars, screen.G.getVisibility());
            }

            InCall.tap(screen.findViewById(R.id.tv_call_share));
            assertTrue(screen.shareMenu.isMenuShowing());
            // Pressing back on the share menu's dialog closes the menu before the hang-up tap.
            screen.shareMenu.getDialog().onBackPressed();
            InCall.tap(screen.findViewById(R.id.tv_hang_up));
            assertTrue(screen.isFinishing());
            // The call is over once the JNI call map no longer holds the dialed number.
            ServerRule.await(() -> !CallSdkJni.calls.containsValue("9004002"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void slidesWrapAtBothEndsAndTheDotsFollow() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        ShareContentView content = activity.C0;
        ShareImageView slides = content.f;
        // Three plain views with both counts set to 3 stand in for slides, so the index logic runs
        // without image decoding.
        for (int i = 0; i < 3; i++) {
            slides.addView(new View(activity));
        }
        slides.imageCount = 3;
        content.setImageCount(3);

        // Starting at index 0, listener direction 0 steps forward: 0→1→2, then the third end wraps
        // 2→0.
        ShareAnimationListener next = new ShareAnimationListener(slides, 0);
        next.onAnimationEnd(null);
        next.onAnimationEnd(null);
        assertEquals(2, slides.currentIndex);
        next.onAnimationEnd(null);
        assertEquals(0, slides.currentIndex);
        // Direction 1 steps backward from 0 and wraps to 2; the indicator's selected dot must
        // follow to 2.
        new ShareAnimationListener(slides, 1).onAnimationEnd(null);
        assertEquals(2, slides.currentIndex);
        assertEquals(2, content.indicatorAdapter.selectedIndex);

        // showCurrent makes only the current slide visible: child 2 shows and child 0 is gone.
        slides.showCurrent();
        assertEquals(View.VISIBLE, slides.getChildAt(2).getVisibility());
        assertEquals(View.GONE, slides.getChildAt(0).getVisibility());
    }
}
