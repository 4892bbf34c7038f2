/*
 * Runs MicLevelTask and CallUiTask against an XyCallActivity. While muted, a mic level shows an
 * open-mic hint only past a threshold, and levels set the drawables of activity.z and the float
 * bar's icon. Refreshes show the float mic bar only while neither the toolbar nor a menu covers
 * it.
 */
package app.call.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.view.floatmic.FloatMicView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MicLevelTaskTest {

    @Test
    public void talkingIntoAMutedMicAbove70dBAsksToOpenItAndUnmutedLevelsDriveTheIcons() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        FloatMicView bar = activity.a1;
        // The float bar is made visible first so that its hint and icon can be checked.
        bar.setFloatVisible(true, true);

        new MicLevelTask(activity, 6500, true).run();
        assertEquals(View.GONE, bar.portAudioText.getVisibility());

        // 6500 left the hint hidden and 6550 shows it, so the threshold lies between them. The
        // level still reaches activity.z while muted.
        new MicLevelTask(activity, 6550, true).run();
        assertEquals(View.VISIBLE, bar.portAudioText.getVisibility());
        assertEquals(activity.getString(R.string.str_open_mic_speak), bar.portAudioText.getText().toString());
        assertEquals(6550, activity.z.getDrawable().getLevel());

        new MicLevelTask(activity, 4200, false).run();
        assertEquals(4200, bar.portImage.getDrawable().getLevel());
        assertEquals(4200, activity.z.getDrawable().getLevel());
    }

    @Test
    public void floatRefreshShowsTheMicBarOnlyWhileNoToolbarOrMenuCoversIt() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        activity.callMenuViewModel.audioState.setValue(Boolean.TRUE);
        activity.callMenuViewModel.i(true);
        new CallUiTask(activity, 4).run();
        // With audioState TRUE and i(true), the refresh with code 4 keeps the bar hidden.
        assertFalse(activity.a1.visible);

        // Code 0 hides the toolbar, so the next refresh shows the bar with the mic's mute state.
        new CallUiTask(activity, 0).run();
        new CallUiTask(activity, 4).run();
        assertTrue(activity.a1.visible);
        assertTrue(activity.a1.muted);

        activity.callMenuViewModel.E.setValue(Boolean.TRUE);
        new CallUiTask(activity, 4).run();
        assertFalse(activity.a1.visible);
    }
}
