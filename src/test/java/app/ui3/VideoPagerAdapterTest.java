package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.call.ui.VideoCellGroupClickListener;
import app.call.ui.VideoFragment;
import app.call.ui.VideoPageFactory;

import com.jalrovik.uisdk.XyCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPagerAdapterTest {

    @Test
    public void callScreenPagerShowsOnlyPageCountPagesAndOnlyTheCurrentPageGetsTheCellListener() {
        VideoPagerAdapter pager = Robolectric.buildActivity(XyCallActivity.class).setup().get().F0;
        assertEquals(1, pager.getCount());
        assertTrue(pager.getItem(0) instanceof VideoFragment);
        assertEquals(4, ((VideoPageFactory) pager.getItem(4)).pageIndex);
        pager.pageCount = 3;
        assertEquals(3, pager.getCount());

        VideoCellGroupClickListener listener = view -> { };
        pager.currentPosition = 2;
        pager.setVideoCallback(listener);
        assertSame(listener, pager.pages.get(2).listener);
        pager.currentPosition = 0;
        pager.setVideoCallback(listener);
        assertSame(listener, pager.pages.get(0).listener);
        assertNull(pager.pages.get(2).listener);
    }
}
