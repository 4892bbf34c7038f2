/*
 * Turns a content URI into a file under one of the configured roots, and rejects any path that
 * resolves outside that root.
 */
package app.files;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class PathResolver {

    /**
     * Maps each URI tag to its root directory and must be filled before getFileForUri runs. Roots
     * are compared exactly as stored, so they need to be canonical already.
     */
    public final HashMap roots = new HashMap();
    public final String authority;

    public PathResolver(String authority) {
        this.authority = authority;
    }

    public File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // For "/files/a/b.txt" the split index is 6, giving tag "files" and path "a/b.txt". A path
        // with no second slash gives -1, and substring then throws.
        int splitIndex = encodedPath.indexOf('/', 1);
        String tag = Uri.decode(encodedPath.substring(1, splitIndex));
        String pathStr = Uri.decode(encodedPath.substring(splitIndex + 1));
        File root = (File) roots.get(tag);
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        } else {
            File newFile = new File(root, pathStr);
            try {
                // Canonicalizing resolves ".." segments and symbolic links, so the root check
                // below sees the real target.
                newFile = newFile.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + newFile);
            }

            // Only the root itself or entries below it are accepted, not siblings sharing its name as prefix.
            String rootPath = root.getPath();
            String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
            if (!newFile.getPath().equals(rootPath) && !newFile.getPath().startsWith(rootPrefix)) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            } else {
                return newFile;
            }
        }
    }
}
