package com.jalrovik.uisdk.view;

import android.content.Context;
import android.widget.TextView;

import app.ui3.CellStateClickListener;

/** The state shown over a video cell (no video, muted ...); a click on it goes to its cell's group. */
public class CellStateView extends TextView {
    /** The VideoCell the state belongs to. */
    public Object cellListener;

    public CellStateView(Context context) {
        super(context);
        setOnClickListener(new CellStateClickListener(this));
    }
}
