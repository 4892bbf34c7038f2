/*
 * Routes debounced clicks by mode to a target cast from the stored KeyEvent.Callback. Mode 0 goes
 * to the call activity's onClick, 1 to a mark toolbar's color handler and 2 toggles a mark view.
 * Any other mode goes to the screen-share toolbar's color handler. A target of the wrong type for
 * its mode throws ClassCastException on click.
 */
package app.call.ui;

import android.view.KeyEvent;
import android.view.View;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.MarkToolbar;
import com.jalrovik.uisdk.annotation.MarkView;
import com.jalrovik.uisdk.annotation.ShareScreenMarkToolbar;

import app.ui.util.DebouncedClickListener;

public final class ToolbarClickListener extends DebouncedClickListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public ToolbarClickListener (KeyEvent.Callback target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (mode) {
            case 0 -> ((XyCallActivity)target).onClick(v);
            case 1 -> MarkToolbar.onColorClicked((MarkToolbar) target, v);
            case 2 -> ((MarkView)target).toggle();
            default -> ShareScreenMarkToolbar.onColorSelected((ShareScreenMarkToolbar) target, v);
        }
    }
}
