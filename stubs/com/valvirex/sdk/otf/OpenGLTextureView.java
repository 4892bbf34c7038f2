package com.valvirex.sdk.otf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SDK's OpenGL video renderer view (the native engine draws the frames): a plain
 * view that redraws when a render is requested.
 */
public class OpenGLTextureView extends View {
    public OpenGLTextureView(Context context) {
        super(context);
    }

    public OpenGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void requestRender() {
        invalidate();
    }
}
