package app.collection;

import androidx.collection.LruCache;

/**
 * androidx LruCache under the name the font provider uses.
 */
public class BoundedCache extends LruCache {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
