/*
 * Tests the stop-record dialog shown on leaving a recorded meeting. Hangups collects the
 * hangup_end_record value of each event 3085 message into a bounded queue, and the tests poll it
 * with timeouts. The primary button hangs up with false, and the stop-and-leave button with true.
 * The not-leave button and the back key close the dialog with no hang-up. The server-backed test
 * checks that keeping the recording finishes the activity and drops the call.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import android.view.KeyEvent;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.valvirex.sdk.event.EventBus;
import com.valvirex.sdk.event.EventObserver;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.InCall;
import server.MeetingServer;
import server.ServerRule;
import vulture.module.call.sdk.CallSdkJni;

@RunWith(RobolectricTestRunner.class)
public class StopRecordDialogTest {

    /** The hang-up requests NemoSDK posts to the call module (3085), by their end-record flag. */
    static final class Hangups implements EventObserver {
        /**
         * Holds four values; add throws IllegalStateException once full, on whichever thread
         * delivers the message.
         */
        final BlockingQueue<Object> flags = new ArrayBlockingQueue<>(4);

        @Override
        public void handleMsg(Message msg) {
            // msg.obj must be a HashMap. A message without the key adds null, which
            // ArrayBlockingQueue rejects with a NullPointerException.
            flags.add(((HashMap) msg.obj).get("hangup_end_record"));
        }

        @Override
        public Integer[] getInterest() {
            // Only event 3085 is delivered to this observer.
            return new Integer[]{3085};
        }
    }

    /**
     * Asks the activity for the dialog, idles so the fragment is added, and finds it by the tag
     * "StopRecordDialog"; the result is null if nothing was added.
     */
    static StopRecordDialogFragment show(XyCallActivity activity) {
        activity.showStopRecordDialog();
        ShadowLooper.idleMainLooper();
        return (StopRecordDialogFragment) activity.p().findFragmentByTag("StopRecordDialog");
    }

    @Test
    public void leavingARecordedMeetingAsksFirstAndKeepingTheRecordingEndsTheCall() throws Exception {
        MeetingServer server = MeetingServer.start();
        try {
            XyCallActivity activity = InCall.join("9007310").get();
            activity.E(4, null);
            ServerRule.await(() -> Boolean.TRUE.equals(activity.callMenuViewModel.o.getValue()));
            activity.L();
            ShadowLooper.idleMainLooper();
            // The dialog is up while the activity stays open until a choice is made.
            assertFalse(activity.isFinishing());
            ((StopRecordDialogFragment) activity.p().findFragmentByTag("StopRecordDialog")).primaryButton.performClick();
            ServerRule.await(activity::isFinishing);
            // After the hang-up the SDK's call map must no longer hold this number.
            assertFalse(CallSdkJni.calls.containsValue("9007310"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void keepRecordingOrStopItHangsUpAndNotLeavingOnlyCloses() throws Exception {
        Hangups hangups = new Hangups();
        // Registered before the activity is built, so no hang-up message is missed.
        EventBus.getInstance().register(hangups);
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();

        StopRecordDialogFragment dialog = show(activity);
        assertEquals(activity.getString(R.string.record_leave_title), dialog.titleView.getText().toString());
        dialog.primaryButton.performClick();
        // Waits up to five seconds; FALSE is the flag sent when the recording is kept.
        assertEquals(Boolean.FALSE, hangups.flags.poll(5, TimeUnit.SECONDS));

        show(activity).stopLeaveButton.performClick();
        assertEquals(Boolean.TRUE, hangups.flags.poll(5, TimeUnit.SECONDS));

        dialog = show(activity);
        dialog.notLeaveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        dialog = show(activity);
        // A back key down and up on the dialog's window closes it like the not-leave button.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        // The short poll checks that neither close path sent a hang-up.
        assertNull(hangups.flags.poll(200, TimeUnit.MILLISECONDS));
    }
}
