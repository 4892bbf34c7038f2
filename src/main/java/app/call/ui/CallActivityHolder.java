package app.call.ui;

import com.jalrovik.uisdk.XyCallActivity;

/**
 * The call screen, handed to the volume watcher so it can take down the host-mute notice.
 */
public final class CallActivityHolder {
    public final XyCallActivity activity;

    public CallActivityHolder(XyCallActivity activity) {
        this.activity = activity;
    }
}
