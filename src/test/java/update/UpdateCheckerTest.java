/*
 * Runs UpdateChecker against the local server that ServerRule provides and checks two outcomes. An
 * equal version only toasts in mode 1, while a newer forced version starts UpdateApkActivity,
 * which hides the later button and refuses back. Each test clears the singleton first, and waits
 * with ServerRule.await because the result arrives after checkUpdate returns.
 */
package update;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.android.cloud.update.UpdateApkActivity;
import com.android.yq.cloudtf.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshChecker() {
        // Resets the shared instance so this test's getInstance call does not start from a checker
        // made in an earlier test.
        UpdateChecker.instance = null;
    }

    @Test
    public void sameVersionToastsLatestInMode1() {
        UpdateChecker.getInstance(app).checkUpdate(1);
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您安装的已经是最新版！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newForcedVersionOpensAnUpdateThatCannotBeSkipped() {
        // The test expects two things to make the update compulsory: a served version above the
        // installed one and isPower set to 1.
        server.server.data.getAsJsonObject("version").addProperty("version", "1.1");
        server.server.data.getAsJsonObject("version").addProperty("isPower", 1);
        UpdateChecker.getInstance(Robolectric.setupActivity(Activity.class)).checkUpdate(0);
        ServerRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateApkActivity.class.getName(), intent.getComponent().getClassName());
        UpdateApkActivity screen = Robolectric.buildActivity(UpdateApkActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.btn_update_later).getVisibility());
        // On a compulsory update, back must leave the screen open and explain why with a toast.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals("必须进行更新，才能正常使用！", ShadowToast.getTextOfLatestToast());
    }
}
