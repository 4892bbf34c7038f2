/*
 * Feeds vote and publish notices for a joined call into the call SDK bridge and checks how the
 * in-call screen reacts. voteType 2 (the sign-in case in the test names) and voteType 3 (the
 * answer case) each show their own marker. A stop brings up an end dialog, and the sheet loads the
 * URL taken from the start notice. CallRule joins the call and gives its index, which every notice
 * needs. Notices are handled asynchronously, so each check waits with ServerRule.await instead of
 * asserting at once.
 */
package app.call.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import app.call.menu.CallRule;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.InCall;
import server.ServerRule;
import vulture.module.call.sdk.CallSdkJni;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {
    @Rule
    public final CallRule call = new CallRule();

    @Test
    public void aSignInShowsItsMarkUntilItEndsWithTheEndDialogAndAnAnswerShowsItsBar() {
        XyCallActivity activity = call.join("9007900");
        // Every notice is addressed by this index, looked up by the joined number.
        int callIndex = CallRule.callIndex("9007900");

        CallSdkJni.notice(callIndex, "VoteStart", "{\"voteType\":2}");
        ServerRule.await(() -> activity.b1.getVisibility() == View.VISIBLE);
        assertEquals(Boolean.TRUE, activity.meetingViewModel.e.getValue());

        CallSdkJni.notice(callIndex, "VoteStop", "{\"voteType\":2}");
        ServerRule.await(() -> activity.b1.getVisibility() == View.GONE);
        // The most recent dialog is taken as the end dialog and must be showing.
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(end.isShowing());

        // A following answer start shows the other marker with the in-progress text.
        CallSdkJni.notice(callIndex, "VoteStart", "{\"voteType\":3}");
        ServerRule.await(() -> activity.f1.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.str_answer_in_progress), activity.g1.getText().toString());
    }

    @Test
    public void aStartedAnswerOrSignInOpensItsSheetItsBadgeOpensItAgainEvenAfterItEndsAndTheResultsComeFromTheNotices() {
        XyCallActivity activity = call.join("9007901");
        int callIndex = CallRule.callIndex("9007901");

        // The answer start carries a conference name and newWebViewUrl; the sheet is expected to
        // load that URL and title itself with the name.
        CallSdkJni.notice(callIndex, "VoteStart", "{\"voteType\":3,\"conferenceName\":\"周会\",\"newWebViewUrl\":\"https://vote.example/answer/7\"}");
        ServerRule.await(() -> activity.l1.getVisibility() == View.VISIBLE);
        assertEquals("https://vote.example/answer/7", shadowOf(activity.l1.webView).getLastLoadedUrl());
        assertEquals("周会", activity.l1.centerTitle.getText().toString());
        // Closing the sheet hides it, and tapping the badge opens it again with no new notice.
        InCall.tap(activity.l1.closeView);
        assertEquals(View.GONE, activity.l1.getVisibility());
        InCall.tap(activity.f1);
        assertEquals(View.VISIBLE, activity.l1.getVisibility());

        // The ended answer's sheet is blanked; its published results open the answer's page again.
        CallSdkJni.notice(callIndex, "VoteStop", "{\"voteType\":3}");
        // When the answer stops, its web view is expected to load about:blank.
        ServerRule.await(() -> "about:blank".equals(shadowOf(activity.l1.webView).getLastLoadedUrl()));
        // The end dialog is closed with its positive button before the publish notices are sent.
        InCall.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // PublishStart carries an empty object, yet the badge then reopens the answer's earlier
        // URL, which has to be kept from the start notice.
        CallSdkJni.notice(callIndex, "PublishStart", "{}");
        ServerRule.await(() -> activity.getString(R.string.str_answer_in_publish).equals(activity.g1.getText().toString()));
        InCall.tap(activity.f1);
        assertEquals(View.VISIBLE, activity.l1.getVisibility());
        assertEquals("https://vote.example/answer/7", shadowOf(activity.l1.webView).getLastLoadedUrl());
        CallSdkJni.notice(callIndex, "PublishStop", "{}");
        // PublishStop is expected to hide the badge.
        ServerRule.await(() -> activity.f1.getVisibility() == View.GONE);

        // A sign-in start gives its page under webViewUrl, not newWebViewUrl.
        CallSdkJni.notice(callIndex, "VoteStart", "{\"voteType\":2,\"webViewUrl\":\"https://vote.example/sign/8\"}");
        ServerRule.await(() -> "https://vote.example/sign/8".equals(shadowOf(activity.l1.webView).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, activity.b1.getVisibility());
        // An empty SignResult notice is expected to hide the sign-in marker.
        CallSdkJni.notice(callIndex, "SignResult", "{}");
        ServerRule.await(() -> activity.b1.getVisibility() == View.GONE);
    }
}
