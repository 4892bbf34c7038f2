/*
 * Runs a group of ViewAnimatorItem animations together, applying a shared duration and
 * interpolator to each view's animator before starting it. start() and cancel() are guarded by
 * running, so a second start() while running, or a cancel() while stopped, does nothing. The
 * single ViewAnimatorAdapter is attached only when a listener is set; it reports the start once
 * and the end after every item has ended, then clears running.
 */
package animation;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

import viewanimation.ViewAnimatorItem;
import viewanimation.ViewAnimatorListener;

public final class ViewAnimatorSet {
    public final ArrayList animators;
    public final ViewAnimatorAdapter adapter;
    public ViewAnimatorListener listener;
    public boolean running;
    /**
     * A negative duration, the default -1, leaves each item's own duration unchanged.
     */
    public long duration = -1L;
    public Interpolator interpolator;


    public void cancel() {
        if (!running) {
            return;
        }

        for (ViewAnimatorItem animatorItem : (ArrayList<ViewAnimatorItem>) animators) {
            animatorItem.cancel();
        }
        running = false;
    }

    public void start() {
        if (running) {
            return;
        }

        for (ViewAnimatorItem animatorItem : (ArrayList<ViewAnimatorItem>) animators) {
            if (duration >= 0) {
                animatorItem.setDuration(this.duration);
            }
            if (interpolator != null) {
                // get() can return null, and such an item is skipped both for the interpolator and
                // for starting.
                View view = (View) animatorItem.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (listener != null) {
                // The same adapter goes to every item, so its one counter sees each item's end.
                animatorItem.setListener(adapter);
            }
            View view = (View) animatorItem.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }

        running = true;
    }

    {
        // The adapter gets this set as owner so it can read animators and listener and reset
        // running.
        this.adapter = new ViewAnimatorAdapter(this);
        this.animators = new ArrayList();
    }
}
