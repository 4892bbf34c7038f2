/*
 * Serializable record of a named filter with an int level and a mutable params map.
 */
package com.jalrovik.uisdk.effect.filter;

import java.io.Serializable;
import java.util.HashMap;

public class FilterEffectSaveModel implements Serializable {
    public String name;
    public int level;
    public final HashMap params = new HashMap<>();
}
