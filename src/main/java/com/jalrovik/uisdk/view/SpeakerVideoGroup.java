package com.jalrovik.uisdk.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The speaker layout of the call's video page; remembers whether its toolbar is to be shown.
 */
public class SpeakerVideoGroup extends FrameLayout {
    public boolean toolbarVisible;

    public SpeakerVideoGroup(Context context) {
        super(context);
    }

    public void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
    }
}
