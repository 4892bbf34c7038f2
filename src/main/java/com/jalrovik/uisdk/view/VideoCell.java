package com.jalrovik.uisdk.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One participant's video tile, with the members its listeners read: e tells whether
 * the face overlay shows and a() hides it; scale is its pinch zoom (1 to 3), and the down values
 * are what a zoom measures against, taken when it begins.
 */
public class VideoCell extends FrameLayout {
    public boolean e;
    public float scale = 1.0f;
    public float downScale;
    public float downTranslationX;
    public float downTranslationY;
    public float downSpan;
    public boolean zooming;

    public VideoCell(Context context) {
        super(context);
    }

    public void a() {
        e = false;
    }
}
