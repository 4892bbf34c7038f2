package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread Handler under an obfuscated name, kept by a view (the owner) for its delayed tasks.
 */
public class f_2 extends Handler {

    public f_2(Object owner) {
        super(Looper.getMainLooper());
    }
}
