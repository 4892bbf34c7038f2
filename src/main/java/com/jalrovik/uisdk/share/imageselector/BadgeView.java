package com.jalrovik.uisdk.share.imageselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A count badge laid over a target view: the target is wrapped in a FrameLayout that also holds
 * the badge. It starts hidden; show() makes it visible with the given animation.
 */
public class BadgeView extends TextView {
    public static final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    public static final AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);

    static {
        fadeIn.setDuration(200L);
        fadeOut.setDuration(200L);
    }

    public boolean shown;
    public int badgePosition;

    /** The third argument is kept for the callers' form; the badge always wraps its target. */
    public BadgeView(Context context, View target, boolean wrap) {
        super(context);
        setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(context);
            parent.addView(container, index, params);
            container.addView(target);
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.TOP | android.view.Gravity.END));
        }
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
    }

    public void show(boolean animate, AlphaAnimation animation) {
        setVisibility(View.VISIBLE);
        if (animate) {
            startAnimation(animation);
        }
        shown = true;
    }
}
