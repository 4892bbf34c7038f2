/*
 * Checks the answer sheet view in the call activity, driven through its view model's observable
 * values. A helper builds a VoteEntity from a Parcel, so the entity is made by its own CREATOR.
 * One test publishes a vote and checks the shown page and the closing path. The other fills in the
 * answer state and checks that reset clears it all.
 */
package com.jalrovik.uisdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.view.View;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.vote.VoteEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfAnswerViewTest {

    private static VoteEntity vote(int id, String title, String url) {
        // Fields are written as id, title, url; the CREATOR must read them in that same order.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(url);
        // Rewinding to position 0 makes the CREATOR read from the first written field, not from
        // the end.
        parcel.setDataPosition(0);
        return VoteEntity.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void aPublishedSheetShowsItsPageAndClosingRecordsItsVote() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        ConfAnswerView sheet = activity.l1;
        sheet.viewModel.voteInfo.setValue(vote(42, "随堂测验", "https://server.example/answer/42"));
        // Idling runs the view model's observers, which is what shows the sheet, sets its title
        // and loads the URL.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals("随堂测验", sheet.centerTitle.getText().toString());
        assertEquals("https://server.example/answer/42", shadowOf(sheet.webView).getLastLoadedUrl());
        assertEquals(42, sheet.viewModel.voteId.getValue());
        // The call screen sees the open sheet through its own view model.
        assertTrue(activity.confAnswerViewModel.c());

        // Closing hides the sheet and moves the open vote's id, 42, into the closed-vote value.
        sheet.findViewById(R.id.tv_close).performClick();
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals(42, sheet.viewModel.closedVoteId.getValue());
    }

    @Test
    public void resetHidesTheSheetBlanksItsPageAndClearsTheAnswerState() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        ConfAnswerView sheet = activity.l1;
        sheet.viewModel.voteInfo.setValue(vote(7, "投票", "https://server.example/vote/7"));
        sheet.viewModel.answerSubmitted.setValue(Boolean.TRUE);
        sheet.viewModel.showResult.setValue(Boolean.TRUE);

        // reset must undo every value set above: the sheet is hidden, the page is blank, both
        // flags are false and the countdown is 0.
        sheet.reset();
        assertEquals(View.GONE, sheet.getVisibility());
        assertFalse(sheet.visible);
        assertEquals("about:blank", shadowOf(sheet.webView).getLastLoadedUrl());
        assertEquals(Boolean.FALSE, sheet.viewModel.answerSubmitted.getValue());
        assertEquals(Boolean.FALSE, sheet.viewModel.showResult.getValue());
        assertEquals(0L, sheet.viewModel.countDown.getValue());
    }
}
