package entry;

import load.TypeHandler;

/**
 * A registry entry (private in Glide's registries): the class it handles and its handler.
 */
public final class HandlerEntry {
    public final Class type;
    public final TypeHandler handler;

    public HandlerEntry(Class type, TypeHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
