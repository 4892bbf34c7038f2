/*
 * Builds DispatchRunnable through several constructors and runs each one directly on the test
 * thread, so its effect can be checked right after run(). The cases are delivering an activity
 * result or keeping it pending, reporting permission results, notifying init callbacks, passing on
 * a font failure, and settling a bottom sheet.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.emoji2.text.i_2;
import androidx.fragment.app.FragmentActivity;

import app.menu.TypefaceHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    /**
     * Stores the request code and grant results it receives so the permission test can read them
     * after the runnable runs.
     */
    public static class PermissionActivity extends FragmentActivity {
        int requestCode;
        int[] grantResults;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.grantResults = grantResults;
        }
    }

    /**
     * Appends one entry per callback to a list shared with other recorders, so the list shows the
     * count and order of calls across all of them.
     */
    static final class Recorder extends i_2 {
        final List<String> calls;

        Recorder(List<String> calls) {
            this.calls = calls;
        }

        @Override
        public void onInitialized() {
            calls.add("initialized");
        }

        @Override
        public void onFailed(Throwable throwable) {
            calls.add("failed " + throwable.getMessage());
        }
    }

    @Test
    public void resultGoesToTheRegisteredCallbackElseStaysPending() {
        androidx.activity.d_2 registry = new androidx.activity.d_2();
        List<Object> received = new ArrayList<>();
        // With code 5 tied to "pick" and a callback registered under "pick", running the dispatch
        // hands the SynchronousResult value "done" straight to that callback.
        registry.b_3.put(5, "pick");
        registry.f.put("pick", new androidx.activity.result.d_2(received::add,
                new ActivityResultContracts.StartActivityForResult()));
        new DispatchRunnable(registry, 5, new ActivityResultContract.SynchronousResult<>("done"), 1).run();
        assertEquals(Arrays.asList("done"), received);

        // For code 6 only "send" is added to e, and no callback is registered. The
        // SendIntentException ends up as an ActivityResult with code 0 stored under "send" in h,
        // its data carries the exception, and e is left empty.
        registry.b_3.put(6, "send");
        registry.e.add("send");
        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("gone");
        new DispatchRunnable(registry, 6, failure, 2).run();
        ActivityResult pending = registry.h.getParcelable("send");
        assertEquals(0, pending.getResultCode());
        assertEquals(failure, pending.getData().getSerializableExtra(
                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
        assertEquals(0, registry.e.size());
    }

    @Test
    public void reportsEachPermissionAsThePackageManagerHoldsIt() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).create().get();
        // Installs a package entry that requests only CAMERA, marked granted. CAMERA therefore
        // reads as 0 (granted) and RECORD_AUDIO, which is not requested, reads as -1 (denied).
        PackageInfo info = new PackageInfo();
        info.packageName = activity.getPackageName();
        info.requestedPermissions = new String[] {Manifest.permission.CAMERA};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(activity.getPackageManager()).installPackage(info);
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // Code 7 reaches onRequestPermissionsResult unchanged, together with one result per
        // requested permission in the same order.
        new DispatchRunnable(activity, 7, permissions, 3).run();
        assertEquals(7, activity.requestCode);
        assertArrayEquals(new int[] {0, -1}, activity.grantResults);
    }

    @Test
    public void tellsEveryInitCallbackTheLoadState() {
        List<String> calls = new ArrayList<>();
        // The call with 1 and a null throwable makes every recorder in its list record
        // "initialized". The call with 2 and an exception makes its recorder record "failed" with
        // that exception's message.
        new DispatchRunnable(Arrays.<i_2>asList(new Recorder(calls), new Recorder(calls)), 1, null).run();
        new DispatchRunnable(Arrays.<i_2>asList(new Recorder(calls)), 2, new Exception("no font")).run();
        assertEquals(Arrays.asList("initialized", "initialized", "failed no font"), calls);
        // A null single callback fails at construction with NullPointerException, before run is
        // ever called.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable((i_2) null, 1));
    }

    @Test
    public void fontFailureReachesTheHeldCallback() {
        int[] reason = {0};
        ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
            }

            @Override
            public void onFontRetrievalFailed(int failure) {
                reason[0] = failure;
            }
        };
        // The -3 given to the runnable reaches onFontRetrievalFailed through the callback held by
        // the TypefaceHolder.
        new DispatchRunnable(null, -3, new TypefaceHolder(callback), 4).run();
        assertEquals(-3, reason[0]);
    }

    @Test
    public void settlingToAnUnknownStateFails() {
        View sheet = new View(RuntimeEnvironment.getApplication());
        // 99 is not one of BottomSheetBehavior's states, so running the settle step throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new DispatchRunnable(new BottomSheetBehavior<View>(), 99, sheet, 6).run());
    }
}
