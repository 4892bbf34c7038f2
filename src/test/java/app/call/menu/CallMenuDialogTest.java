/*
 * Tests the call screen's more and share menus, shown as CallMenuDialog grids on XyCallActivity.
 * The cases cover the settings item, the column count across a rotation, recording, audio-only,
 * the whiteboard stop prompt, and the photo and effects items. Tests that need a live call join
 * one through CallRule, which runs a MeetingServer around each test and hangs up any call left on.
 * The other tests build the activity directly.
 */
package app.call.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static server.InCall.tap;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import app.ui.util.DisplayUtils;
import server.InCall;

import vulture.module.call.sdk.CallSdkJni;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallMenuDialogTest {
    /**
     * The rule starts the meeting server before each test. Afterwards it leaves a call that the
     * engine still knows about, then stops the server.
     */
    @Rule
    public final CallRule call = new CallRule();

    /**
     * Finds a menu row by the text of its title view. It only sees rows currently attached to the
     * RecyclerView, and it fails the test when none matches.
     */
    public static View item(CallMenuDialog menu, int title) {
        RecyclerView list = menu.recyclerView;
        String text = list.getContext().getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text.equals(((TextView) child.findViewById(R.id.tv_menu_item)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /**
     * Builds the call screen, clicks the more button and idles the main looper, so the menu dialog
     * is showing when this returns.
     */
    public static XyCallActivity openMore() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        activity.findViewById(R.id.tv_call_more).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theSettingsItemClosesTheMenuAndOpensTheCallSettings() {
        XyCallActivity activity = openMore();
        CallMenuDialog menu = activity.moreMenu;
        assertTrue(menu.isMenuShowing());
        // In portrait the grid has 4 columns, and all 10 items are laid out as children.
        assertEquals(4, ((GridLayoutManager) menu.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(10, menu.recyclerView.getChildCount());

        item(menu, R.string.more_setting).performClick();
        // Idling runs the work the click queued, after which the menu is expected to be closed and
        // the settings fragment added.
        ShadowLooper.idleMainLooper();

        assertFalse(menu.isMenuShowing());
        assertEquals(Boolean.FALSE, activity.callMenuViewModel.E.getValue());
        assertTrue(activity.Z0.isAdded());
    }

    @Test
    public void turningThePhoneWithTheMoreMenuOpenKeepsTheScreenAndItsMenuInSixColumns() {
        ActivityController<XyCallActivity> screen = InCall.join("9007101");
        XyCallActivity activity = screen.get();
        tap(activity.findViewById(R.id.tv_call_more));
        CallMenuDialog menu = activity.moreMenu;
        // Switching to landscape and calling configurationChange keeps the same activity instance,
        // so the open menu survives and lays itself out in 6 columns.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        ShadowLooper.idleMainLooper();
        assertSame(activity, screen.get());
        assertTrue(menu.isMenuShowing());
        assertEquals(6, ((GridLayoutManager) menu.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(DisplayUtils.dpToPx(50), activity.K0.getLayoutParams().height);
    }

    @Test
    public void theRecordItemStaysRunningWhileRecordingSoARecordingStopsAndStartsAgainAndAudioOnlySwitchesTheCallMode() {
        XyCallActivity activity = call.join("9007100");
        // Start, stop, start: the engine's report of each reaches callMenuViewModel.o, and 录制 shows it running.
        for (boolean recording : new boolean[]{true, false, true}) {
            tap(activity.findViewById(R.id.tv_call_more));
            tap(item(activity.moreMenu, R.string.more_record));
            server.ServerRule.await(() -> recording == Boolean.TRUE.equals(activity.callMenuViewModel.o.getValue()));
            // The menu is reopened after the wait to read the record row's progress bar, and it is
            // dismissed below so the next pass opens it afresh.
            tap(activity.findViewById(R.id.tv_call_more));
            assertEquals(recording ? View.VISIBLE : View.GONE,
                    item(activity.moreMenu, R.string.more_record).findViewById(R.id.pb_menu_item).getVisibility());
            activity.moreMenu.dismiss();
        }

        tap(activity.findViewById(R.id.tv_call_more));
        tap(item(activity.moreMenu, R.string.more_audio_only));
        // callIndex looks up the engine's index for this number, and callModes holds 1 under that
        // index once audio-only is applied.
        int callIndex = CallRule.callIndex("9007100");
        server.ServerRule.await(() -> Integer.valueOf(1).equals(CallSdkJni.callModes.get(callIndex)));
        assertTrue(activity.callMenuViewModel.f());
    }

    @Test
    public void withAWhiteboardSharedTheWhiteboardItemAsksToStopItFirst() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        // With a whiteboard marked on and f set to false, the share menu shows 2 items.
        activity.callMenuViewModel.whiteboardOn.setValue(true);
        activity.callMenuViewModel.f.setValue(false);
        activity.findViewById(R.id.tv_call_share).performClick();
        ShadowLooper.idleMainLooper();
        CallMenuDialog menu = activity.shareMenu;
        assertEquals(2, menu.recyclerView.getChildCount());

        item(menu, R.string.share_white_board).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.button_text_whiteboard_stop),
                ((TextView) alert.findViewById(R.id.txt_title)).getText().toString());
        // The negative button closes the prompt and leaves F at FALSE.
        alert.findViewById(R.id.btn_neg).performClick();
        assertFalse(alert.isShowing());
        assertEquals(Boolean.FALSE, activity.callMenuViewModel.F.getValue());
    }

    @Test
    public void thePhotoItemOpensTheChooserEachTimeOnceStorageIsAllowedAndTheEffectsItemTheEffectsPanel() {
        XyCallActivity activity = call.join("9007102");
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The two passes check that the chooser opens every time, not only on the first tap.
        for (int i = 0; i < 2; i++) {
            tap(activity.findViewById(R.id.tv_call_share));
            tap(item(activity.shareMenu, R.string.button_share_image));
            android.content.Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("com.jalrovik.uisdk.share.imageselector.MultipleImageChooserForShareImgActivity", chooser.getComponent().getClassName());
        }
        // With the permission already granted, no galleryPermission fragment was added.
        assertNull(activity.p().findFragmentByTag("galleryPermission"));

        // Calling E(62, null) and then idling is expected to add the effects panel.
        activity.E(62, null);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.effectsPanel.isAdded());
    }
}
