package app.call.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.view.VideoCell;
import com.valvirex.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The speaker page's cell group callback (SpeakerVideoListener kind 1) on the in-call screen. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerVideoListenerTest {
    static XyCallActivity screenWith(String... ids) {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        List<VideoInfo> videos = new ArrayList<>();
        for (String id : ids) {
            VideoInfo info = new VideoInfo();
            info.remoteID = id;
            videos.add(info);
        }
        activity.presenter.onVideoDataSourceChange(videos, true);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aTappedCellOfTheSpeakerPageIsSelectedAndShowsTheToolbars() {
        XyCallActivity activity = screenWith("sip:1001", "sip:1002");
        VideoCell second = ((VideoFragment) activity.F0.k(0)).speakerGroup.cells.get(1);

        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, activity.videoViewModel.selectedCell.d());
        assertEquals("sip:1002", activity.F0.currentKey);
        assertEquals(Boolean.TRUE, activity.R0.C.d());
        second.performClick();
        assertEquals(View.GONE, activity.G.getVisibility());
    }
}
