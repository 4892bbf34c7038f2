package gallery;

import androidx.viewpager.widget.ViewPager;

import com.jalrovik.uisdk.share.imageselector.ContentImageViewerActivity;

/**
 * Page changes of an image pager; kind 1 is the share viewer, which keeps the shown index and
 * redraws its select mark for that image.
 */
public final class GalleryPage extends ViewPager.SimpleOnPageChangeListener {
    public final int kind;
    public final Object target;

    public GalleryPage(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 1) {
            ContentImageViewerActivity activity = (ContentImageViewerActivity) target;
            activity.currentIndex = position;
            activity.invalidateOptionsMenu();
        }
    }
}
