package floatui;

import app.ui.util.ResultListener;

import com.jalrovik.uisdk.view.floatmic.FloatMicView;

/**
 * The answer to the bar's mic permission request: once granted, the tap that asked for it
 * toggles the mic. Both ids (portrait 0, landscape 1) do the same.
 */
public final class PermissionCallback implements ResultListener {
    public final FloatMicView view;
    public final int id;

    public PermissionCallback(FloatMicView view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            view.requestAudioToggle();
        }
    }
}
