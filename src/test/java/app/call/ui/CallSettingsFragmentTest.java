/*
 * Starts NemoSDK, shows a CallSettingsFragment and checks that the resolution row reads 1280x720.
 * It then picks the second entry of the video config dialog and checks that the SDK's video
 * configuration becomes 640_360 and the row reads 640x360.
 */
package app.call.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.yq.cloudtf.R;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.NemoSDKInitCallBack;
import com.valvirex.sdk.otf.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.VideoConfigDialog;

@RunWith(RobolectricTestRunner.class)
public class CallSettingsFragmentTest {

    @Before
    public void startSdk() {
        // The SDK is initialised before each test because the fragment reads and writes its video
        // configuration. Both callbacks are left empty.
        NemoSDK.getInstance().init(RuntimeEnvironment.getApplication(), new Settings("token"), new NemoSDKInitCallBack() {
            @Override
            public void nemoSdkInitSuccess() {
            }

            @Override
            public void nemoSdkInitFail(String errorCode, String errorMessage) {
            }
        });
    }

    @Test
    public void showsResolutionAndTheOnePickedInTheVideoConfigDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CallSettingsFragment fragment = new CallSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView solution = fragment.requireView().findViewById(R.id.tv_video_solution);
        assertEquals("1280x720", solution.getText().toString());

        fragment.requireView().findViewById(R.id.csl_video_config).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is added through the fragment's child manager under the tag
        // videoConfigDialog, so it is looked up there.
        VideoConfigDialog dialog = (VideoConfigDialog) fragment.getChildFragmentManager().findFragmentByTag("videoConfigDialog");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals("640_360", NemoSDK.getInstance().getVideoConfiguration());
        assertEquals("640x360", solution.getText().toString());
    }
}
