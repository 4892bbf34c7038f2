package vulture.module.call.nativemedia;

import android.content.res.AssetManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the native call engine's media data sources (a native library that is not
 * available here). It keeps what it is told: the last audio frame pushed to each source and key,
 * the video effect levels and the ObdeFen mode, so the engine stand-in and the SDK's own capture
 * code run on it.
 */
public final class NativeDataSourceManager {

    /** The last frame pushed per "sourceId/key", copied at the given size. */
    public static final Map<String, byte[]> audioFrames = new ConcurrentHashMap<>();
    public static final Map<String, Integer> videoEffects = new ConcurrentHashMap<>();
    public static int obdeFenMode;

    private NativeDataSourceManager() {
    }

    public static void putAudioData2(String sourceId, int sourceKey, byte[] data, int size,
                                                  int sampleRate, long timestamp) {
        byte[] frame = new byte[size];
        System.arraycopy(data, 0, frame, 0, size);
        audioFrames.put(sourceId + "/" + sourceKey, frame);
    }

    public static void setObdeFenCallback(Object callback, boolean enabled) {
    }

    public static void setVideoEffectLut(AssetManager assets) {
    }

    public static void setVideoEffect(String key, int value) {
        videoEffects.put(key, value);
    }

    public static void setObdeFenMode(int mode, String path, int op, int width) {
        obdeFenMode = mode;
    }
}
