package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import annotation.ShareAnimationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared photos as slides, one shown at a time: g inflates a slide, i holds the images and j
 * their bitmaps; a swipe moves to the next or previous slide, wrapping at both ends, and
 * indexListener (a CallbackHandler on the content view) moves the dots along; a tap shows or hides
 * the call's bars, as one on the video does.
 */
public class ShareImageView extends FrameLayout {
    public final LayoutInflater g;
    public List i;
    public ArrayList j;
    /** True once a share (re)starts, until its slides are shown. */
    public boolean d;
    public int currentIndex;
    public int imageCount;
    public Object indexListener;
    public final Runnable updateRunnable = this::showCurrent;
    public final GestureDetector detector;

    public ShareImageView(Context context) {
        super(context);
        g = LayoutInflater.from(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ((com.jalrovik.uisdk.XyCallActivity) getContext()).updateToolbarVisibility();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                slide(velocityX < 0 ? 0 : 1);
                return true;
            }
        });
    }

    /** Shows the slide at currentIndex and hides the others. */
    public void showCurrent() {
        if (d && indexListener != null) {
            ((ShareContentView) ((com.valvirex.sdk.otf.CallbackHandler) indexListener).target).setImageCount(imageCount);
        }
        d = false;
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).setVisibility(n == currentIndex ? View.VISIBLE : View.GONE);
        }
    }

    /** Fades the current slide out, then shows the next one (direction 0) or the previous one. */
    public void slide(int direction) {
        if (imageCount < 2 || getChildAt(currentIndex) == null) {
            return;
        }
        Animation fade = new AlphaAnimation(1.0f, 0.3f);
        fade.setDuration(200);
        fade.setAnimationListener(new ShareAnimationListener(this, direction));
        getChildAt(currentIndex).startAnimation(fade);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
