/*
 * Tests the work page fragment hosted in a bare AppCompatActivity, after sign-in and after both
 * the full menu list and the user's common menus have loaded. The first test checks three things:
 * the first group's grid holds its menus plus a trailing more cell, tapping a menu starts the web
 * view with that menu's URL in the data extra, and the add cell after the common menus starts the
 * edit screen for a result that carries them. The second test runs that edit screen to add one
 * menu and remove another. It then checks the server's stored list and the page's reload.
 */
package com.android.cloud.worktop;

import android.content.Intent;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.yq.cloudtf.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkTopFragmentTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Passes the real cell view built by the adapter rather than null, so any click handler that
     * reads the clicked view gets one.
     */
    private static void click(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    @Test
    public void showsTheMenusOpensOneAndTheLastCellOpensTheMenuScreen() {
        server.signIn("zhangsan");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkTopFragment page = new WorkTopFragment();
        // commitNow attaches the fragment synchronously, so its view and binding exist before the
        // wait and the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ServerRule.await(() -> page.menuList != null && page.commonMenus != null);

        GridView menus = page.binding.listLayout.findViewById(R.id.Gv_Item);
        // Four cells means three menus from the first group plus one appended more cell, so
        // position 1 is a real menu and not the trailing cell.
        assertEquals(4, menus.getAdapter().getCount()); // the first group's three menus and "更多"
        click(menus, 1);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals("com.android.cloud.webviewkt.WebView", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("data").contains("https://server.example/app/meeting.html"));

        click(page.binding.myListLayout.findViewById(R.id.Gv_Item), 1); // the add cell after 通知公告
        Intent edit = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(WorkTopEditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("commonMenus").contains("通知公告"));
    }

    @Test
    public void editingAddsAndRemovesCommonMenusAndTheWorkPageShowsTheNewList() {
        server.signIn("zhangsan");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkTopFragment page = new WorkTopFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ServerRule.await(() -> page.menuList != null && page.commonMenus != null);
        click(page.binding.myListLayout.findViewById(R.id.Gv_Item), 1); // the add cell
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        // The edit screen is built from the exact intent the page started, so it receives the same
        // commonMenus extra.
        WorkTopEditActivity edit = Robolectric.buildActivity(WorkTopEditActivity.class, intent).setup().get();
        edit.findViewById(R.id.txt_edit).performClick();

        // getAsJsonArray hands back the server's own array for the user, so the waits below see
        // its later changes. They read it while holding the server's monitor because the edit
        // requests may change it concurrently.
        JsonArray mine = server.server.user("zhangsan").getAsJsonArray("myMenus");
        click(edit.listLayout.getChildAt(0).findViewById(R.id.Gv_Item), 1); // 视频会议, menu 2
        ServerRule.await(() -> { synchronized (server.server) { return mine.contains(new JsonPrimitive(2)); } });
        click(edit.myListLayout.findViewById(R.id.Gv_Item), 0); // 通知公告, menu 1
        ServerRule.await(() -> { synchronized (server.server) { return !mine.contains(new JsonPrimitive(1)); } });
        // The edit screen's result code 101 and the request code 100 are then passed to the page
        // by hand; after that the page is expected to reload its common menus down to the single
        // added one.
        assertEquals(101, shadowOf(edit).getResultCode());

        page.onActivityResult(100, 101, null);
        ServerRule.await(() -> page.commonMenus.size() == 1 && "视频会议".equals(page.commonMenus.get(0).getMenuName()));
    }
}
