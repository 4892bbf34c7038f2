package com.valvirex.sdk.otf;

import app.ui.util.ResultListener;

/**
 * The call screen's answer to a camera permission request (kind 8): once the permission is
 * given, the camera is opened.
 */
public final class e_2 implements ResultListener {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            NemoSDK.getInstance().requestCamera();
        }
    }
}
