/*
 * Handles debounced clicks in the call settings panel. Mode 0 hides the panel through the shared
 * settings view model. Any other mode opens the video configuration dialog, whose action callback
 * is bound to the hosting fragment.
 */
package app.call.ui;

import android.view.View;

import app.ui.util.ActionCallback;
import app.dialog.VideoConfigDialog;
import app.ui.util.DebouncedClickListener;

public final class CallSettingsClickListener extends DebouncedClickListener {
    public final int mode;
    public final CallSettingsFragment host;

    public CallSettingsClickListener(CallSettingsFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (mode) {
            case 0 -> host.viewModel.settingsVisible.setValue(false);
            default -> {
                VideoConfigDialog dialog = new VideoConfigDialog();
                dialog.setCancelable(true);
                dialog.show(host.getChildFragmentManager(), "videoConfigDialog");
                // show() commits the dialog's transaction asynchronously, so the callback set
                // right after it is in place before the dialog's view exists.
                dialog.callback = new ActionCallback(28, host);
            }
        }
    }
}
