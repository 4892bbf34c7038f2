/*
 * Joins a call, opens the settings screen from the more menu and then its feedback page, types a
 * comment and commits it. It then checks that the meeting server received the comment, that the
 * progress dialog and the success toast appeared, and that the feedback page and the settings
 * screen both close.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.widget.TextView;

import app.call.menu.CallMenuDialogTest;
import app.call.menu.CallRule;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final CallRule call = new CallRule();

    @Test
    public void feedbackFromTheCallSettingsReachesTheMeetingBackendAndIsThanked() {
        XyCallActivity activity = call.join("9007600");
        activity.callMenuViewModel.h(true);
        ShadowLooper.idleMainLooper();
        CallMenuDialogTest.item(activity.moreMenu, R.string.more_setting).performClick();
        ShadowLooper.idleMainLooper();
        activity.Z0.requireView().findViewById(R.id.csl_feed_back).performClick();
        ShadowLooper.idleMainLooper();
        FeedbackFragment feedback = activity.Y0;
        assertTrue(feedback.isAdded());

        feedback.commentEdit.setText("画面卡顿");
        // The counter shows the typed length, and this comment is four characters long.
        assertEquals("4", ((TextView) feedback.requireView().findViewById(R.id.tv_feedback_comments_count)).getText().toString());
        feedback.commitButton.performClick();
        // The server receives the comment asynchronously, so the test polls until its feedback
        // list is non-empty.
        ServerRule.await(() -> !call.server.feedback.isEmpty());
        assertEquals("画面卡顿", call.server.feedback.get(0).get("comment").getAsString());
        ProgressDialog progress = feedback.progressDialog;
        assertTrue(progress.isShowing());

        // Three seconds of looper time close the progress dialog, show the success toast and
        // remove the feedback page.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(progress.isShowing());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.feedback_success)));
        assertFalse(feedback.isAdded());

        // Z0's back button then removes Z0 itself.
        activity.Z0.requireView().findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.Z0.isAdded());
    }
}
