/*
 * Checks that LazyDiskCache builds its value once and hands back that same object afterwards. With
 * a DiskCacheFactory it creates a Glide DiskLruCacheWrapper in an image_cache folder under the
 * cache dir, or a DiskCacheAdapter when that folder cannot be made.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.widget.b0_2;

import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import diskcache.DiskCacheFactory;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.ValueProvider;

@RunWith(RobolectricTestRunner.class)
public class LazyDiskCacheTest {
    int builds;

    @Test
    public void getBuildsTheValueOnce() {
        // The cast picks the ValueProvider constructor and gives the lambda its target type.
        LazyDiskCache lazy = new LazyDiskCache((ValueProvider) () -> {
            builds++;
            return new Object();
        });
        Object first = lazy.get();
        assertSame(first, lazy.get());
        assertEquals(1, builds);
    }

    @Test
    public void diskCacheLivesInANamedFolderOfTheCacheDir() {
        Context context = RuntimeEnvironment.getApplication();
        LazyDiskCache lazy = new LazyDiskCache(new DiskCacheFactory(new b0_2(context, "image_cache"), 1024));
        Object cache = lazy.getDiskCache();
        assertTrue(cache instanceof DiskLruCacheWrapper);
        assertTrue(new File(context.getCacheDir(), "image_cache").isDirectory());
        // A second call returns the cached instance rather than building another.
        assertSame(cache, lazy.getDiskCache());
    }

    @Test
    public void unusableFolderFallsBackToANoOpCache() throws IOException {
        // getCacheDir returns a regular file, so no image_cache folder can be made under it and
        // the cache falls back to Glide's no-op DiskCacheAdapter.
        final File notADirectory = File.createTempFile("cache", ".file");
        notADirectory.deleteOnExit();
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getCacheDir() {
                return notADirectory;
            }
        };
        LazyDiskCache lazy = new LazyDiskCache(new DiskCacheFactory(new b0_2(context, "image_cache"), 1024));
        assertTrue(lazy.getDiskCache() instanceof DiskCacheAdapter);
    }
}
