/*
 * Drives the call screen's effects panel under Robolectric and checks that beauty, filter and
 * background choices flow between the panel, its pages and the static engine state in
 * NativeDataSourceManager. Saved choices live in static fields of BeautyStateStore, so a test
 * would start from what the previous one left unless the @After clears them. The second test keeps
 * one meeting server for two calls in turn. It joins, chooses and leaves before the next join,
 * then reads the background check from the second call's page.
 */
package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.beauty.BeautyStateStore;
import app.effect.FilterEffectFragment;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.effect.beauty.BeautyEffectSaveModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.InCall;
import server.MeetingServer;
import server.ServerRule;
import vulture.module.call.nativemedia.NativeDataSourceManager;

@RunWith(RobolectricTestRunner.class)
public class EffectsPanelTest {

    @After
    public void forgetSavedChoices() {
        // These fields are static, so without clearing them a choice saved in one test would open
        // the next test's panel on it.
        BeautyStateStore.saveModel = null;
        BeautyStateStore.filterEffectSaveModel = null;
        BeautyStateStore.savedItem = null;
    }

    static PopupPanel openPanel(XyCallActivity activity) {
        activity.showEffects(true);
        // Idling runs whatever showEffects posted to the main looper, so the panel and its pages
        // are built by the time the caller reads effectsPanel.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.effectsPanel;
    }

    @Test
    public void theBeautyPageComesBackWithTheSavedChoiceAndLevel() {
        BeautyEffectSaveModel saved = new BeautyEffectSaveModel();
        saved.name = "Whiten";
        // With Whiten saved at 40, the panel must open on the beauty tab with the bar at that
        // level and enabled.
        saved.params.put("Whiten", 40);
        BeautyStateStore.saveModel = saved;

        PopupPanel panel = openPanel(Robolectric.buildActivity(XyCallActivity.class).setup().get());
        assertTrue(panel.binding.tabBeauty.isSelected());
        assertEquals(40, panel.binding.seekbarView.seekBar.getProgress());
        assertTrue(panel.binding.seekbarView.seekBar.isEnabled());
    }

    @Test
    public void aChosenFilterReachesTheEngineAtTheBarsLevelAndTheCompareButtonShowsItOffAndTheBackgroundCheckFollowsTaps() throws Exception {
        MeetingServer server = MeetingServer.start();
        // The finally block stops the server even when an assertion fails, so a later test can
        // start its own.
        try {
            PopupPanel panel = openPanel(InCall.join("9004003").get());
            chooseFilter(panel);
            // The call must have ended before the next join begins.
            InCall.leave();
            // The next call's panel shows the kept background (blur) as the one chosen.
            PopupPanel next = openPanel(InCall.join("9004004").get());
            InCall.tap(next.binding.tabObdeFen);
            app.obdefen.ObdeFenEffectFragment backgrounds = (app.obdefen.ObdeFenEffectFragment) next.pages[2];
            // The rows are only bound after the list's data arrives, so the test runs the main
            // looper until row 2 exists.
            ServerRule.await(() -> backgrounds.recyclerView.findViewHolderForAdapterPosition(2) != null);
            // Row 1 was the last row tapped in chooseFilter, and it is still checked in the new
            // call.
            assertOnlyChecked(backgrounds.recyclerView, 1);
            InCall.leave();
        } finally {
            server.stop();
        }
    }

    static void chooseFilter(PopupPanel panel) {
        panel.binding.tabFilter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterEffectFragment filters = (FilterEffectFragment) panel.pages[1];
        // Before a filter is chosen the level bar is disabled.
        assertFalse(panel.binding.seekbarView.seekBar.isEnabled());

        // The click on row 2 must choose Natural and send it to the engine at the bar's starting
        // level, 60.
        filters.mRvEffect.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Natural", filters.saveModel.name);
        assertEquals(60, panel.binding.seekbarView.seekBar.getProgress());
        assertEquals(Integer.valueOf(60), NativeDataSourceManager.videoEffects.get("Natural"));
        // Moving the bar to 30 updates both the saved choice and the engine, with no extra step.
        panel.binding.seekbarView.seekBar.setProgress(30);
        assertEquals(30, filters.saveModel.params.get("Natural"));
        assertEquals(Integer.valueOf(30), NativeDataSourceManager.videoEffects.get("Natural"));

        long now = SystemClock.uptimeMillis();
        // Only the down is sent, so the finger stays on the compare button and the engine holds
        // FilterNone at 0.
        panel.binding.ivEffectsCompare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(Boolean.TRUE, panel.viewModel.touching.getValue());
        assertEquals(Integer.valueOf(0), NativeDataSourceManager.videoEffects.get("FilterNone"));

        panel.binding.tabObdeFen.performClick();
        // The background page has no level to adjust, so its bar row is hidden entirely.
        assertEquals(View.GONE, panel.binding.llAdjust.getVisibility());
        // The first bundled background (item 2, after none and blur) reaches the engine.
        app.obdefen.ObdeFenEffectFragment backgrounds = (app.obdefen.ObdeFenEffectFragment) panel.pages[2];
        server.ServerRule.await(() -> backgrounds.recyclerView.findViewHolderForAdapterPosition(2) != null);
        // Before any tap, row 0 is the checked row.
        assertOnlyChecked(backgrounds.recyclerView, 0);
        // The tap goes through the window rather than performClick, so the row must be shown and
        // not covered by another view.
        server.InCall.tap(((app.obdefen.EffectViewHolder) backgrounds.recyclerView.findViewHolderForAdapterPosition(2)).itemLayout);
        // Tapping row 2 sets the engine's obdeFenMode to 2.
        assertEquals(2, NativeDataSourceManager.obdeFenMode);
        assertOnlyChecked(backgrounds.recyclerView, 2);
        // Row 1 is left chosen so that the next call's panel can be checked for it.
        server.InCall.tap(((app.obdefen.EffectViewHolder) backgrounds.recyclerView.findViewHolderForAdapterPosition(1)).itemLayout);
        assertOnlyChecked(backgrounds.recyclerView, 1);
    }

    /** Of the shown background rows, only the chosen one shows the check. */
    static void assertOnlyChecked(androidx.recyclerview.widget.RecyclerView rows, int chosen) {
        // Only attached children are checked, so rows outside the list's shown area are not.
        for (int i = 0; i < rows.getChildCount(); i++) {
            app.obdefen.EffectViewHolder row = (app.obdefen.EffectViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            // The message names the adapter position, so a failure says which row showed the wrong
            // state.
            assertEquals("row " + row.getAdapterPosition(), row.getAdapterPosition() == chosen ? View.VISIBLE : View.GONE, row.borderView.getVisibility());
        }
    }
}
