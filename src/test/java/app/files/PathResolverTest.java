/*
 * Tests PathResolver, which maps a content URI's first path segment to a registered root
 * directory. Decoded paths must land under that root. A path that climbs out through ".." must
 * throw SecurityException, and an unregistered segment must throw IllegalArgumentException.
 */
package app.files;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathResolverTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private PathResolver resolver;
    private File root;

    @Before
    public void setUp() throws Exception {
        // The root sits under the temporary folder's canonical path, so the expected File compares
        // equal to what the resolver returns.
        root = new File(folder.getRoot().getCanonicalFile(), "docs");
        resolver = new PathResolver("com.example.files");
        // The roots map is filled directly with the single tag "docs".
        resolver.roots.put("docs", root);
    }

    @Test
    public void mapsTaggedPathUnderItsRoot() {
        // The escaped space %20 must decode to a real space in the file name.
        File file = resolver.getFileForUri(Uri.parse("content://com.example.files/docs/sub/a%20b.txt"));
        assertEquals(new File(root, "sub/a b.txt"), file);
    }

    @Test(expected = SecurityException.class)
    public void refusesPathClimbingOutOfRoot() {
        // "docs/../docs2" resolves outside the docs root, so the call must throw.
        resolver.getFileForUri(Uri.parse("content://com.example.files/docs/../docs2/secret"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesUnknownTag() {
        // "other" has no root in the map.
        resolver.getFileForUri(Uri.parse("content://com.example.files/other/a.txt"));
    }
}
