/*
 * Joins a call and drives the far-end camera bar. The more menu's FECC item toggles the bar's
 * visibility. A short press on the left button and a long press on zoom in each produce camera
 * commands, which CallRule.told checks.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static server.InCall.tap;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.call.menu.CallMenuDialogTest;
import app.call.menu.CallRule;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeccBarTest {
    @Rule
    public final CallRule call = new CallRule();

    /**
     * Dispatches straight to the view at (10, 10) in its own coordinates, with the down time equal
     * to the event time.
     */
    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void theItemOpensClosesAndOpensTheBarAgainAndTheBarsTapsAndLongPressesReachTheFarEndCamera() {
        XyCallActivity activity = call.join("9007300");
        for (int shown : new int[]{View.VISIBLE, View.GONE, View.VISIBLE}) {
            tap(activity.findViewById(R.id.tv_call_more));
            tap(CallMenuDialogTest.item(activity.moreMenu, R.string.more_fecc));
            assertEquals(shown, activity.feccBar.getVisibility());
        }

        touch(activity.feccBar.leftButton, MotionEvent.ACTION_DOWN);
        touch(activity.feccBar.leftButton, MotionEvent.ACTION_UP);
        // After a DOWN and an immediate UP, 500 ms of looper time pass so any delayed send runs;
        // by then both TURN_STOP and STEP_LEFT must have gone out.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        CallRule.told("fecc TURN_STOP 0");
        CallRule.told("fecc STEP_LEFT 0");

        View zoomIn = activity.findViewById(R.id.fecc_zoom_in);
        touch(zoomIn, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        touch(zoomIn, MotionEvent.ACTION_UP);
        CallRule.told("fecc ZOOM_IN 0");
        CallRule.told("fecc ZOOM_STOP 0");
    }
}
