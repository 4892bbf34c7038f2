/*
 * Checks SettingActivity under Robolectric. Each test signs a user in through the ServerRule, then
 * builds the activity with setup() from an intent that names it. The tests then check shown texts,
 * what a click starts or finishes, and what is left in the cache folder and in the "cloudTf"
 * preferences. Strings passed to e_2.P before opening are the inputs behind the version and
 * login-day assertions.
 */
package com.android.cloud.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.e_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import base.AppHolder;
import java.io.File;
import java.nio.file.Files;
import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private SettingActivity screen;

    /**
     * Opens with an intent that has no "TYPE" extra; that default shows the user-settings icon and
     * hides the back arrow.
     */
    private void open(String user) {
        open(user, new Intent());
    }

    /**
     * Signs in first so the session exists when setup() runs onCreate. setClassName sets the
     * component on the caller's intent and keeps any extras already put on it.
     */
    private void open(String user, Intent intent) {
        server.signIn(user);
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.android.cloud.setting.SettingActivity");
        screen = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * Casts whatever view has the id to TextView. A missing id throws, which fails the test.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserFromTheServerAndTheVersionLine() {
        e_2.P("{\"version\":\"2.0\"}", "check_update_description");
        // The first-login time is three days back (3 × 86,400,000 ms), so the login count below
        // reads "3". The "2.0" version string is what appears as "V2.0".
        e_2.P(String.valueOf(System.currentTimeMillis() - 3L * 86400000), "user_login_first_time");
        open("lisi");
        // The user's name comes from the server, so it is awaited before the other fields are
        // read.
        ServerRule.await(() -> text(R.id.tv_user_name).equals("李四"));

        assertEquals("办公室 / 信息中心", text(R.id.tv_user_department));
        assertEquals("V1.0", text(R.id.tv_current_version));
        assertEquals("V2.0", text(R.id.tv_new_version));
        assertEquals("3", text(R.id.tv_login_number));
    }

    @Test
    public void exitAfterConfirmClearsTheSessionAndOpensLogin() {
        open("zhangsan");
        // Clicking the exit row only opens a confirmation dialog; the logout follows the positive
        // button, and the looper is idled before results are read.
        screen.findViewById(R.id.ll_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = AppHolder.context.getSharedPreferences("cloudTf", 0);
        assertFalse(prefs.contains("login_token"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.cloud.login.LoginActivity", login.getComponent().getClassName());
        // 0 is the fallback when the extra is missing, so this also fails if the login intent
        // carries no "type".
        assertEquals(401, login.getIntExtra("type", 0));
    }

    @Test
    public void withNothingStoredTheFixedTextsStayAndAFutureFirstLoginCountsZeroDays() {
        // The first-login time is two days in the future; the expected "0" means a negative
        // difference must show as zero.
        e_2.P(String.valueOf(System.currentTimeMillis() + 2L * 86400000), "user_login_first_time");
        open("zhangsan");

        // With no update description passed in, the current-version field keeps "1.2.4", whereas
        // the first test, which passes one, expects "V1.0".
        assertEquals("1.2.4", text(R.id.tv_current_version));
        assertEquals(" 暂无", text(R.id.tv_recent_content));
        assertEquals("0 条", text(R.id.tv_total_number));
        assertEquals("0", text(R.id.tv_login_number));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_user_setting).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_back_titlebar).getVisibility());
    }

    @Test
    public void anotherTypeShowsTheBackArrowWhichClosesTheScreen() {
        // A "TYPE" of 1 hides the settings icon and shows the back arrow, and clicking that arrow
        // finishes the activity.
        open("zhangsan", new Intent().putExtra("TYPE", 1));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_user_setting).getVisibility());

        screen.findViewById(R.id.iv_back_titlebar).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        open("zhangsan");
        // The file sits in a subfolder, so the empty listing afterwards proves nested folders are
        // removed too, not only top-level files.
        File cached = new File(screen.getCacheDir(), "page/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);

        screen.findViewById(R.id.ll_clear).performClick();

        assertEquals(0, screen.getCacheDir().listFiles().length);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCollectRowOpensTheCollections() {
        open("zhangsan");
        screen.findViewById(R.id.rl_collect).performClick();
        // The started intent is read from the activity's own shadow rather than the application's.
        assertEquals(CollectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
