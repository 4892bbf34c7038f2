/*
 * Tests the work page variant that shows each server menu group as a ViewPager page under a title
 * strip. open signs in and attaches the fragment synchronously to a plain activity. Each test
 * first calls e_2.P with an empty value for MY_COMMON_APP_MENU; with that, the add card is
 * expected visible and the common-menu card hidden. The second test passes a one-menu JSON list to
 * e_2.P under the same key before returning RESULT_OK from the edit screen. It expects the common
 * grid to reload from that list and to open that menu's URL.
 */
package com.android.cloud.worktop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.e_2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkTrxfFragmentTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private AppCompatActivity host;
    private WorkTrxfFragment page;

    /**
     * Used by both tests; host and page stay null until it runs.
     */
    private void open() {
        server.signIn("zhangsan");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = new WorkTrxfFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    /**
     * Looks the pager up through the host on each call; tests wait for its adapter to be set
     * before reading pages from it.
     */
    private ViewPager pager() {
        return host.findViewById(R.id.view_pager);
    }

    @Test
    public void showsTheServersMenuGroupsAsPagesAndOpensAMenu() {
        e_2.P("", "MY_COMMON_APP_MENU");
        open();
        ServerRule.await(() -> pager().getAdapter() != null);
        assertEquals(View.VISIBLE, host.findViewById(R.id.cd_common_menu_add).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.cd_common_menu).getVisibility());

        // The indicator's first child is expected to be a LinearLayout holding one TextView per
        // group, in server order, so child 1 is the second group.
        LinearLayout titles = (LinearLayout) ((android.view.ViewGroup) host.findViewById(R.id.magic_indicator)).getChildAt(0);
        assertEquals("办公应用", ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals("生活服务", ((TextView) titles.getChildAt(1)).getText().toString());
        // Clicking the second title is expected to move the pager to page index 1.
        titles.getChildAt(1).performClick();
        assertEquals(1, pager().getCurrentItem());

        // pages is read straight from the adapter. Page 0 is the first group's GridView with three
        // menus, and its cell 1 is the meeting menu.
        GridView office = (GridView) ((MenuPagerAdapter) pager().getAdapter()).pages.get(0);
        assertEquals(3, office.getAdapter().getCount());
        office.performItemClick(null, 1, 0);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.cloud.webviewkt.WebView", web.getComponent().getClassName());
        // The data extra is a JSON object, and the web view is expected to read its text and url
        // fields.
        JsonObject menu = JsonParser.parseString(web.getStringExtra("data")).getAsJsonObject();
        assertEquals("视频会议", menu.get("text").getAsString());
        assertEquals("https://server.example/app/meeting.html", menu.get("url").getAsString());
    }

    @Test
    public void addingAppsOpensTheEditScreenAndItsResultReloadsTheCommonMenus() {
        e_2.P("", "MY_COMMON_APP_MENU");
        open();
        host.findViewById(R.id.btn_add).performClick();
        Intent edit = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(WorkEditActivity.class.getName(), edit.getComponent().getClassName());

        // Set before the result arrives, because the result handler is expected to rebuild the
        // common grid from this value.
        e_2.P("[{\"menuName\":\"食堂菜单\",\"menuUrl\":\"https://server.example/app/canteen.html\"}]", "MY_COMMON_APP_MENU");
        // receiveResult delivers the result to the host, which routes it to the fragment that
        // started the edit screen.
        shadowOf(host).receiveResult(edit, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, host.findViewById(R.id.cd_common_menu).getVisibility());
        GridView common = host.findViewById(R.id.gv_my_app);
        assertEquals(1, common.getAdapter().getCount());
        common.performItemClick(null, 0, 0);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(web.getStringExtra("data").contains("canteen.html"));
    }
}
