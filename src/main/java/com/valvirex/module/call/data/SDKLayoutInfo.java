package com.valvirex.module.call.data;

/**
 * One video of the engine's layout: the participant's remote id and name, whether it is shared
 * content, and its state (kLayoutStateObserving while only watched).
 */
public class SDKLayoutInfo {
    private final String layoutVideoState;
    public final String remoteId;
    public final String remoteName;
    public final boolean content;

    public SDKLayoutInfo(String layoutVideoState, String remoteId, String remoteName, boolean content) {
        this.layoutVideoState = layoutVideoState;
        this.remoteId = remoteId;
        this.remoteName = remoteName;
        this.content = content;
    }

    public String getLayoutVideoState() {
        return layoutVideoState;
    }

    @Override
    public String toString() {
        return "SDKLayoutInfo{" + layoutVideoState + ", " + remoteId + "}";
    }
}
