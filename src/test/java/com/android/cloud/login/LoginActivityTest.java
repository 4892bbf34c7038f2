/*
 * Tests LoginActivity under Robolectric with the ServerRule server: the launcher entry, the form
 * checks and helpers, a login by hand, and the login the screen makes by itself from stored
 * account fields. Each test opens exactly one screen through open, which keeps that screen's
 * controller so closeScreen can take it through pause, stop and destroy afterward. The type extra
 * changes what the screen does. With -1 a login only closes the screen, and with 401 the screen
 * stays open with the stored account filled in instead of logging in again.
 */
package com.android.cloud.login;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import com.android.cloud.basemodel.base.BaseBO;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<LoginActivity> controller;

    @After
    public void closeScreen() {
        // Ends the screen so its lifecycle work finishes before the next test. This relies on open
        // having been called, as every test here does.
        controller.pause().stop().destroy();
    }

    private LoginActivity open(Intent intent) {
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        return controller.get();
    }

    private LoginActivity type(String user, String password, boolean agree) {
        return type(new Intent(app, LoginActivity.class), user, password, agree);
    }

    private LoginActivity type(Intent intent, String user, String password, boolean agree) {
        LoginActivity activity = open(intent);
        // The fields are filled after setup, so the screen reacts to each change as it does to
        // typing.
        activity.binding.usernameInput.setText(user);
        activity.binding.passwordInput.setText(password);
        ((CheckBox) activity.binding.agreementCheck).setChecked(agree);
        return activity;
    }

    private static String startedClass(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launcherOpensTheLoginScreen() {
        // The launch intent is resolved from the app's manifest, so this checks that the launcher
        // entry is the login screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity activity = open(launch);
        assertEquals(LoginActivity.class.getName(), startedClass(launch));
        assertEquals(View.VISIBLE, activity.binding.usernameInput.getVisibility());
        // With empty fields, the login button starts disabled.
        assertFalse(activity.binding.loginButton.isEnabled());
    }

    @Test
    public void goodPasswordSavesTheSessionAndOpensMain() {
        LoginActivity activity = type("zhangsan", "Zhang@san2024", true);
        activity.binding.loginButton.performClick();
        ServerRule.await(activity::isFinishing);

        // A good login finishes the screen and starts the main screen, matched here by class name.
        assertEquals("com.android.cloud.main.Main", startedClass(shadowOf(app).getNextStartedActivity()));
        BaseBO session = c_2.y();
        assertEquals("501", session.userId);
        assertEquals("云办公示范单位", session.tenantName);
        assertEquals("1", session.isLogin);
        assertFalse(session.token.isEmpty());
        assertFalse(((String) e_2.j("", "user_login_first_time")).isEmpty());
    }

    @Test
    public void loginOpenedWithTypeMinus1OnlyCloses() {
        LoginActivity activity = type(new Intent(app, LoginActivity.class).putExtra("type", -1), "zhangsan", "Zhang@san2024", true);
        activity.binding.loginButton.performClick();
        ServerRule.await(activity::isFinishing);

        // With type -1 nothing is started, yet the token from the login is still kept.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(c_2.y().token.isEmpty());
    }

    @Test
    public void wrongPasswordToastsTheServersReason() {
        LoginActivity activity = type("zhangsan", "nope", true);
        activity.binding.loginButton.performClick();
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("500::用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused login keeps the screen open and leaves the token empty.
        assertTrue(c_2.y().token.isEmpty());
    }

    @Test
    public void emptyFieldsAndAnUntickedAgreementAreRefusedWithAShake() {
        // The checks run in order: name, then password, then agreement. Each failing check toasts
        // and sets a shake animation on its own view, and a later check is reached only once the
        // earlier fields are filled.
        LoginActivity activity = type("", "x", true);
        activity.binding.loginButton.performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.binding.usernameInput.getAnimation());

        activity.binding.usernameInput.setText("zhangsan");
        activity.binding.passwordInput.setText("");
        activity.binding.loginButton.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.binding.passwordInput.getAnimation());

        activity.binding.passwordInput.setText("Zhang@san2024");
        ((CheckBox) activity.binding.agreementCheck).setChecked(false);
        activity.binding.loginButton.performClick();
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.binding.agreementCheck.getAnimation());
        // None of the three refusals starts another screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fieldHelpersShowClearButtonsToggleThePasswordAndEnableLogin() {
        LoginActivity activity = type("zhangsan", "", true);
        assertEquals(View.VISIBLE, activity.binding.clearUsername.getVisibility());
        assertFalse(activity.binding.loginButton.isEnabled());

        activity.binding.passwordInput.setText("secret");
        // The button turns on only once both fields hold text.
        assertTrue(activity.binding.loginButton.isEnabled());
        assertEquals(View.VISIBLE, activity.binding.clearPassword.getVisibility());

        View eye = activity.findViewById(com.android.yq.cloudtf.R.id.iv_password_eye);
        eye.performClick();
        // The eye switches the password field between two input types, and a second click switches
        // it back.
        assertEquals(144, activity.binding.passwordInput.getInputType());
        eye.performClick();
        assertEquals(129, activity.binding.passwordInput.getInputType());

        // Each clear button empties only its own field.
        activity.binding.clearPassword.performClick();
        assertEquals("", activity.binding.passwordInput.getText().toString());
        assertEquals("zhangsan", activity.binding.usernameInput.getText().toString());
        activity.binding.clearUsername.performClick();
        assertEquals("", activity.binding.usernameInput.getText().toString());
    }

    @Test
    public void agreementTextOpensThePrivacyPageInTheWebContainer() {
        LoginActivity activity = type("", "", false);
        activity.binding.agreementLayout.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.cloud.webviewkt.WebView", startedClass(page));
        // The privacy page is passed to the web container as a file name in the url extra.
        assertEquals("Privacy_Html.html", page.getStringExtra("url"));
    }

    private static void saveSession(String password) {
        // Fills the account, password, token and login flag of the BaseBO from c_2.y and passes it
        // to c_2.e0. The tests that follow open the screen with only this setup.
        BaseBO session = c_2.y();
        session.account = "zhangsan";
        session.password = password;
        session.token = "old-token";
        session.isLogin = "1";
        c_2.e0(session);
    }

    @Test
    public void savedSessionLogsInByItself() {
        saveSession("Zhang@san2024");
        // Opened with no type extra, the screen logs in with the stored password, finishes and
        // replaces the old token.
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        ServerRule.await(activity::isFinishing);

        assertEquals("com.android.cloud.main.Main", startedClass(shadowOf(app).getNextStartedActivity()));
        assertFalse("old-token".equals(c_2.y().token));
    }

    @Test
    public void failedAutoLoginDropsTheTokenAndReopensLoginAs401() {
        // A stored password the server does not accept makes the self-login fail.
        saveSession("changed elsewhere");
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        ServerRule.await(activity::isFinishing);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), startedClass(next));
        // The failure reopens the login screen with type 401 and clears the token, so that screen
        // does not try again.
        assertEquals(401, next.getIntExtra("type", 0));
        assertTrue(c_2.y().token.isEmpty());
    }

    @Test
    public void sessionExpiredScreenDoesNotLogInAgain() {
        saveSession("Zhang@san2024");
        // With type 401, the screen fills in the stored account and waits instead of finishing.
        LoginActivity activity = open(new Intent(app, LoginActivity.class).putExtra("type", 401));
        assertEquals("zhangsan", activity.binding.usernameInput.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
