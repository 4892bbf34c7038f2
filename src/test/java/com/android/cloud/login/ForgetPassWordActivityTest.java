/*
 * Checks that asking for a reset code, while the stored BaseBO carries no account name, makes the
 * screen show the server's refusal as a toast.
 */
package com.android.cloud.login;

import com.android.cloud.basemodel.base.BaseBO;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerRule;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForgetPassWordActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void codeRequestWithNoSavedAccountToastsThatNoUserHasIt() {
        BaseBO session = c_2.y();
        session.account = ""; // users with no login of their own must not answer to it
        c_2.e0(session);
        ForgetPassWordActivity screen = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        screen.findViewById(R.id.btn_get_code).performClick();
        // No toast exists before the reply, so a non-null latest toast marks that the server has
        // answered.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("500::用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
