package androidx.appcompat.widget;

/**
 * A pair of values (b_3, c) under an obfuscated name, such as a context with a folder name or a
 * binding's root with its view.
 */
public class b0_2 {

    public final Object b_3;
    public final Object c;

    public b0_2(Object first, Object second) {
        this.b_3 = first;
        this.c = second;
    }
}
