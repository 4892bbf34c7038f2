package ui;

import android.view.MotionEvent;
import android.view.View;

import com.jalrovik.uisdk.share.screen.ScreenShareFloatView;

/**
 * The share float window's touches on its toolbar: they drag the window (or, while drawing, the
 * toolbar within it); kind 1 is the window's own view, kind 0 one made without a window.
 */
public final class MoreMenuController implements View.OnTouchListener {
    public final ScreenShareFloatView view;
    public final int kind;

    public MoreMenuController(ScreenShareFloatView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScreenShareFloatView.handleTouch(view, event);
        return true;
    }
}
