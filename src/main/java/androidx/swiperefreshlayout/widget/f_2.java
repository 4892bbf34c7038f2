package androidx.swiperefreshlayout.widget;

import android.view.View;
import android.view.animation.Animation;

import com.jalrovik.uisdk.view.floatmic.FloatMicView;

/**
 * An animation listener under an obfuscated name. Kind 2 ends the floating mic bar's portrait
 * slide-down exit: the bar is gone once the animation ends.
 */
public final class f_2 implements Animation.AnimationListener {
    public final FloatMicView view;
    public final int kind;

    public f_2(FloatMicView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
