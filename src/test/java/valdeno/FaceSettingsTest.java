package valdeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class FaceSettingsTest {
    @Rule
    public final CallRule call = new CallRule();

    @Test
    public void theFaceItemOpensTheFaceSettingsWhoseChoicesReachTheCall() {
        XyCallActivity activity = call.join("9007500");
        activity.R0.h(true);
        ShadowLooper.idleMainLooper();
        CallMenuDialogTest.item(activity.moreMenu, R.string.more_face).performClick();
        ShadowLooper.idleMainLooper();
        ValdeNoDialog dialog = activity.X0;
        assertTrue(dialog.isAdded());

        dialog.binding.switchBroadcastLocal.setChecked(true);
        dialog.binding.faceTypeGroup.check(R.id.rb_scan);
        assertEquals(1, dialog.viewModel.recognitionMode.d());
        CallRule.told("config {\"electronicBadge\":true}");
        CallRule.told("faceDetect true");
    }
}
