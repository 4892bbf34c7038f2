package app.ui3;

import android.log.L;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.call.ui.AbstractCallFragment;
import app.call.ui.VideoCellGroupClickListener;
import app.call.ui.VideoFragment;
import app.call.ui.VideoPageFactory;

import com.valvirex.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over five call pages built once. pageCount decides how many are exposed and starts at 1.
 */
public final class VideoPagerAdapter extends FragmentPagerAdapter {
    public VideoCellGroupClickListener videoCallback;
    public boolean muted;
    public String title;
    public int currentPosition;
    /** The layout key of the page shown now, handed to the layout info lookup; null until one is set. */
    public String currentKey;
    public final ArrayList<AbstractCallFragment> pages;
    public int pageCount = 1;
    /** The engine's last layout report: the remote videos. */
    public List<VideoInfo> layoutInfos = new ArrayList<>();
    /** The shared content's video, null while nothing is shared. */
    public VideoInfo contentInfo;

    /**
     * Page 0 shows every video, speaker first; gallery pages 1 to 4 show four each, so two or more
     * videos open as many gallery pages as they fill.
     */
    public final void applyLayoutInfos(List<VideoInfo> infos) {
        this.layoutInfos = infos;
        this.pageCount = infos.size() < 2 ? 1 : 1 + Math.min(4, (infos.size() + 3) / 4);
        for (int i = 0; i < this.pages.size(); i++) {
            int from = Math.min(infos.size(), (i - 1) * 4);
            ((VideoFragment) this.pages.get(i)).setLayoutInfos(i == 0 ? infos : infos.subList(from, Math.min(infos.size(), from + 4)));
        }
        // The current page's cells mark the local one again after the new layout.
        setMuted(this.muted);
        notifyDataSetChanged();
    }

    public final void applyContentInfo(VideoInfo content) {
        this.contentInfo = content;
        ((VideoFragment) this.pages.get(0)).showingContent = content != null;
    }

    /**
     * Only the page at currentPosition keeps the listener and the rest get null, so call again
     * after currentPosition changes.
     */
    public final void setVideoCallback(VideoCellGroupClickListener videoCallback) {
        L.i("VideoPagerAdapter", "setVideoCallback, callback : " + videoCallback);
        this.videoCallback = videoCallback;
        for (int i = 0; i < this.pages.size(); i++) {
            AbstractCallFragment callFragment = this.pages.get(i);
            if (i != this.currentPosition) {
                callFragment.listener = null;
            } else {
                callFragment.listener = videoCallback;
            }
        }
    }

    public VideoPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pages = new ArrayList<>();
        // Page 0 is a VideoFragment with args 0; pages 1 to 4 come from the factory.
        AbstractCallFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("args", 0);
        videoFragment.setArguments(bundle);
        this.pages.add(videoFragment);
        this.pages.add(VideoPageFactory.newInstance(1));
        this.pages.add(VideoPageFactory.newInstance(2));
        this.pages.add(VideoPageFactory.newInstance(3));
        this.pages.add(VideoPageFactory.newInstance(4));
        // Each page's index equals its list position, and each starts with a cleared view.
        for (int i = 0; i < this.pages.size(); i++) {
            this.pages.get(i).setIndex(i);
            this.pages.get(i).clearView();
        }
    }

    /**
     * Reports pageCount rather than pages.size(), so pages beyond it stay hidden.
     */
    @Override
    public final int getCount() {
        return this.pageCount;
    }

    @Override
    public final AbstractCallFragment getItem(int position) {
        return this.pages.get(position);
    }

    /**
     * Returns 0 when currentPosition is past the list or that page is null.
     */
    public final int getCurrentMode() {
        if (this.pages.size() <= this.currentPosition || this.pages.get(this.currentPosition) == null) {
            return 0;
        }
        return this.pages.get(this.currentPosition).getViewMode();
    }

    /**
     * There is no range check here, so currentPosition must point at an existing page.
     */
    public final VideoInfo getCurrentVideoInfo() {
        return this.pages.get(this.currentPosition).getVideoInfo();
    }

    public final void setMuted(boolean muted) {
        // The muted flag is stored even when no current page can receive it.
        this.muted = muted;
        if (this.pages.size() <= this.currentPosition || this.pages.get(this.currentPosition) == null) {
            return;
        }
        this.pages.get(this.currentPosition).setMuted(muted);
    }
}
