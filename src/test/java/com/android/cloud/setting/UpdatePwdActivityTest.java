/*
 * Checks UpdatePwdActivity under Robolectric. The submit helper fills the three password fields of
 * buttonPanel, clicks R.id.btn_submit_pwd and returns the tip label's text. This means rule checks
 * made before sending are seen at once, while server answers are awaited. The signed-in user's
 * "userPwd" on the ServerRule is read back to see whether a change reached it.
 */
package com.android.cloud.setting;

import android.widget.EditText;
import android.widget.TextView;

import com.android.yq.cloudtf.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private UpdatePwdActivity screen;

    /**
     * The tip text is read straight after the click, so it only reflects checks made before any
     * request; server errors arrive later and are awaited instead.
     */
    private String submit(String oldPwd, String newPwd, String confirm) {
        ((EditText) screen.buttonPanel.oldPwdEdit).setText(oldPwd);
        ((EditText) screen.buttonPanel.newPwdEdit).setText(newPwd);
        ((EditText) screen.buttonPanel.confirmPwdEdit).setText(confirm);
        screen.findViewById(R.id.btn_submit_pwd).performClick();
        return ((TextView) screen.buttonPanel.tipText).getText().toString();
    }

    private void open() {
        server.signIn("zhangsan");
        screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
    }

    @Test
    public void changedPasswordIsSavedOnTheServer() {
        open();
        submit("Zhang@san2024", "Abcdef12345!", "Abcdef12345!");
        // A successful change finishes the screen, and the awaited finish is the signal that the
        // reply arrived.
        ServerRule.await(screen::isFinishing);

        // The toast is expected to carry the text with surrounding double quotes, as a JSON
        // string.
        assertEquals("\"密码修改成功\"", ShadowToast.getTextOfLatestToast());
        assertEquals("Abcdef12345!", server.server.user("zhangsan").get("userPwd").getAsString());
    }

    @Test
    public void wrongOldPasswordGoesToTheTipLabel() {
        open();
        submit("Wrong@old12345", "Abcdef12345!", "Abcdef12345!");
        ServerRule.await(() -> ((TextView) screen.buttonPanel.tipText).length() > 0);

        // A server failure reaches the label as the code, "::" and the message, and the screen
        // stays open.
        assertEquals("500::原密码错误", ((TextView) screen.buttonPanel.tipText).getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void passwordRulesAreCheckedBeforeSending() {
        open();
        // Checks run in order: a blank old password (a single space counts as blank), then
        // new-password strength, then confirm strength, then equality. "abcDEF123456" lacks a
        // special character, "Ab1!" is under 12 characters, and the last pair differ only in their
        // final character.
        assertEquals("请输入旧密码", submit(" ", "Abcdef12345!", "Abcdef12345!"));
        assertEquals("新密码必须12位以上，含有数字、字母大小写以及特殊字符", submit("x", "abcDEF123456", "abcDEF123456"));
        assertEquals("新密码必须12位以上，含有数字、字母大小写以及特殊字符", submit("x", "Ab1!", "Ab1!"));
        assertEquals("确认密码必须12位以上，含有数字、字母大小写以及特殊字符", submit("x", "abcDEF12345!", "abc"));
        assertEquals("新密码与确认密码不一样", submit("x", "abcDEF12345!", "abcDEF12345?"));
        // None of the rejected submissions reached the server, so the stored password is still the
        // original.
        assertEquals("Zhang@san2024", server.server.user("zhangsan").get("userPwd").getAsString());
    }

    @Test
    public void eyeTogglesShowAndHideTheNewPassword() {
        open();
        screen.buttonPanel.newPwdToggle.performClick();
        // 0x81 is TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD, the masked form.
        // 0x90 is the TYPE_TEXT_VARIATION_VISIBLE_PASSWORD value. One click shows the password and
        // a second masks it again.
        assertEquals(0x90, ((EditText) screen.buttonPanel.newPwdEdit).getInputType());
        screen.buttonPanel.newPwdToggle.performClick();
        assertEquals(0x81, ((EditText) screen.buttonPanel.newPwdEdit).getInputType());
    }
}
