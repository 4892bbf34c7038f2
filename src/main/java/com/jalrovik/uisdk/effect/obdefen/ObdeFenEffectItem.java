/*
 * Serializable effect entry whose key is fixed when it is built, while enabled and selected can
 * change.
 */
package com.jalrovik.uisdk.effect.obdefen;

import java.io.Serializable;

public class ObdeFenEffectItem implements Serializable {
    public final String name;
    public final String key;
    public boolean enabled;
    public boolean selected;
    public final int type;

    public ObdeFenEffectItem(int type, String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.type = type;
        // The key joins type and name with a dash, so type 2 and name "a" give "2-a".
        this.key = type + "-" + name;
    }
}
