package app.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import util.function.ObjectConsumer;

/**
 * Asks the system for one permission at a time on behalf of an activity. The answer (TRUE when
 * granted) goes to the consumer that observes the request; a permission already held answers at
 * once, otherwise a window-less fragment asks and hands on the result.
 */
public final class PermissionRequester {
    public final AppCompatActivity activity;

    public PermissionRequester(AppCompatActivity activity) {
        this.activity = activity;
    }

    public Request request(String permission) {
        return new Request(activity, permission);
    }

    /** One permission request, started once a consumer observes it. */
    public static final class Request {
        public final AppCompatActivity activity;
        public final String permission;

        Request(AppCompatActivity activity, String permission) {
            this.activity = activity;
            this.permission = permission;
        }

        public void observe(ObjectConsumer consumer) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                consumer.accept(Boolean.TRUE);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permission = permission;
            fragment.consumer = consumer;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_requester").commitAllowingStateLoss();
        }
    }

    /** Asks for the permission when it is created and removes itself after the answer. */
    public static final class RequestFragment extends Fragment {
        public String permission;
        public ObjectConsumer consumer;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permission == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(new String[]{permission}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (consumer != null) {
                consumer.accept(granted);
            }
        }
    }
}
