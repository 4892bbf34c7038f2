package com.jalrovik.uisdk.effect.beauty;

import android.util.ArrayMap;

import java.io.Serializable;
import java.util.HashSet;

public class BeautyEffectSaveModel implements Serializable {
    public String name;

    /**
     * The collections are final, so callers fill them in place rather than replace them.
     */
    public final HashSet selectedIds = new HashSet<>();

    public final ArrayMap params = new ArrayMap<>();
}
