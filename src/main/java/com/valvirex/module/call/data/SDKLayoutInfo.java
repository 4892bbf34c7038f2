package com.valvirex.module.call.data;

/** One video of the engine's layout, with its state (kLayoutStateObserving while only watched). */
public class SDKLayoutInfo {
    private final String layoutVideoState;

    public SDKLayoutInfo(String layoutVideoState) {
        this.layoutVideoState = layoutVideoState;
    }

    public String getLayoutVideoState() {
        return layoutVideoState;
    }

    @Override
    public String toString() {
        return "SDKLayoutInfo{" + layoutVideoState + "}";
    }
}
