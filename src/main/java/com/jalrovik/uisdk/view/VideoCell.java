package com.jalrovik.uisdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui3.VideoCellZoomListener;
import app.ui3.ZoomGestureHelper;

import com.valvirex.sdk.otf.OpenGLTextureView;
import com.valvirex.sdk.otf.VideoInfo;

/**
 * One participant's video tile: the renderer's view with the participant's name, in its group.
 * e tells whether the face plates show over it and a() takes them away; scale is its pinch zoom (1 to 3), and the
 * down values are what a zoom measures against, taken when it begins.
 */
public class VideoCell extends FrameLayout {
    public boolean e;
    public float scale = 1.0f;
    public float downScale;
    public float downTranslationX;
    public float downTranslationY;
    public float downSpan;
    public boolean zooming;
    /** The VideoCellGroup the cell sits in. */
    public Object cellGroup;
    public final OpenGLTextureView textureView;
    public final TextView nameView;
    /** The video shown, from the engine's layout report. */
    public VideoInfo layoutInfo;
    public final ZoomGestureHelper zoom;

    public VideoCell(Context context) {
        super(context);
        textureView = new OpenGLTextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        zoom = new ZoomGestureHelper(context, new VideoCellZoomListener(this));
    }

    /** Takes the face plates away once no face report renewed them for 3 s. */
    public final Runnable hideFaces = new app.ui3.DelayedActionRunnable(1, this);

    public void a() {
        e = false;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof com.jalrovik.uisdk.face.FaceView) {
                removeViewAt(i);
            }
        }
    }

    public VideoInfo getLayoutInfo() {
        return layoutInfo;
    }

    public void setLayoutInfo(VideoInfo info) {
        layoutInfo = info;
        nameView.setText(info.getRemoteName() != null ? info.getRemoteName() : info.getRemoteID());
    }

    /** Two fingers zoom the cell; a tap that zoomed nothing clicks it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            zooming = false;
        }
        zoom.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !zooming) {
            performClick();
        }
        return true;
    }
}
