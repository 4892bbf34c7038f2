package dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.yq.cloudtf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @Test
    public void showsTheLoadingImageUntilTheCallbackDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.show();
        assertTrue(loading.alertDialog.isShowing());
        assertNotNull(loading.alertDialog.findViewById(R.id.img_loading));

        loading.dismiss();
        assertFalse(loading.alertDialog.isShowing());
    }
}
