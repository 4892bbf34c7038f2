package floatui;

import android.view.View;

import com.jalrovik.uisdk.view.floatmic.FloatMicView;

/**
 * The floating mic bar's four delayed tasks. Each constructor of the bar takes its own four ids:
 * 0/4/8 the tip timeout, 1/5/9 the end of the exit animation, 2/6/10 the idle exit, 3/7/11 the
 * hint timeout.
 */
public final class DelayedTask implements Runnable {
    public final FloatMicView view;
    public final int id;

    public DelayedTask(FloatMicView view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
            case 4:
            case 8:
                FloatMicView.hideTips(view);
                return;
            case 1:
            case 5:
            case 9:
                view.setVisibility(View.GONE);
                return;
            case 2:
            case 6:
            case 10:
                view.setFloatVisible(false, view.muted);
                return;
            default:
                // After 10 s in one state the bar may show its mute hints.
                view.muteHintShown = true;
        }
    }
}
