package animation;

import android.view.View;

import androidx.appcompat.widget.b3_2;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import viewanimation.ViewAnimatorListener;

/**
 * kind picks one of two roles for the same callbacks: 0 reports start and end for a whole
 * ViewAnimatorSet, 1 sets the visibility of the b3_2's view.
 * Start, end and cancel come from androidx's ViewPropertyAnimatorListener.
 */
public final class ViewAnimatorAdapter extends ViewPropertyAnimatorListenerAdapter {
    // 0: tracks the animators of a ViewAnimatorSet, 1: toggles the visibility of a b3_2's view
    public final int kind;
    public final Object owner;
    public int index;
    public boolean started;

    public ViewAnimatorAdapter(b3_2 owner, int value) {
        this.kind = 1;
        this.started = false;
        this.owner = owner;
        // For kind 1, index holds the visibility value that onAnimationEnd() applies.
        this.index = value;
    }

    public ViewAnimatorAdapter(ViewAnimatorSet owner) {
        this.kind = 0;
        this.started = false;
        this.owner = owner;
        this.index = 0;
    }

    @Override
    public final void onAnimationCancel(View view) {
        if (this.kind == 1) {
            this.started = true;
        }
    }

    @Override
    public final void onAnimationStart(View view) {
        if (this.kind == 1) {
            ((b3_2) this.owner).a.setVisibility(View.VISIBLE);
        } else if (!this.started) {
            this.started = true;
            ViewAnimatorListener listener = ((ViewAnimatorSet) this.owner).listener;
            if (listener != null) {
                listener.onAnimationStart();
            }
        }
    }

    @Override
    public final void onAnimationEnd(View view) {
        if (this.kind == 1) {
            // The stored visibility is applied only if onAnimationCancel() never ran.
            if (!this.started) {
                ((b3_2) this.owner).a.setVisibility(this.index);
            }
        } else {
            // Each onAnimationEnd() counts one finished animator. When the count reaches animators.size(),
            // onAnimationEnd fires once. The counter, started and owner.running are then reset so
            // the set can run again.
            int newIndex = this.index + 1;
            this.index = newIndex;
            ViewAnimatorSet owner = (ViewAnimatorSet) this.owner;
            if (newIndex == owner.animators.size()) {
                ViewAnimatorListener listener = owner.listener;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                this.index = 0;
                this.started = false;
                owner.running = false;
            }
        }
    }
}
