/*
 * Keeps a list of entries and answers two lookups while holding the object's lock. find returns
 * the handler of the first HandlerEntry whose type accepts a class. findAll lists the target
 * classes of pairs that start from a data class and fit a wanted result class. List order sets
 * precedence for find and output order for findAll.
 */
package app.registry;

import entry.HandlerEntry;

import java.util.ArrayList;
import java.util.Iterator;

import load.TypeHandler;

public final class TypeRegistry {
    public final ArrayList entries;

    /**
     * Every branch creates the same empty list, so dp2px does not change the result.
     */
    public TypeRegistry(int dp2px) {
        if (dp2px != 1) {
            if (dp2px != 2) {
                if (dp2px != 3) {
                    entries = new ArrayList();
                    return;
                }
                entries = new ArrayList();
                return;
            }
            entries = new ArrayList();
            return;
        }
        entries = new ArrayList();
    }

    public final synchronized TypeHandler find(Class dataClass) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            HandlerEntry entry = (HandlerEntry) this.entries.get(i);
            // isAssignableFrom lets an entry for a supertype or interface match its subclasses
            // too. The first match in list order wins, and null means none matched.
            if (entry.type.isAssignableFrom(dataClass)) {
                return entry.handler;
            }
        }
        return null;
    }

    public final synchronized ArrayList findAll(Class dataClass, Class resultClass) {
        ArrayList result;
        boolean matches;
        result = new ArrayList();
        // When dataClass already fits resultClass, the answer is just resultClass and the list is
        // not scanned.
        if (resultClass.isAssignableFrom(dataClass)) {
            result.add(resultClass);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                Object entry = it.next();
                // Handler entries (see find) have no target, so they match nothing here.
                if (!(entry instanceof ClassPair)) {
                    continue;
                }
                ClassPair pair = (ClassPair) entry;
                // A pair counts when its from side accepts dataClass and its to side is
                // resultClass or a subtype of it.
                matches = pair.from.isAssignableFrom(dataClass) && resultClass.isAssignableFrom(pair.to);
                // contains keeps each target once even when several pairs lead to it, and an empty
                // list means no pair matched.
                if (matches && !result.contains(pair.to)) {
                    result.add(pair.to);
                }
            }
        }
        return result;
    }
}
