package androidx.fragment.app;

/**
 * A cancellable operation under an obfuscated name: a = cancel.
 */
public interface p1_2 {

    void a();
}
