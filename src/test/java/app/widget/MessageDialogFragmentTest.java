/*
 * Shows a MessageDialogFragment with an empty title and a message in an AppCompat activity. It
 * reads the message and the positive button label from the AlertDialog and checks that clicking
 * that button dismisses it.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogFragmentTest {

    @Test
    public void showsMessageWithOneOkButtonThatDismisses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageDialogFragment fragment = MessageDialogFragment.newInstance("", "会议已结束");
        fragment.show(activity.getSupportFragmentManager(), "message");
        // show() commits a fragment transaction, so the looper must run before getDialog() returns
        // the dialog.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertEquals("会议已结束", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the dismissal complete before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
