package floatwindow;

import android.view.View;

import com.jalrovik.uisdk.share.screen.ScreenShareFloatView;
import com.valvirex.sdk.otf.NemoSDK;

/**
 * The share toolbar's mark state, on the float window: marking turns the window into the drawing
 * surface and starts annotation, its end goes back to the bar, and clear asks first.
 */
public final class FloatWindowListener {
    public final ScreenShareFloatWindowManager manager;

    public FloatWindowListener(ScreenShareFloatWindowManager manager) {
        this.manager = manager;
    }

    public void onMarkStarted() {
        ScreenShareFloatView view = (ScreenShareFloatView) manager.smallWindow;
        view.paletteView.setEnableDraw(true);
        view.updateLayoutForOrientation();
        NemoSDK.getInstance().startAnnotation();
    }

    public void onMarkStopped() {
        ScreenShareFloatView view = (ScreenShareFloatView) manager.smallWindow;
        view.paletteView.setEnableDraw(false);
        view.updateLayoutForOrientation();
    }

    public void onClearRequested() {
        ((ScreenShareFloatView) manager.smallWindow).dialogLayout.setVisibility(View.VISIBLE);
    }
}
