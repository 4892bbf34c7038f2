/*
 * Keeps the call activity in step with the video pager. Selecting a page sets speaker layout for
 * page 0 and gallery layout for the others, and moves the adapter's index. It publishes the page
 * in the view model, refreshes the page fragment's roster and loading state, and decides whether
 * content switching is enabled. A one-shot flag lets the first settled scroll stand in for a
 * selection of page 0.
 */
package app.call.ui;

import android.log.L;

import androidx.viewpager.widget.ViewPager;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.utils.LayoutMode;

import app.ui3.VideoPagerAdapter;

public final class VideoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final XyCallActivity activity;
    /**
     * Starts true and is cleared after its first use, so the scroll path fires onPageSelected(0)
     * at most once per listener.
     */
    public boolean initialScrollPending;

    public VideoPageChangeListener(XyCallActivity activity) {
        super();
        this.activity = activity;
        initialScrollPending = true;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        L.i("XyCallActivity", "onPageScrolled:: " + initialScrollPending);
        // the first settled scroll reports the initial page as selected
        if (initialScrollPending && positionOffset == 0 && positionOffsetPixels == 0) {
            onPageSelected(0);
            initialScrollPending = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        androidx.activity.b.m("onPageSelected:: ", position, "XyCallActivity");
        final LayoutMode enumMode = position == 0 ? LayoutMode.MODE_SPEAKER : LayoutMode.MODE_GALLERY;
        activity.layoutMode = enumMode;
        VideoPagerAdapter adapter = activity.videoPagerAdapter;
        L.i("VideoPagerAdapter", "setCurrentIndex, index : " + position);
        // Layout and content info are reapplied only when the index actually changes, so a
        // repeated report of the same page does not rebuild it.
        if (adapter.currentPosition != position) {
            adapter.currentPosition = position;
            adapter.applyLayoutInfos(adapter.layoutInfos);
            adapter.applyContentInfo(adapter.contentInfo);
        }
        activity.videoViewModel.currentPage.setValue(position);
        AbstractCallFragment fragment = activity.videoPagerAdapter.getItem(position);
        // Only the first two pages get a roster update, and none while the activity's skip flag is
        // set.
        if (!activity.skipRosterUpdate && (position == 0 || position == 1)) {
            fragment.updateRoster(activity.roster, false);
        }
        fragment.releaseResources();
        fragment.showLoading();
        // Short-circuiting means page 0 is cast to VideoFragment only when position is 0.
        // Switching is enabled only when that page shows content and at least one content info
        // exists.
        final boolean enableSwitch = position == 0 && ((VideoFragment)fragment).showingContent && null != activity.contentInfos
            && activity.contentInfos.size() > 0 && activity.videoPagerAdapter.currentPosition == 0;
        activity.callMenuViewModel.contentSwitchEnabled.setValue(enableSwitch);
        activity.updatePageState();
        activity.refreshViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
