/*
 * Immutable record of one video layout change: three flags, a layout index and the list of videos.
 * The list is stored as the caller passed it, so the caller's later edits show through.
 */
package com.valvirex.module.call.data;

import java.util.ArrayList;

/** A change of the call's video layout. */
public class LayoutChange {
    public final boolean isBackUp;
    public final boolean isProfess;
    public final boolean isFromMix;
    public final int layoutIndex;
    public final ArrayList<SDKLayoutInfo> layoutInfos;

    public LayoutChange(boolean isBackUp, boolean isProfess, boolean isFromMix, int layoutIndex, ArrayList<SDKLayoutInfo> layoutInfos) {
        this.isBackUp = isBackUp;
        this.isProfess = isProfess;
        this.isFromMix = isFromMix;
        this.layoutIndex = layoutIndex;
        this.layoutInfos = layoutInfos;
    }
}
