package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread Handler under an obfuscated name, kept by a view for its delayed tasks;
 * a is the view that owns it.
 */
public class f_2 extends Handler {

    public final Object a;

    public f_2(Object owner) {
        super(Looper.getMainLooper());
        this.a = owner;
    }
}
