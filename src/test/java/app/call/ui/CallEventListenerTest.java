/*
 * Builds a CallEventListener on an XyCallActivity with different second arguments and checks three
 * behaviours. With 0 it writes elapsed seconds to activity.t. With 9 it sets the host text from
 * meetingViewModel.i. With 3, a TRUE flag clears meetingViewModel.f only while the answer sheet is
 * shown.
 */
package app.call.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.valvirex.sdk.model.PublishStartResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallEventListenerTest {

    @Test
    public void elapsedSecondsShowAsHoursMinutesSecondsWithHoursPastNinetyNineInFull() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        CallEventListener listener = new CallEventListener(activity, 0);

        // 3725 s is 1 h 2 min 5 s, printed with two digits per field.
        listener.accept(3725L);
        assertEquals("01:02:05", activity.t.getText().toString());

        // 360000 s is 100 h, and the hour field widens to three digits rather than wrapping.
        listener.accept(360000L);
        assertEquals("100:00:00", activity.t.getText().toString());
    }

    @Test
    public void theBottomBarSaysHostMeetingWhileThisUserHostsOrCoHosts() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        CallEventListener listener = new CallEventListener(activity, 9);
        TextView hostText = activity.findViewById(R.id.tv_host_meeting);

        activity.meetingViewModel.i.setValue(Boolean.TRUE);
        // The argument is null here; the host text follows meetingViewModel.i.
        listener.onChanged(null);
        assertEquals(activity.getString(R.string.bottom_bar_host_meeting), hostText.getText().toString());

        activity.meetingViewModel.i.setValue(Boolean.FALSE);
        listener.onChanged(null);
        assertEquals(activity.getString(R.string.bottom_bar_meeting), hostText.getText().toString());
    }

    @Test
    public void theCloseFlagEndsTheAnswerSessionOnlyWhileTheSheetShows() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        CallEventListener listener = new CallEventListener(activity, 3);
        PublishStartResponse sheet = new PublishStartResponse();
        activity.meetingViewModel.f.setValue(sheet);

        // showAnswer has not been set yet, so the TRUE flag leaves the sheet in place.
        listener.onChanged(Boolean.TRUE);
        assertEquals(sheet, activity.meetingViewModel.f.getValue());

        activity.confAnswerViewModel.showAnswer.setValue(Boolean.TRUE);
        listener.onChanged(Boolean.TRUE);
        assertNull(activity.meetingViewModel.f.getValue());
    }
}
