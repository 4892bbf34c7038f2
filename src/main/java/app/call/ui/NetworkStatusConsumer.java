/*
 * Shows network feedback for the call screen from a level fixed at construction; kind 0 shows a
 * toast for that level, any other kind sets the signal icon. The value given to accept is only
 * cast to Integer, so anything else throws ClassCastException, and the level alone decides the
 * output.
 */
package app.call.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import util.function.ObjectConsumer;

public final class NetworkStatusConsumer implements ObjectConsumer {
    public final int kind;
    public final CallPresenter owner;
    /**
     * Used as the toast level for kind 0 and the signal level otherwise; the two methods map the
     * same number differently, e.g. 1 is the low local bandwidth toast but network_state_one.
     */
    public final int level;

    public NetworkStatusConsumer(CallPresenter owner, int level, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.level = level;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: receiveNetworkStatus(this.owner, this.level, (Integer) value); break;
            default: receiveSignalChange(this.owner, this.level, (Integer) value); break;
        }
    }

    /**
     * Levels 1 to 4 each select their own network_state drawable; any other level, such as 0 or 5,
     * leaves the current image, and a null s skips the update.
     */
    private static void receiveSignalChange(CallPresenter presenter, int level, Integer eventType) {
        ImageView signalView = ((XyCallActivity)presenter.handle.view).s;
        if (signalView != null) {
            if (level == 1) {
                signalView.setImageResource(R.drawable.network_state_one);
            } else if (level == 2) {
                signalView.setImageResource(R.drawable.network_state_two);
            } else if (level == 3) {
                signalView.setImageResource(R.drawable.network_state_three);
            } else if (level == 4) {
                signalView.setImageResource(R.drawable.network_state_four);
            }

        }
    }

    private static void receiveNetworkStatus(CallPresenter presenter, int level, Integer eventType) {
        // Each level maps to one status string, e.g. level 4 shows video_status_network_error.
        Context activity = (XyCallActivity)presenter.handle.view;
        // Levels 0 to 5 each show a short toast (Toast.LENGTH_SHORT). Other
        // levels show nothing.
        if (level == 0) {
            Toast.makeText(activity, activity.getString(R.string.video_status_normal), Toast.LENGTH_SHORT).show();
        } else if (level == 1) {
            Toast.makeText(activity, activity.getString(R.string.video_status_as_low_local_bw), Toast.LENGTH_SHORT).show();
        } else if (level == 2) {
            Toast.makeText(activity, activity.getString(R.string.video_status_as_low_local_hardware), Toast.LENGTH_SHORT).show();
        } else if (level == 3) {
            Toast.makeText(activity, activity.getString(R.string.video_status_as_low_local_remote), Toast.LENGTH_SHORT).show();
        } else if (level == 4) {
            Toast.makeText(activity, activity.getString(R.string.video_status_network_error), Toast.LENGTH_SHORT).show();
        } else if (level == 5) {
            Toast.makeText(activity, activity.getString(R.string.video_status_local_wifi_issue), Toast.LENGTH_SHORT).show();
        }
    }
}
