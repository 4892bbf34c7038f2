package com.valvirex.module.call.data;

/** One media's mute flag for a call's start: type 0 audio, 2 video. */
public class MuteFlag {
    public final int type;
    public final boolean mute;

    public MuteFlag(int type, boolean mute) {
        this.type = type;
        this.mute = mute;
    }
}
