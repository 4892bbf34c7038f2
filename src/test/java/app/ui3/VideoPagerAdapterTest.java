/*
 * Covers the call screen's VideoPagerAdapter. One test sets the adapter's fields directly:
 * pageCount drives the count, and setVideoCallback gives the cell listener only to the page at
 * currentPosition. Two tests run a real call against a MeetingServer and feed rosters, face
 * reports and mute events through CallSdkJni. They then read the cells of the speaker page (0) and
 * the gallery page (1), taking micMark's drawable as the local mic mark.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.call.ui.VideoCellGroupClickListener;
import app.call.ui.VideoFragment;
import app.call.ui.VideoPageFactory;

import com.jalrovik.uisdk.XyCallActivity;
import com.valvirex.module.call.data.RemoteUri;
import com.valvirex.sdk.model.ConfMgmtState;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.Roster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.InCall;
import server.MeetingServer;
import server.ServerRule;
import vulture.module.call.sdk.CallSdkJni;
import vulture.module.call.sdk.CallSdkJniListener;

@RunWith(RobolectricTestRunner.class)
public class VideoPagerAdapterTest {

    @Test
    public void callScreenPagerShowsOnlyPageCountPagesAndOnlyTheCurrentPageGetsTheCellListener() {
        VideoPagerAdapter pager = Robolectric.buildActivity(XyCallActivity.class).setup().get().videoPagerAdapter;
        // A freshly set up call screen reports one page.
        assertEquals(1, pager.getCount());
        assertTrue(pager.getItem(0) instanceof VideoFragment);
        // getItem(4) still builds a page even though the count is 1, and that page keeps its
        // position as pageIndex.
        assertEquals(4, ((VideoPageFactory) pager.getItem(4)).pageIndex);
        pager.pageCount = 3;
        assertEquals(3, pager.getCount());

        VideoCellGroupClickListener listener = view -> { };
        pager.currentPosition = 2;
        // The listener goes to the page at currentPosition, here page 2.
        pager.setVideoCallback(listener);
        assertSame(listener, pager.pages.get(2).listener);
        pager.currentPosition = 0;
        pager.setVideoCallback(listener);
        assertSame(listener, pager.pages.get(0).listener);
        // Setting it again with page 0 current clears it from page 2, the former current page.
        assertNull(pager.pages.get(2).listener);
    }

    /** The engine's roster of count participants, the second of them this side (the user's SOFT uri). */
    private static CallSdkJniListener.PostRosterInfo roster(int count) {
        // Ids run from 1 to count. Every id except 2 gets "sip:100" plus the id, so id 3 gets
        // sip:1003.
        CallSdkJniListener.PostRosterInfo info = new CallSdkJniListener.PostRosterInfo();
        for (int i = 1; i <= count; i++) {
            Roster roster = new Roster();
            roster.participantId = i;
            roster.deviceId = i == 2 ? RemoteUri.generateUri(NemoSDK.getInstance().getUserId(), "SOFT") : "sip:100" + i;
            info.rosters.add(roster);
        }
        return info;
    }

    @Test
    public void aPageShownMarksTheLocalCellWhileTheMicIsMutedDropsItsFacePlatesAndPutsNoCoverOverTheContentItShows() throws Exception {
        MeetingServer server = MeetingServer.start();
        try {
            XyCallActivity activity = InCall.join("9007300").get();
            CallSdkJniListener.PostRosterInfo info = roster(5);
            // The cells are laid out asynchronously, so the test waits for all five on the speaker
            // page.
            CallSdkJni.postRoster(info);
            VideoFragment speaker = (VideoFragment) activity.videoPagerAdapter.getItem(0);
            ServerRule.await(() -> speaker.cellGroup.cells.size() == 5);
            // One face on participant 1 adds a child to cell 0, bringing it to three.
            CallSdkJni.detectFaces("{\"participantId\":1,\"type\":2,\"callUri\":\"sip:1001\",\"positionVec\":[{\"faceId\":7,\"x\":40,\"y\":40,\"width\":80,\"height\":80}]}");
            ServerRule.await(() -> speaker.cellGroup.cells.get(0).getChildCount() == 3);
            // With G(true), the gallery page's cell 1 (the local SOFT participant) gets a left
            // drawable on its name, and cell 0 gets none.
            activity.G(true);
            activity.pager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            VideoFragment gallery = (VideoFragment) activity.videoPagerAdapter.getItem(1);
            assertNotNull(gallery.cellGroup.cells.get(1).nameView.getCompoundDrawables()[0]);
            assertNull(gallery.cellGroup.cells.get(0).nameView.getCompoundDrawables()[0]);
            // Participant 3 shares content: the engine's layout gives the speaker page its video.
            info.contentSenderPid = 3;
            // Reposting the same roster with a content sender sets the adapter's contentInfo.
            CallSdkJni.postRoster(info);
            ServerRule.await(() -> activity.videoPagerAdapter.contentInfo != null);
            activity.pager.setCurrentItem(0, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Back on the speaker page, cell 0 has two children again because the face plate is
            // gone.
            assertEquals(2, speaker.cellGroup.cells.get(0).getChildCount());
            // The content already shows in the speaker page's cells: no cover comes over it.
            assertEquals(View.GONE, speaker.overlayView.getVisibility());
            // The cover lies over the cells, so it is seen.
            ViewGroup page = (ViewGroup) speaker.overlayView.getParent();
            // The overlay is added after the cell group in the same parent, so it draws above the
            // group.
            assertTrue(page.indexOfChild(speaker.overlayView) > page.indexOfChild(speaker.cellGroup));
            activity.G(false);
            activity.pager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            // After G(false), the local cell's name loses its drawable.
            assertNull(gallery.cellGroup.cells.get(1).nameView.getCompoundDrawables()[0]);
        } finally {
            // Leaving the call and stopping the server sit in finally, so they run even when an
            // assertion fails.
            InCall.leave();
            server.stop();
        }
    }

    /**
     * Returns the left compound drawable of a cell's name view; the tests read non-null as the mic
     * mark being shown.
     */
    private static Object micMark(VideoFragment page, int cell) {
        return page.cellGroup.cells.get(cell).nameView.getCompoundDrawables()[0];
    }

    @Test
    public void theLocalCellsMicMarkFollowsTheMicAtOnceAndTheLayoutEvenOneReportedBeforeThePagesExist() throws Exception {
        MeetingServer server = MeetingServer.start();
        try {
            // The screen is only created here, so the roster posted next arrives before any page
            // exists.
            ActivityController<XyCallActivity> screen = Robolectric.buildActivity(XyCallActivity.class, InCall.place("9007301")).create();
            XyCallActivity activity = screen.get();
            CallSdkJniListener.PostRosterInfo info = roster(3);
            CallSdkJni.postRoster(info);
            // The adapter holds the three layout entries even though no pages exist yet.
            ServerRule.await(() -> activity.videoPagerAdapter.layoutInfos.size() == 3);
            // Only now does the screen start and become visible, and its pages must take up the
            // earlier layout.
            screen.start().postCreate(null).resume().visible();
            VideoFragment speaker = (VideoFragment) activity.videoPagerAdapter.getItem(0);
            ServerRule.await(() -> speaker.cellGroup != null && speaker.cellGroup.cells.size() == 3);
            // The microphone permission is granted before the audio control is tapped.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            InCall.hideBars(activity);
            InCall.tap(activity.a1.portAudioView);
            // One tap marks cell 1, the local participant, without any wait.
            assertNotNull(micMark(speaker, 1));
            // The engine's next layout puts the local video last: the mark moves with it.
            info.rosters.add(info.rosters.remove(1));
            CallSdkJni.postRoster(info);
            // Once the new layout lands, the mark moves to cell 2 and leaves cell 1.
            ServerRule.await(() -> micMark(speaker, 2) != null);
            assertNull(micMark(speaker, 1));
            InCall.tap(activity.a1.portAudioView);
            // A second tap clears the mark at once.
            assertNull(micMark(speaker, 2));
            ConfMgmtState state = new ConfMgmtState();
            state.operation = "mute";
            // A mute operation from conference management brings the mark back, and it arrives
            // asynchronously.
            CallSdkJni.confMgmt(state);
            ServerRule.await(() -> micMark(speaker, 2) != null);
        } finally {
            InCall.leave();
            server.stop();
        }
    }
}
