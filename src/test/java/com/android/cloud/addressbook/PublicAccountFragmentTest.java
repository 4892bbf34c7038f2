/*
 * Hosts PublicAccountFragment in a bare AppCompatActivity, the way a tab of the main screen holds
 * it, then checks its web page, pull to refresh and the clicks that start other screens. open
 * commits the fragment at once and runs the main looper so pending work lands. It then reads the
 * page view from AddressBookXFDJFragment.host, a static the tests expect to point at the fragment
 * now shown. Started intents are read from the application's shadow, except for the scan screen,
 * which the host activity starts for a result.
 */
package com.android.cloud.addressbook;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.cloud.addressbook.xfdj.AddressBookXFDJActivity;
import com.android.cloud.addressbook.xfdj.AddressBookXFDJFragment;
import com.android.cloud.addressbook.xfdj.AddressSearchXFDJActivity;
import com.android.yq.cloudtf.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.webview.WebViewFragment;
import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicAccountFragmentTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private View page;

    /** Shows the page as a tab of the main screen holds it. */
    private void open() {
        server.signIn("zhangsan");
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PublicAccountFragment("公众号")).commitNow();
        // commitNow creates the view, but work posted during creation runs only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        page = AddressBookXFDJFragment.host.getView();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheFollowedAccountsPageUnderItsTitle() {
        open();
        WebViewFragment web = (WebViewFragment) AddressBookXFDJFragment.host.getChildFragmentManager()
                .findFragmentById(R.id.lay_frame);
        assertEquals("https://app.portal.example/gzh/#/publicAccountFollowed", web.ninePalaces.getUrl());
        // As a tab, the page hides the back button and the search bar and shows the title passed
        // to the constructor.
        assertEquals(View.GONE, page.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_search).getVisibility());
        assertEquals("公众号", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void pullToRefreshAsksTheServerAndEndsTheIndicator() throws Exception {
        open();
        SwipeRefreshLayout refresh = page.findViewById(R.id.swiperefreshlayout);
        // setRefreshing alone does not call the refresh listener. The listener is therefore taken
        // from SwipeRefreshLayout's private mListener field by reflection and called by hand.
        refresh.setRefreshing(true);
        // the listener a finished pull calls
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        ServerRule.await(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void titleBarAndHeaderClicksOpenTheirPages() {
        open();
        page.findViewById(R.id.iv_search).performClick();
        // Each nextStarted call takes the next intent off the application's queue, so the checks
        // must follow the order of the clicks.
        assertEquals(AddressSearchXFDJActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.findViewById(R.id.img_common).performClick();
        assertEquals(AddressBookXFDJActivity.class.getName(), nextStarted().getComponent().getClassName());

        page.findViewById(R.id.tv_address_gzh).performClick();
        Intent help = nextStarted();
        assertEquals("com.android.cloud.webviewkt.WebView", help.getComponent().getClassName());
        assertTrue(help.getStringExtra("data").contains("常见问题"));

        page.findViewById(R.id.tv_address_book).performClick();
        // The scan screen is started for a result by the host activity, so its intent is read from
        // that activity's shadow rather than the application's.
        assertEquals("com.android.cloud.baselibrary.utils.scan.ScanActivity",
                shadowOf(AddressBookXFDJFragment.host.getActivity()).getNextStartedActivityForResult().intent
                        .getComponent().getClassName());
    }
}
