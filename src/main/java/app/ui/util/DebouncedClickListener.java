package app.ui.util;

import android.view.View;

/**
 * Debounced click listener that ignores clicks arriving within 300 ms of the last handled one.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The check uses >=, so a click exactly 300 ms later is handled. Because lastClickTime
        // starts at 0, the first click always passes.
        if (currentTime - lastClickTime >= 300) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
