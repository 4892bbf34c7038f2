/*
 * Zooms one VideoCell with a pinch, driven by ZoomGestureHelper's callbacks. q0 saves the cell's
 * translation, its scale and the starting span. p0 turns the span change into a scale clamped
 * between 1 and 3 and pulls the translation toward zero in proportion. r0 only logs. The saved
 * down values carry state from q0 to every p0, so q0 must run before the first p0 of each gesture.
 */
package app.ui3;

import android.log.L;
import android.util.Log;

import com.jalrovik.uisdk.view.VideoCell;

public final class VideoCellZoomListener extends com.bumptech.glide.d_2 {
    public final VideoCell cell;

    @Override
    public final void p0(ZoomGestureHelper zoomGestureHelper) {
        Log.d("VideoCell", "onZoom, currentSpan : " + zoomGestureHelper.currentSpan + ", scaleFactor : " + zoomGestureHelper.getScaleFactor());
        VideoCell videoCell = this.cell;
        float downScale = videoCell.downScale;
        float downOffset = downScale - 1.0f;
        // This is the extra scale per unit of translation at the start. Example: a down scale of 2
        // and a down translation of 100 give 0.01.
        float ratioX = downOffset / videoCell.downTranslationX;
        float ratioY = downOffset / videoCell.downTranslationY;
        float currentSpan = zoomGestureHelper.currentSpan;
        float downSpan = videoCell.downSpan;
        // Adds the relative span change to the down scale. Down span 200
        // and current span 300 give the down scale plus 0.5.
        float scale = ((currentSpan - downSpan) / downSpan) + downScale;
        videoCell.scale = scale;
        float offset = scale - 1.0f;
        // The translation shrinks in line with the scale. Continuing the example, a scale of 1.5
        // gives 0.5 / 0.01 = 50, half the start.
        float translationX = offset / ratioX;
        float translationY = offset / ratioY;
        // The clamp comes after the translations are derived, so they follow the unclamped scale.
        if (scale < 1.0f) {
            videoCell.scale = 1.0f;
        } else if (scale > 3.0f) {
            videoCell.scale = 3.0f;
        }
        // At scale 1 the cell goes back to zero translation on both axes.
        if (videoCell.scale == 1.0f) {
            videoCell.setTranslationX(0.0f);
            videoCell.setTranslationY(0.0f);
        } else if (downScale != 1.0f) {
            // A new translation is applied only if it is smaller in size than the start. Zooming
            // in past the down scale keeps the down translation, and a sign flip snaps to 0.
            if (Math.abs(translationX) < Math.abs(videoCell.downTranslationX)) {
                float downTranslationX = videoCell.downTranslationX;
                if ((downTranslationX > 0.0f && translationX >= 0.0f) || (downTranslationX < 0.0f && translationX <= 0.0f)) {
                    videoCell.setTranslationX(translationX);
                } else {
                    videoCell.setTranslationX(0.0f);
                }
            }
            if (Math.abs(translationY) < Math.abs(videoCell.downTranslationY)) {
                float downTranslationY = videoCell.downTranslationY;
                if ((downTranslationY > 0.0f && translationY >= 0.0f) || (downTranslationY < 0.0f && translationY <= 0.0f)) {
                    videoCell.setTranslationY(translationY);
                } else {
                    videoCell.setTranslationY(0.0f);
                }
            }
        }
        videoCell.setScaleX(videoCell.scale);
        videoCell.setScaleY(videoCell.scale);
    }

    @Override
    public final void q0(ZoomGestureHelper zoomGestureHelper) {
        Log.d("VideoCell", "onZoomBegin, currentSpan : " + zoomGestureHelper.currentSpan + ", scaleFactor : " + zoomGestureHelper.getScaleFactor());
        VideoCell videoCell = this.cell;
        videoCell.downTranslationX = videoCell.getTranslationX();
        videoCell.downTranslationY = videoCell.getTranslationY();
        videoCell.downScale = videoCell.scale;
        videoCell.downSpan = zoomGestureHelper.currentSpan;
        // The zooming flag is set here and is not cleared by r0.
        videoCell.zooming = true;
        L.i("VideoCell", "onScaleBegin, transX:" + videoCell.downTranslationX + ", transY:" + videoCell.downTranslationY + ", downScale:" + videoCell.downScale + ", downSpan:" + videoCell.downSpan);
    }

    @Override
    public final void r0(ZoomGestureHelper zoomGestureHelper) {
        Log.d("VideoCell", "onZoomEnd, currentSpan : " + zoomGestureHelper.currentSpan + ", scaleFactor : " + zoomGestureHelper.getScaleFactor());
    }

    public VideoCellZoomListener(VideoCell videoCell) {
        super(0);
        this.cell = videoCell;
    }
}
