/*
 * Opens UserInfoPageActivity for the id in the userId extra and checks what it shows and what it
 * starts against the ServerRule server. The tests reach the page three ways: from the settings
 * screen's own user row, from a user id as the address list passes it, and from an id the server
 * does not know. A call needs both the CALL_PHONE permission and an app to take it, and each
 * missing piece leaves its own toast.
 */
package com.android.cloud.addressbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.cloud.setting.SettingActivity;
import com.android.yq.cloudtf.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerRule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoPageActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private UserInfoPageActivity page;

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void open(String userId) {
        server.signIn("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoPageActivity.class).putExtra("userId", userId);
        page = Robolectric.buildActivity(UserInfoPageActivity.class, intent).setup().get();
    }

    @Test
    public void theSettingsUserRowShowsTheOwnUser() {
        server.signIn("lisi");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView name = settings.findViewById(R.id.tv_user_name);
        ServerRule.await(() -> name.getText().toString().equals("李四"));
        name.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent the settings row started is reused as it is, so the page gets whatever extras
        // the settings screen put in.
        page = Robolectric.buildActivity(UserInfoPageActivity.class, opened).setup().get();
        assertEquals("李四", text(R.id.tv_user_name));
        assertEquals("办公室 / 信息中心", text(R.id.tv_user_dept));
        assertEquals("lisi@server.example", text(R.id.tv_user_email));
    }

    @Test
    public void aUserFromTheListIsAskedForAndDialedOnlyWithThePermission() {
        open("502");
        ServerRule.await(() -> page.info != null);
        assertEquals("李四", text(R.id.tv_user_name));
        page.findViewById(R.id.tv_user_mobile).performClick();
        // Without CALL_PHONE, the click only toasts and starts nothing.
        assertEquals("没有设置拨打电话的权限！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        page.findViewById(R.id.tv_user_mobile).performClick();
        Intent call = shadowOf(page).getNextStartedActivity();
        // With the permission, the page calls the number directly through ACTION_CALL rather than
        // opening the dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        page.findViewById(R.id.tv_user_email).performClick();
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"lisi@server.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a phone with no dialer
        page.findViewById(R.id.tv_user_mobile).performClick();
        // With activity checking on, the call intent finds no app, and the page answers with a
        // second toast instead.
        assertEquals("没有可拨打电话的应用！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownUserIsToldAndItsButtonClosesThePage() {
        open("999");
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog passes its button clicks through a Handler, so the main looper must run
        // before the page finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // The page finishes with RESULT_OK even though the user was not found.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
