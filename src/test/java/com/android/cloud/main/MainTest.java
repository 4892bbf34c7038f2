/*
 * Checks the Main activity's four-tab bar and its pager under Robolectric. Each test builds Main,
 * selects tabs through tabLayout, and then checks three things: title colours, the pager position,
 * and what the application starts next or which page view exists under the fragment tag "f" plus
 * the position. openWithToken puts a token on the session and only creates the activity. Tests
 * that need real pages sign in through the ServerRule, call setup(), and idle the main looper
 * after each selection.
 */
package com.android.cloud.main;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.cloud.basemodel.base.BaseBO;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab bar (the pages are other parts' fragments, made when the pager lays out). */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * JUnit makes a new test-class instance per test, so each test gets its own ServerRule and its
     * own signed-in state.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    private Main main;

    /**
     * Reads the Txt_Item text view inside the tab's custom view. A position with no tab, or a tab
     * with no custom view, throws, so callers only pass positions 0 to 3.
     */
    private TextView title(int position) {
        return main.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.Txt_Item);
    }

    /**
     * Sets the token on the session returned by c_2.y() and passes it to c_2.e0 before creating
     * Main, so onCreate already sees it. An empty token is how the login-required path is reached.
     */
    private void openWithToken(String token) {
        BaseBO session = c_2.y();
        session.token = token;
        c_2.e0(session);
        main = Robolectric.buildActivity(Main.class).create().get();
    }

    @Test
    public void tabsShowTheirTitlesWithTheFirstSelected() {
        openWithToken("t");
        assertEquals(4, main.tabLayout.getTabCount());
        assertEquals("工作台", title(0).getText().toString());
        assertEquals("我的", title(3).getText().toString());
        assertEquals(main.getColor(R.color.baselib_bottom_tab_color), title(0).getCurrentTextColor());
        assertEquals(main.getColor(R.color.baselib_bottom_tab_color_defalt), title(3).getCurrentTextColor());
    }

    @Test
    public void selectingATabRecoloursItAndTheLastOne() {
        openWithToken("t");
        TabLayout.Tab my = main.tabLayout.getTabAt(3);
        // Selecting tab 3 with a token swaps the two colours and moves the pager to page 3. No
        // activity is started, unlike the empty-token case below.
        main.tabLayout.selectTab(my);
        assertEquals(main.getColor(R.color.baselib_bottom_tab_color), title(3).getCurrentTextColor());
        assertEquals(main.getColor(R.color.baselib_bottom_tab_color_defalt), title(0).getCurrentTextColor());
        assertEquals(3, main.pager.getCurrentItem());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tabsBeyondTheFirstNeedALogin() {
        openWithToken("");
        // With an empty token, selecting tab 1 starts the login screen; the intent is read from
        // the application's queue of started activities.
        main.tabLayout.selectTab(main.tabLayout.getTabAt(1));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.cloud.login.LoginActivity", login.getComponent().getClassName());
    }

    @Test
    public void everyTabHostsAPageWithAView() {
        server.signIn("zhangsan");
        // setup() runs create, start and resume, which the pager needs before it can lay out its
        // pages.
        main = Robolectric.buildActivity(Main.class).setup().get();
        for (int i = 0; i < 4; i++) {
            main.tabLayout.selectTab(main.tabLayout.getTabAt(i));
            // Runs the work posted by the selection before the page is looked up by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            // Main.PAGES[i] is the failure message, so a failing assertion names the page at that
            // position.
            assertNotNull(Main.PAGES[i], main.getSupportFragmentManager().findFragmentByTag("f" + i).getView());
        }
    }

    @Test
    public void eachPublicAccountTabShowsItsOwnEmbeddedPage() {
        server.signIn("zhangsan");
        main = Robolectric.buildActivity(Main.class).setup().get();
        // Both tabs are visited before either is checked, so the check also proves that selecting
        // tab 2 left tab 1's embedded page in place.
        for (int i = 1; i <= 2; i++) {
            main.tabLayout.selectTab(main.tabLayout.getTabAt(i));
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 1; i <= 2; i++) {
            ViewGroup frame = main.getSupportFragmentManager().findFragmentByTag("f" + i).getView().findViewById(R.id.lay_frame);
            // Exactly one child means the page was embedded, and embedded only once.
            assertEquals("tab " + i, 1, frame.getChildCount());
        }
        ViewGroup tab = (ViewGroup) main.getSupportFragmentManager().findFragmentByTag("f2").getView();
        // Heights above zero show the refresh layout and the frame were actually laid out, not
        // just inflated.
        assertTrue(tab.findViewById(R.id.swiperefreshlayout).getHeight() > 0 && tab.findViewById(R.id.lay_frame).getHeight() > 0);
    }

    @Test
    public void aRecreatedMainComesBackOnItsTabHoldingOnePage() {
        server.signIn("zhangsan");
        // Tab 2 is selected and the looper idled so its page exists before recreate() runs the
        // destroy and re-create cycle.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        controller.get().tabLayout.selectTab(controller.get().tabLayout.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, the pager and the tab bar must both be back on position 2.
        assertEquals(2, main.pager.getCurrentItem());
        assertEquals(2, main.tabLayout.getSelectedTabPosition());
        ViewGroup frame = main.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.lay_frame);
        // A single child in the restored frame means the page was not embedded a second time on
        // top of the restored one.
        assertEquals(1, frame.getChildCount());
    }
}
