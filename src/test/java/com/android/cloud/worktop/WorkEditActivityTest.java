/*
 * Drives the menu-editing screen under Robolectric, with ServerRule providing the server and the
 * sign-in. The test waits until two menu group rows are laid out, then clicks cell 1 of the first
 * group twice. The first click is expected to put that menu into the MY_COMMON_APP_MENU value and
 * show the common grid with one cell. The second click is expected to leave an empty JSON array
 * and an empty grid, so one click both adds and removes.
 */
package com.android.cloud.worktop;

import android.app.Activity;
import android.widget.GridView;

import com.android.cloud.worktop.adapter.WorkTypeViewHolder;
import com.bumptech.glide.e_2;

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
public class WorkEditActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void tapsOnTheServersMenusAddAndRemoveCommonMenus() {
        e_2.P("", "MY_COMMON_APP_MENU");
        server.signIn("zhangsan");
        WorkEditActivity screen = Robolectric.buildActivity(WorkEditActivity.class).setup().get();
        // findViewHolderForAdapterPosition(0) below returns null until the rows exist, so the wait
        // covers both the adapter and the two children.
        ServerRule.await(() -> screen.menuGroups.getAdapter() != null && screen.menuGroups.getChildCount() == 2);
        // The screen is expected to report RESULT_OK as soon as it opens, before any edit.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(android.view.View.GONE, screen.commonGrid.getVisibility());

        WorkTypeViewHolder office = (WorkTypeViewHolder) screen.menuGroups.findViewHolderForAdapterPosition(0);
        assertEquals("办公应用", office.typeView.getText().toString());
        GridView grid = office.gridView;
        grid.performItemClick(null, 1, 0);
        assertTrue(((String) e_2.j("", "MY_COMMON_APP_MENU")).contains("视频会议"));
        assertEquals(1, screen.commonGrid.getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, screen.commonGrid.getVisibility());

        grid.performItemClick(null, 1, 0);
        assertEquals("[]", e_2.j("", "MY_COMMON_APP_MENU"));
        assertEquals(0, screen.commonGrid.getAdapter().getCount());
    }
}
