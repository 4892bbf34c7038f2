/*
 * Runs a full screen share in a joined call: the share menu asks for screen capture, a fake grant
 * is returned, and the capture service then starts. The grant carries a Binder that logs every
 * transaction code, so the test can see when the service uses the projection. Afterwards it marks
 * on the float window, draws a remote line, rotates to landscape, clears the drawing and stops the
 * share. Then it checks the teardown on the call screen, the float window and the service.
 */
package com.jalrovik.uisdk.share.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import static annotation.PalettePresenterTest.piece;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.share.ShareState;
import com.valvirex.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.InCall;
import server.MeetingServer;
import vulture.module.call.sdk.CallSdkJni;

@RunWith(RobolectricTestRunner.class)
public class ScreenShareTest {

    @Test
    public void theShareFloatWindowMarksClearsAndStopsTheScreenShare() throws Exception {
        MeetingServer server = MeetingServer.start();
        try {
            XyCallActivity screen = InCall.join("9004002").get();
            // The share menu's screen item asks for the capture; allowed, the screen is shared. No
            // capture can be had here: content audio (API 29+) fails to start, after the rest.
            screen.callMenuViewModel.F.setValue(true);
            ShadowLooper.idleMainLooper();
            screen.shareMenu.handleShare(com.jalrovik.uisdk.menu.ShareType.SHARE_SCREEN);
            ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
            // The capture request must go out under request code 41, since receiveResult below
            // answers that same request.
            assertEquals(41, capture.requestCode);
            // The grant's token counts the projection's calls to the system (start first, stop last).
            List<Integer> projectionCalls = new ArrayList<>();
            // add always returns true on an ArrayList, so each transaction reports success while
            // its code is logged in call order.
            Intent grant = new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                    return projectionCalls.add(code);
                }
            });
            shadowOf(screen).receiveResult(capture.intent, android.app.Activity.RESULT_OK, grant);
            // The capture runs in RecordService, a foreground service on the in-call channel that
            // follows the rotation; it takes the projection only once in the foreground.
            Intent started;
            // Other services may have started first; the loop skips them until it reaches the
            // RecordService start intent.
            do {
                started = shadowOf(screen.getApplication()).getNextStartedService();
            } while (!RecordService.class.getName().equals(started.getComponent().getClassName()));
            ServiceController<RecordService> controller = Robolectric.buildService(RecordService.class, started).create();
            RecordService service = controller.get();
            assertNotNull(shadowOf(service).getLastForegroundNotification());
            assertNotNull(service.getSystemService(NotificationManager.class).getNotificationChannel("XYSDK_IN_CALL"));
            // After create the service is already in the foreground with its notification channel
            // but has made no projection call; the first one comes only from startCommand.
            assertTrue(projectionCalls.isEmpty());
            controller.startCommand(0, 1);
            assertFalse(projectionCalls.isEmpty());
            await(() -> screen.shareState == ShareState.SCREEN);
            // The launcher comes up, the capture runs and the float window is over the screen.
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            assertEquals(View.VISIBLE, screen.L_2.getVisibility());
            assertTrue(screen.y0.a);
            ScreenShareFloatView window = (ScreenShareFloatView) okio.w_2.e.smallWindow;

            window.findViewById(R.id.share_toolbar_mark_omv).performClick();
            assertTrue(window.paletteView.drawEnabled);
            assertTrue(CallSdkJni.requests.stream().anyMatch(r -> r.startsWith("annotationStart")));
            long now = SystemClock.uptimeMillis();
            window.paletteView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            window.paletteView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 40, 0));
            assertEquals(1, window.paletteView.lines.size());
            // Another side's line is drawn on the window while the screen is shared.
            screen.presenter.onWhiteboardMessages(java.util.Collections.singletonList(JsonUtil.toJson(piece(3, "r", 0, 0, 2, 10, 10, 0))));
            ShadowLooper.idleMainLooper();
            assertTrue(window.paletteView.lines.containsKey("r"));
            // Turned, the drawing window takes the landscape display.
            int portraitWidth = window.layoutParams.width;
            RuntimeEnvironment.setQualifiers("+land");
            // The orientation listener is fired by hand after the qualifiers change; the 100 ms
            // idle lets any delayed relayout run.
            service.orientationListener.onOrientationChanged(90);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertTrue(window.layoutParams.width > portraitWidth);

            // Unlike the call screen, the float window shows its confirmation inside its own
            // dialog layout, so the primary button is found in the window.
            window.markToolbar.clearView.performClick();
            assertEquals(View.VISIBLE, window.dialogLayout.getVisibility());
            window.findViewById(R.id.dialog_primary_button).performClick();
            assertEquals(View.GONE, window.dialogLayout.getVisibility());
            assertTrue(window.paletteView.lines.isEmpty());

            window.findViewById(R.id.share_toolbar_stop_share_omv).performClick();
            await(() -> screen.shareState == ShareState.NONE);
            assertNull(okio.w_2.e.smallWindow);
            assertFalse(screen.y0.a);
            assertEquals(View.GONE, screen.L_2.getVisibility());
            // Stopping the share brings the call screen back and stops RecordService.
            assertEquals(XyCallActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertEquals(RecordService.class.getName(), shadowOf(screen.getApplication()).getNextStoppedService().getComponent().getClassName());
            int calls = projectionCalls.size();
            // Destroying the service must make exactly one more projection call.
            controller.destroy();
            assertEquals(calls + 1, projectionCalls.size());
            assertNull(RecordService.q);
            InCall.leave();
        } finally {
            server.stop();
        }
    }
}
