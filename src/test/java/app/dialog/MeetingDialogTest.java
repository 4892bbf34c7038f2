/*
 * Opens a SingleButtonDialogFragment with content and button-text arguments and a
 * MeetingController bound to the activity, then clicks its one button. Afterwards the dialog must
 * be removed, and the notice view model's e value, set true first, must read false.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import app.call.ui.MeetingController;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MeetingDialogTest {

    @Test
    public void theMeetingDialogsButtonClosesItAndTurnsHostRequestsToToasts() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        activity.noticeViewModel.e.setValue(true);
        Bundle args = new Bundle();
        args.putString("content", "主持人请求打开摄像头");
        args.putString("buttonText", "知道了");
        SingleButtonDialogFragment dialog = new SingleButtonDialogFragment();
        dialog.setArguments(args);
        // The controller is created and given the activity by hand, before show.
        dialog.controller = new MeetingController();
        dialog.controller.activity = activity;
        dialog.show(activity.p(), "meeting");
        // Idling runs the pending fragment transaction so requireView has a view.
        ShadowLooper.idleMainLooper();

        dialog.requireView().findViewById(R.id.dialog_single_button).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isAdded());
        assertEquals(Boolean.FALSE, activity.noticeViewModel.e.getValue());
    }
}
