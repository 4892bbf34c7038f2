/*
 * Computes a value once and keeps it in a volatile field using double-checked locking, so
 * concurrent callers share one instance. get asks the source, cast to ValueProvider, for the
 * value. getDiskCache instead reads the source as a DiskCacheFactory and builds a
 * DirectoryDiskCache in a subdirectory of the context's cache directory, substituting a
 * DiskCacheAdapter when no usable directory exists. Both methods fill the same cache field, so an
 * instance is read through only one of them.
 */
package app.cache;

import android.content.Context;

import androidx.appcompat.widget.b0_2;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;

import disk.DirectoryDiskCache;

import diskcache.DiskCacheFactory;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

import util.ValueProvider;

public final class LazyDiskCache implements ValueProvider {
    public final Object source;

    /**
     * Volatile so the unlocked first read sees an object fully built by whichever thread stored
     * it.
     */
    public volatile Object cache;

    public LazyDiskCache(Object source) {
        this.source = source;
    }

    public LazyDiskCache() {
        this.source = new CopyOnWriteArraySet<>();
    }

    @Override
    public Object get() {
        Object cache = this.cache;
        if (cache == null) {
            synchronized (this) {
                // Read again under the lock, because another thread may have filled it while this
                // one waited.
                cache = this.cache;
                if (cache == null) {
                    cache = ((ValueProvider) source).get();
                    f_2.b(cache);
                    this.cache = cache;
                }
            }
        }
        return cache;
    }

    /**
     * Creates the disk cache on first use inside the cache directory; falls back to a default
     * instance when no directory could be used.
     */
    public DiskCache getDiskCache() {
        DiskCache diskCache = (DiskCache) cache;
        if (diskCache == null) {
            synchronized (this) {
                diskCache = (DiskCache) cache;
                if (diskCache == null) {
                    DiskCacheFactory dsrc = (DiskCacheFactory) source;
                    b0_2 directory = dsrc.directorySource;
                    File cacheDir = ((Context) directory.b_3).getCacheDir();
                    if (cacheDir != null) {
                        String name = (String) directory.c;
                        if (name != null) {
                            // For example, cache directory c with name n yields c/n; a null name
                            // uses c itself.
                            cacheDir = new File(cacheDir, name);
                        }
                    }
                    // mkdirs is tried only when the path is not already a directory; a null result
                    // here leads to the adapter fallback below.
                    cache = cacheDir == null || !cacheDir.isDirectory() && !cacheDir.mkdirs() ? null
                            : new DirectoryDiskCache(cacheDir, dsrc.maxSize);
                }
                if ((DiskCache) cache == null) {
                    cache = new DiskCacheAdapter();
                }
            }
        }
        return (DiskCache) cache;
    }
}
