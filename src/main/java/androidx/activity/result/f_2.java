package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * ActivityResultRegistry's bookkeeping under its obfuscated name (the real registry keeps these
 * private): b_3 = request code to key, e = launched keys, f = key to callback holder,
 * g = results parsed while no callback was registered, h = raw pending results.
 */
public abstract class f_2 {

    public final Map<Integer, String> b_3 = new HashMap<>();
    public final ArrayList<String> e = new ArrayList<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();
    public final Bundle h = new Bundle();
}
