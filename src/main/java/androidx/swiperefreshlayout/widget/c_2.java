package androidx.swiperefreshlayout.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalrovik.uisdk.view.FeccBar;

/**
 * An animator listener under an obfuscated name. Kind 1 ends a far-end camera button's tap
 * bounce: the bar's pressed marks go once the pointer is back.
 */
public final class c_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final FeccBar bar;
    public final Object target;

    public c_2(int kind, FeccBar bar, Object target) {
        this.kind = kind;
        this.bar = bar;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FeccBar.release(bar);
    }
}
