package app.call.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.valvirex.sdk.model.VoteStartResponse;
import com.valvirex.sdk.model.VoteStopResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    @Test
    public void aSignInShowsItsMarkUntilItEndsWithTheEndDialogAndAnAnswerShowsItsBar() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        CallEventHandler events = new CallEventHandler(activity.q);
        VoteStartResponse signIn = new VoteStartResponse();
        signIn.setVoteType(2);

        events.onSignInStart(signIn);
        ServerRule.await(() -> activity.b1.getVisibility() == View.VISIBLE);
        assertEquals(Boolean.TRUE, activity.V0.e.d());

        events.onSignInStop(new VoteStopResponse());
        ServerRule.await(() -> activity.b1.getVisibility() == View.GONE);
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(end.isShowing());

        VoteStartResponse answer = new VoteStartResponse();
        answer.setVoteType(3);
        events.onAnswerStart(answer);
        ServerRule.await(() -> activity.f1.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.str_answer_in_progress), activity.g1.getText().toString());
    }
}
