package valdeno;

import com.valvirex.sdk.model.FaceInfo;
import com.valvirex.sdk.model.FacePosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The faces of the main video: where those of the last face report stand (faceInfos), and the
 * names the meeting backend gave, by call (the participant whose video it is) and face id.
 */
public final class FaceInfoManager {
    public final List<FacePosition> faceInfos = new ArrayList<>();
    private final Map<Long, Map<Long, FaceInfo>> names = new HashMap<>();

    public void addFaceInfo(long callId, FaceInfo info) {
        names.computeIfAbsent(callId, id -> new HashMap<>()).put(info.faceId, info);
    }

    /** The named face, or null while the backend has not named it. */
    public FaceInfo getFaceInfo(long callId, long faceId) {
        Map<Long, FaceInfo> faces = names.get(callId);
        return faces == null ? null : faces.get(faceId);
    }
}
