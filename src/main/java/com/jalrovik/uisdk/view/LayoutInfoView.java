package com.jalrovik.uisdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valvirex.sdk.otf.VideoInfo;

/** Shows which video the current layout focuses on. */
public class LayoutInfoView extends TextView {

    public LayoutInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null info clears the text. */
    public void setSDKLayoutInfo(VideoInfo info) {
        setText(info == null ? "" : info.getRemoteID());
    }
}
