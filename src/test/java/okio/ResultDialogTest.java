package okio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultDialogTest {
    @Test
    public void aNewResultClosesTheOneBefore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        w_2.D(activity, "签到完成", 0L, "签到已于 14:05:09 结束", "确定");
        AlertDialog first = w_2.f;
        assertTrue(first.isShowing());
        assertTrue(((TextView) first.findViewById(android.R.id.message)).getText().toString().contains("14:05:09"));

        w_2.f();
        w_2.D(activity, "答题结束", 0L, "答题已于 14:06:00 结束", "确定");
        assertFalse(first.isShowing());
        assertTrue(w_2.f.isShowing());
    }
}
