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
}
