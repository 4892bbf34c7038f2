package com.jalrovik.uisdk.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One participant's video tile, with the members the built files call so far: e tells whether
 * the face overlay shows and a() hides it.
 */
public class VideoCell extends FrameLayout {
    public boolean e;

    public VideoCell(Context context) {
        super(context);
    }

    public void a() {
        e = false;
    }
}
