package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * An ImageView target under its obfuscated name; handed to m_2.l to clear the view's request.
 */
public class k_2 extends DrawableImageViewTarget {

    public k_2(ImageView view) {
        super(view);
    }
}
