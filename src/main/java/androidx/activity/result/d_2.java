package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * The registry's entry for one key: the callback (a) and the contract that parses its result (b).
 */
public final class d_2 {
    public final a_2 a;
    public final ActivityResultContract b;

    public d_2(a_2 a, ActivityResultContract b) {
        this.a = a;
        this.b = b;
    }
}
