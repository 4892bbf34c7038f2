package valdeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.call.menu.CallMenuDialogTest;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FaceSettingsTest {

    @Test
    public void theFaceItemOpensTheFaceSettingsWhoseChoicesReachTheCall() {
        XyCallActivity activity = CallMenuDialogTest.openMore();
        CallMenuDialogTest.item(activity.moreMenu, R.string.more_face).performClick();
        ShadowLooper.idleMainLooper();
        ValdeNoDialog dialog = activity.X0;
        assertTrue(dialog.isAdded());

        dialog.binding.switchBroadcastLocal.setChecked(true);
        dialog.binding.faceTypeGroup.check(R.id.rb_scan);
        assertEquals(1, dialog.viewModel.recognitionMode.d());
    }
}
