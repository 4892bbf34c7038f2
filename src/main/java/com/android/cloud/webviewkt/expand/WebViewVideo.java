package com.android.cloud.webviewkt.expand;

import android.content.Context;
import android.widget.FrameLayout;

/** The web page's fullscreen video support. */
public final class WebViewVideo {
    private WebViewVideo() {
    }

    /** The frame a page's fullscreen video is shown in, over the activity's decor view. */
    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context context) {
            super(context);
        }
    }
}
