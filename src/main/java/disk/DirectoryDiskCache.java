package disk;

import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

/**
 * Glide's DiskLruCacheWrapper in a directory, with the constructor (protected there) open.
 */
public class DirectoryDiskCache extends DiskLruCacheWrapper {
    public DirectoryDiskCache(File directory, long maxSize) {
        super(directory, maxSize);
    }
}
