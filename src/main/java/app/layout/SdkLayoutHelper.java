package app.layout;

import com.valvirex.sdk.otf.VideoInfo;

import java.util.List;

/** Finds the video whose layout info the call screen shows. */
public final class SdkLayoutHelper {

    /**
     * The video under currentKey: a remote one from list or the local one; without a match the
     * current page's video.
     */
    public static VideoInfo findLayoutInfo(List list, VideoInfo current, String currentKey, VideoInfo local) {
        if (currentKey != null) {
            if (list != null) {
                for (Object item : list) {
                    VideoInfo info = (VideoInfo) item;
                    if (currentKey.equals(info.getRemoteID())) {
                        return info;
                    }
                }
            }
            if (local != null && currentKey.equals(local.getRemoteID())) {
                return local;
            }
        }
        return current;
    }
}
