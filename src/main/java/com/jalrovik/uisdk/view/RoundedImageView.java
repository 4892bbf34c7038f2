package com.jalrovik.uisdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view of the feedback list; the built files use only what an ImageView has. */
public class RoundedImageView extends AppCompatImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
