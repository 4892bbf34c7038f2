/*
 * Joins a call with one remote video, opens the DTMF pad from the more menu and presses keys. It
 * checks the pad's text and the DTMF sends addressed to that remote's id. hold gives a key a long
 * press by dispatching through the root view and advancing the looper past the long-press timeout.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.InCall.tap;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import app.call.menu.CallMenuDialogTest;
import app.call.menu.CallRule;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.valvirex.sdk.otf.VideoInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DtmfKeypadTest {
    @Rule
    public final CallRule call = new CallRule();

    /** A finger held on a key past the long-press time, then lifted, through the pad's window. */
    static void hold(View key) {
        int[] at = new int[2];
        key.getLocationInWindow(at);
        // Takes the key's centre in window coordinates, because the events go to the root view,
        // which routes them to the child under that point.
        float x = at[0] + key.getWidth() / 2f, y = at[1] + key.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        key.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing 100 ms past the long-press timeout lets the pending long-press callback fire
        // while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        key.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theKeypadItemOpensThePadWhoseKeysGoToTheFirstRemoteVideoWithLongPressesPlusAndDot() {
        XyCallActivity activity = call.join("9007200");
        VideoInfo far = new VideoInfo();
        far.remoteID = "sip:far";
        activity.i0.add(far);
        activity.callMenuViewModel.h(true);
        ShadowLooper.idleMainLooper();
        tap(CallMenuDialogTest.item(activity.moreMenu, R.string.more_keyboard));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.dtmfDialog.isShowing());
        View pad = activity.dtmfDialog.findViewById(R.id.dtmf_text).getRootView();
        TextView display = pad.findViewById(R.id.dtmf_text);

        // Tapping 1, 5, 9 and dtmf_p shows "159#". Holding dtmf_0 then adds "+", holding dtmf_s
        // adds "." and tapping dtmf_s adds "*".
        for (int key : new int[] {R.id.dtmf_1, R.id.dtmf_5, R.id.dtmf_9, R.id.dtmf_p}) {
            tap(pad.findViewById(key));
        }
        hold(pad.findViewById(R.id.dtmf_0));
        hold(pad.findViewById(R.id.dtmf_s));
        tap(pad.findViewById(R.id.dtmf_s));

        assertEquals("159#+.*", display.getText().toString());
        CallRule.told("dtmf 1 sip:far");
        CallRule.told("dtmf 9 sip:far");
        CallRule.told("dtmf + sip:far");
    }
}
