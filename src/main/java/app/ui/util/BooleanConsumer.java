/*
 * Adapts an ObjectConsumer to ResultListener by unboxing each item as a Boolean; index has no
 * effect.
 */
package app.ui.util;

import util.function.ObjectConsumer;

public class BooleanConsumer implements ObjectConsumer {
    public final ResultListener target;
    public final int index;

    public BooleanConsumer(ResultListener target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void accept(Object t) {
        switch (index) {
            default:
                // A null item fails when unboxed.
                target.onResult((Boolean) t);
                return;
        }
    }
}
