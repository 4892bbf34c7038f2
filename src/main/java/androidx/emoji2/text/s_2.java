package androidx.emoji2.text;

/**
 * The call screen's screen-capture helper; b holds the call activity it belongs to.
 */
public final class s_2 {
    public Object b;
    /** True while the screen capture runs. */
    public boolean a;

    /** Starts the screen capture. */
    public void h() {
        a = true;
    }
}
