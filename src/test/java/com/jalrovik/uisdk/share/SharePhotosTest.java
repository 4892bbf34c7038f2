package com.jalrovik.uisdk.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import annotation.ShareAnimationListener;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.ShareContentView;
import com.jalrovik.uisdk.annotation.ShareImageView;
import com.jalrovik.uisdk.share.imageselector.ContentImageParams;
import com.jalrovik.uisdk.share.imageselector.ContentImageViewerActivity;
import com.jalrovik.uisdk.share.imageselector.ImageParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SharePhotosTest {

    @Test
    public void theViewerSendsThePhotosStillChosenBackToTheCallScreen() {
        ArrayList<ContentImageParams> images = new ArrayList<>();
        images.add(new ContentImageParams(new ImageParams(400, "/sdcard/a.jpg", 300, 0, "image/jpeg")));
        images.add(new ContentImageParams(new ImageParams(400, "/sdcard/b.jpg", 300, 90, "image/jpeg")));
        Intent open = new Intent().putExtra("ImageViewerActivity.DATA", images)
                .putExtra("ImageViewerActivity.INDEX", 1);
        ContentImageViewerActivity viewer = Robolectric.buildActivity(ContentImageViewerActivity.class, open).setup().get();
        assertEquals(2, viewer.pagerAdapter.getCount());
        assertEquals(1, viewer.currentIndex);

        // The shown photo (b) is unchosen, then the share button sends the rest.
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.action_select));
        assertEquals("1", viewer.badgeView.getText().toString());
        viewer.shareView.performClick();
        Intent sent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(XyCallActivity.class.getName(), sent.getComponent().getClassName());

        ActivityController<XyCallActivity> call = Robolectric.buildActivity(XyCallActivity.class).setup();
        call.newIntent(sent);
        assertEquals(1, call.get().z0.size());
        assertEquals("/sdcard/a.jpg", ((ImageParams) call.get().z0.get(0)).path);
    }

    @Test
    public void slidesWrapAtBothEndsAndTheDotsFollow() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        ShareContentView content = activity.C0;
        ShareImageView slides = content.f;
        for (int i = 0; i < 3; i++) {
            slides.addView(new View(activity));
        }
        slides.imageCount = 3;
        content.setImageCount(3);

        ShareAnimationListener next = new ShareAnimationListener(slides, 0);
        next.onAnimationEnd(null);
        next.onAnimationEnd(null);
        assertEquals(2, slides.currentIndex);
        next.onAnimationEnd(null);
        assertEquals(0, slides.currentIndex);
        new ShareAnimationListener(slides, 1).onAnimationEnd(null);
        assertEquals(2, slides.currentIndex);
        assertEquals(2, content.indicatorAdapter.selectedIndex);

        slides.showCurrent();
        assertEquals(View.VISIBLE, slides.getChildAt(2).getVisibility());
        assertEquals(View.GONE, slides.getChildAt(0).getVisibility());
    }
}
