package app.collection;

import androidx.collection.SimpleArrayMap;

/**
 * androidx SimpleArrayMap under the name the font provider uses.
 */
public class CompactMap extends SimpleArrayMap {
}
