/*
 * Serializable holder for three independent flags that are all false until set; nothing keeps more
 * than one of them from being true at the same time.
 */
package com.jalrovik.uisdk.bean;

import java.io.Serializable;

public class HandUpState implements Serializable {

    private boolean isEndspeech;

    private boolean isHanddown;

    private boolean isHandup;

    public boolean isEndspeech() {
        return this.isEndspeech;
    }

    public boolean isHanddown() {
        return this.isHanddown;
    }

    public boolean isHandup() {
        return this.isHandup;
    }

    public void setEndspeech(boolean isEndspeech) {
        this.isEndspeech = isEndspeech;
    }

    public void setHanddown(boolean isHanddown) {
        this.isHanddown = isHanddown;
    }

    public void setHandup(boolean isHandup) {
        this.isHandup = isHandup;
    }
}
