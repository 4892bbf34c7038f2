/*
 * Serializable record of a named beauty effect; its id set and params map are final references but
 * their contents can change.
 */
package com.jalrovik.uisdk.effect.beauty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;

public class BeautyEffectSaveModel implements Serializable {
    public String name;

    public final HashSet selectedIds = new HashSet<>();

    public final HashMap params = new HashMap<>();
}
