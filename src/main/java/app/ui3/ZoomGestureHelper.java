/*
 * Detects zoom gestures from raw touch events and reports them to one listener as a begin (q0),
 * steps (p0) and an end (r0). It keeps the last two spans so getScaleFactor can turn the latest
 * step into a factor. A two-finger pinch uses the distance between pointers 0 and 1. On target SDK
 * 19 and above, a GestureDetector also sees every event, and while scaleMode is nonzero one
 * finger's vertical travel from lastFocusY drives the zoom instead.
 */
package app.ui3;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.gesture.DispatchingGestureListener;

import com.android.yq.cloudtf.R;

public final class ZoomGestureHelper {
    /**
     * It is called with this helper at the begin, at each step and at the end, and reads the spans
     * back from it.
     */
    public final com.bumptech.glide.d_2 listener;
    /**
     * True from the moment one-finger travel passes spanSlop until the up or cancel.
     */
    public boolean quickScaleActive;
    public GestureDetector gestureDetector;
    public int scaleMode = 0;
    public boolean supportsSpanSlop;
    /**
     * Twice the system touch slop: a slop of 8 px gives 16.
     */
    public final int spanSlop;
    public boolean supportsQuickScale;
    public float lastFocusX;
    public float lastFocusY;
    /**
     * True while the finger is above lastFocusY, and set again on every quick-scale event.
     */
    public boolean spanIncreasing;
    public float spanSum;
    public float previousSpan;
    public float currentSpan;
    public final int minSpan;

    public ZoomGestureHelper(Context context, com.bumptech.glide.d_2 listener) {
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        this.spanSlop = touchSlop * 2;
        this.minSpan = context.getResources().getDimensionPixelSize(R.dimen.config_minScalingSpan);
        int targetSdk = context.getApplicationInfo().targetSdkVersion;
        // Quick scale and its detector exist only for target SDK 19 and above, that is, above
        // JELLY_BEAN_MR2.
        if (targetSdk > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.supportsQuickScale = true;
            if (gestureDetector == null) {
                gestureDetector = new GestureDetector(context,
                        new DispatchingGestureListener(4, this), null);
            }
        }
        if (targetSdk > Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.supportsSpanSlop = true;
        }
        Log.d("ZoomGesturedDetector", "mSpanSlop : " + this.spanSlop + ", mMinSpan : " + this.minSpan);
    }

    public final float getScaleFactor() {
        if (isInQuickScaleMode()) {
            // The direction flips the factor: with spanIncreasing false, a move from 200 to 220
            // counts as scaling up.
            boolean scaleUp = (this.spanIncreasing && this.currentSpan < this.previousSpan) ||
                    (!this.spanIncreasing && this.currentSpan > this.previousSpan);
            // Half the relative change: 220 / 200 gives |1 - 1.1| * 0.5 = 0.05, so the factor is
            // 1.05, or 0.95 the other way.
            float spanDiff = Math.abs(1.0f - (this.currentSpan / this.previousSpan)) * 0.5f;
            // A previous span of zero yields 1, and the spanDiff computed above is discarded.
            if (this.previousSpan <= 0.0f) {
                return 1.0f;
            }
            return scaleUp ? 1.0f + spanDiff : 1.0f - spanDiff;
        }
        // Plain pinch: a current span of 300 over a previous span of 200 gives 1.5, and a previous
        // span of zero gives 1.
        return this.previousSpan > 0.0f ? this.currentSpan / this.previousSpan : 1.0f;
    }

    public final boolean isInQuickScaleMode() {
        return this.scaleMode != 0;
    }

    /**
     * Follows two fingers: the second one down begins a zoom at their span, each move is a step
     * with the new span, and a finger lifted or a cancel ends it. After a double tap one finger
     * zooms (quick scale): its span is twice its distance from the tap, and the zoom begins once
     * that passes the span slop.
     */
    public final void onTouchEvent(MotionEvent event) {
        if (supportsQuickScale) {
            // The detector sees each event before this method checks the mode for that same event.
            gestureDetector.onTouchEvent(event);
        }
        if (isInQuickScaleMode()) {
            // Example: lastFocusY 500 and y 440 give a span of 120, and spanIncreasing is true.
            float quickSpan = Math.abs(event.getY() - lastFocusY) * 2;
            spanIncreasing = event.getY() < lastFocusY;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (quickScaleActive) {
                    listener.r0(this);
                }
                quickScaleActive = false;
                // Resetting scaleMode here makes the next event follow the two-finger path again.
                scaleMode = 0;
            } else if (action == MotionEvent.ACTION_MOVE && quickScaleActive) {
                previousSpan = currentSpan;
                currentSpan = quickSpan;
                listener.p0(this);
            } else if (action == MotionEvent.ACTION_MOVE && quickSpan >= spanSlop) {
                previousSpan = currentSpan = quickSpan;
                quickScaleActive = true;
                listener.q0(this);
            }
            // Quick scale never falls through to the two-finger path.
            return;
        }
        // Single-finger events, including the last finger's up, are ignored outside quick scale.
        if (event.getPointerCount() < 2) {
            return;
        }
        // Example: pointers at (100,100) and (400,500) are 500 apart.
        float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Each additional finger down begins the zoom again from the current span of
                // pointers 0 and 1.
                previousSpan = currentSpan = span;
                listener.q0(this);
                break;
            case MotionEvent.ACTION_MOVE:
                previousSpan = currentSpan;
                currentSpan = span;
                listener.p0(this);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.r0(this);
                break;
            default:
                break;
        }
    }
}
