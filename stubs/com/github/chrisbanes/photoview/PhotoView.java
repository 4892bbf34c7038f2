package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stands in for PhotoView (not served by any registry here): an image view that reports single
 * taps to its OnViewTapListener.
 */
public class PhotoView extends ImageView {

    private OnViewTapListener tapListener;
    private final GestureDetector detector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single taps are handled here. PhotoView itself also pinch-zooms, pans and zooms on
        // a double tap, which this stub never does.
        return detector.onTouchEvent(event);
    }
}
