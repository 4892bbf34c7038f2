package com.jalrovik.uisdk.effect.filter;

import android.util.ArrayMap;

import java.io.Serializable;

public class FilterEffectSaveModel implements Serializable {
    public String name;
    public int level;
    /**
     * The map is final, so callers fill it in place rather than replace it.
     */
    public final ArrayMap params = new ArrayMap<>();
}
