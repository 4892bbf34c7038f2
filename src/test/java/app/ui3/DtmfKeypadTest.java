package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.call.menu.CallMenuDialogTest;
import app.call.menu.CallRule;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.valvirex.sdk.otf.VideoInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DtmfKeypadTest {
    @Rule
    public final CallRule call = new CallRule();

    static void release(View key) {
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void theKeypadItemOpensThePadWhoseKeysGoToTheFirstRemoteVideoWithLongPressesPlusAndDot() {
        XyCallActivity activity = call.join("9007200");
        VideoInfo far = new VideoInfo();
        far.remoteID = "sip:far";
        activity.i0.add(far);
        activity.R0.h(true);
        ShadowLooper.idleMainLooper();
        CallMenuDialogTest.item(activity.moreMenu, R.string.more_keyboard).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.dtmfDialog.isShowing());
        View pad = activity.dtmfDialog.findViewById(R.id.dtmf_text).getRootView();
        TextView display = pad.findViewById(R.id.dtmf_text);

        release(pad.findViewById(R.id.dtmf_5));
        release(pad.findViewById(R.id.dtmf_p));
        pad.findViewById(R.id.dtmf_0).performLongClick();
        release(pad.findViewById(R.id.dtmf_0));
        pad.findViewById(R.id.dtmf_s).performLongClick();
        release(pad.findViewById(R.id.dtmf_s));
        release(pad.findViewById(R.id.dtmf_s));

        assertEquals("5#+.*", display.getText().toString());
        CallRule.told("dtmf 5 sip:far");
        CallRule.told("dtmf + sip:far");
    }
}
