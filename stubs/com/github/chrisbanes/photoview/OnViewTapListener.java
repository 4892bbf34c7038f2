package com.github.chrisbanes.photoview;

import android.view.View;

/**
 * Stands in for PhotoView's tap callback (not served by any registry here): a single tap on the
 * view, at x and y.
 */
public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
