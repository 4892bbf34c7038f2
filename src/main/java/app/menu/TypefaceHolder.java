package app.menu;

/**
 * Holds the font callback that a posted font result is delivered to.
 */
public final class TypefaceHolder {
    public final Object delegate;

    public TypefaceHolder(Object delegate) {
        this.delegate = delegate;
    }
}
