package s1;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import base.AppHolder;

/**
 * Server replies kept as files under the app's cache directory, one per request key. A stored
 * reply is read back only when the request asks for it with its "isCache" header ("1" or "true").
 */
public final class ResponseCache {
    public static File dir;

    private ResponseCache() {
    }

    public static synchronized void init() {
        if (dir == null) {
            dir = new File(AppHolder.context.getCacheDir(), "response_cache");
        }
        dir.mkdirs();
    }

    public static String get(String key, String isCache) {
        File file = new File(dir, key);
        if (!("1".equals(isCache) || "true".equals(isCache)) || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void put(String key, String value) {
        try {
            Files.write(new File(dir, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // a reply that cannot be stored is fetched again next time
        }
    }
}
