package com.jalrovik.uisdk.view;

import android.content.Context;

/**
 * The speaker layout of the call's video page (its cells, the first one large); remembers whether
 * its toolbar is to be shown.
 */
public class SpeakerVideoGroup extends VideoCellGroup {
    public boolean toolbarVisible;

    public SpeakerVideoGroup(Context context) {
        super(context, false);
    }

    public void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
    }

    // The whiteboard (SpeakerWhiteboardConsumer): its surface over the cells while one is shared.
    /** True while a whiteboard is shared in the speaker layout. */
    public static boolean E;
    /** The whiteboard surface; what is drawn on it is sent as annotation lines. */
    public com.jalrovik.uisdk.annotation.PaletteView whiteboardView;

    /** Starts the whiteboard: a white drawing surface comes over the cells. */
    public void v(Object content) {
        if (whiteboardView == null) {
            whiteboardView = new com.jalrovik.uisdk.annotation.PaletteView(getContext(), null);
            whiteboardView.setBackgroundColor(android.graphics.Color.WHITE);
            addView(whiteboardView, -1, -1);
        }
        whiteboardView.setVisibility(VISIBLE);
        whiteboardView.setEnableDraw(true);
    }

    /** Stops the whiteboard: its lines go and its surface hides. */
    public void w() {
        E = false;
        if (whiteboardView != null) {
            whiteboardView.clear();
            whiteboardView.setEnableDraw(false);
            whiteboardView.setVisibility(GONE);
        }
    }
}
