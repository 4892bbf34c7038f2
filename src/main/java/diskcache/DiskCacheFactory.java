package diskcache;

import androidx.appcompat.widget.b0_2;

/**
 * What a disk cache is made from (private in Glide's DiskLruCacheFactory): the context and
 * folder name of its directory, and its maximum size in bytes.
 */
public final class DiskCacheFactory {
    public final b0_2 directorySource;
    public final long maxSize;

    public DiskCacheFactory(b0_2 directorySource, long maxSize) {
        this.directorySource = directorySource;
        this.maxSize = maxSize;
    }
}
