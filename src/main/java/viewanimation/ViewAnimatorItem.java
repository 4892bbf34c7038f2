package viewanimation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;

/**
 * One view's animation in a ViewAnimatorSet: androidx ViewPropertyAnimatorCompat, whose view
 * reference is private there, with that reference open as viewRef.
 */
public final class ViewAnimatorItem {
    public final WeakReference viewRef;

    public ViewAnimatorItem(View view) {
        this.viewRef = new WeakReference(view);
    }

    public void setDuration(long duration) {
        View view = (View) viewRef.get();
        if (view != null) {
            ViewCompat.animate(view).setDuration(duration);
        }
    }

    public void setListener(ViewPropertyAnimatorListener listener) {
        View view = (View) viewRef.get();
        if (view != null) {
            ViewCompat.animate(view).setListener(listener);
        }
    }

    public void cancel() {
        View view = (View) viewRef.get();
        if (view != null) {
            ViewCompat.animate(view).cancel();
        }
    }
}
