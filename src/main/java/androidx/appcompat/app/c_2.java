package androidx.appcompat.app;

/**
 * A holder of one object under an obfuscated name (b_3), such as the call screen a phone-state
 * listener reports to.
 */
public class c_2 {

    public final Object b_3;

    public c_2(Object held) {
        this.b_3 = held;
    }
}
