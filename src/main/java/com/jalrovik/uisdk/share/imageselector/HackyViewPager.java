/*
 * Adds a lock to ViewPager: while locked, touches are neither intercepted nor handled, so swiping
 * between pages stops and events go to the child views.
 */
package com.jalrovik.uisdk.share.imageselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    public boolean locked;

    public HackyViewPager(Context context) {
        super(context);
        locked = false;
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        locked = false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!locked) {
            // An IllegalArgumentException thrown by the base intercept is swallowed and reported
            // as not intercepted, leaving the event to the children.
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return (!locked) && super.onTouchEvent(event);
    }

    public void setLocked(boolean isLocked) {
        locked = isLocked;
    }
}
