/*
 * Unit tests for static helper classes, run under Robolectric so the app context and
 * SharedPreferences are available. They cover a digest of a fixed string, fresh header and
 * parameter maps per call, a pinyin conversion used to sort names by first letter, and a saved
 * session. That session keeps its user id while its token follows the login_token preference.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.cloud.basemodel.base.BaseBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import base.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    @Test
    public void md5OfAKnownString() {
        // The expected value is the standard MD5 digest of "abc" in lowercase hex, which pins the
        // output format as well as the algorithm.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", d_2.L("abc"));
    }

    @Test
    public void eachRequestGetsNewParamsAndHeaderMaps() {
        HashMap<String, String> headers = e_2.p();
        headers.put("Authorization", "token-1");
        e_2.q().put("username", "zhang");

        // Changes made to returned maps must not show in later calls: the Authorization entry is
        // absent and the params map is empty again.
        assertFalse(e_2.p().containsKey("Authorization"));
        assertFalse(e_2.y().containsKey("Authorization"));
        assertEquals("application/json;charset=UTF-8", e_2.y().get("Content-Type"));
        assertEquals(0, e_2.q().size());
    }

    @Test
    public void pinyinOfChineseNamesSortsContacts() {
        assertEquals("zhangsan", f_2.D("张三"));
        List<String> names = new ArrayList<>(Arrays.asList("王五", "张三", "李四", "Amy"));
        names.sort(Comparator.comparing(name -> f_2.D(name).substring(0, 1).toUpperCase()));
        assertEquals(Arrays.asList("Amy", "李四", "王五", "张三"), names);
    }

    @Test
    public void theSavedSessionLosesItsTokenWhenLoginTokenIsRemoved() {
        BaseBO bo = c_2.y();
        bo.token = "t-1";
        bo.userId = "u-1";
        c_2.e0(bo);
        assertEquals("t-1", c_2.y().token);

        // Only login_token is removed from the cloudTf preferences; the reread session is expected
        // to come back with an empty token and the user id unchanged.
        AppHolder.context.getSharedPreferences("cloudTf", 0).edit().remove("login_token").commit();
        BaseBO after = c_2.y();
        assertEquals("", after.token);
        assertEquals("u-1", after.userId);
    }
}
