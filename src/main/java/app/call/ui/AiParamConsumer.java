/*
 * Routes one AI face parameter to the call presenter, choosing the local or the remote path by the
 * localFace flag set at construction. Both paths need a non-null param with a non-negative
 * participant id and a current video info that is not content. The local path checks that the
 * remote id of that video info matches a URI built from this SDK user's id. The remote path checks
 * that it matches the param's own call URI. On a match with a non-empty position vector, the face
 * list is emptied and the param is passed to b, c and d in that order.
 */
package app.call.ui;

import android.log.L;

import androidx.appcompat.widget.e3_2;

import com.valvirex.module.call.data.RemoteUri;
import com.valvirex.sdk.model.AIParam;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.VideoInfo;
import com.jalrovik.uisdk.XyCallActivity;

import valdeno.FaceInfoManager;
import util.function.ObjectConsumer;

public final class AiParamConsumer implements ObjectConsumer {
    public final CallStatePresenter host;
    public final AIParam param;
    /**
     * Fixed for the life of the consumer, so one instance always takes the same branch in accept.
     */
    public final boolean localFace;

    public AiParamConsumer(CallStatePresenter callStatePresenter, AIParam aiParam, boolean localFace) {
        this.host = callStatePresenter;
        this.param = aiParam;
        this.localFace = localFace;
    }

    @Override
    public final void accept(Object obj) {
        e3_2 presenter = this.host.presenter;
        AIParam aiParam = this.param;
        boolean localFace = this.localFace;
        Integer num = (Integer) obj;
        // The activity is reached by casting the host presenter's b_3 through ActivityHandle, so
        // any other object there throws ClassCastException.
        XyCallActivity activity = (XyCallActivity) ((ActivityHandle) presenter.b_3);
        if (localFace) {
            L.i("XyCallActivity", "localFaceDetected: " + aiParam);
            // A null param or a negative participant id ends the call here with only the log line
            // written.
            if (aiParam != null && aiParam.getParticipantId() >= 0) {
                VideoInfo videoInfo = activity.h0;
                if (videoInfo != null && !videoInfo.isContent()) {
                    // The LiveData value may be null before it is first set, and the check below
                    // then counts it as false.
                    androidx.lifecycle.LiveData<Object> faceState = activity.settingsViewModel.localNameplate;
                    // Local faces are used only while this side's nameplate is broadcast or remote faces are shown.
                    if ((faceState.getValue() != null && ((Boolean) faceState.getValue()).booleanValue()) || activity.settingsViewModel.isRemoteFaceEnabled()) {
                        // This is true only when activity.h0's remote id equals the URI made from
                        // this user's id and "SOFT". An earlier frame's local face is never kept
                        // by the face list otherwise.
                        boolean isLocal = RemoteUri.generateUri(String.valueOf(NemoSDK.getInstance().getUserId()), "SOFT").equals(activity.h0.getRemoteID());
                        e3_2 callPresenter = (e3_2) activity.q;
                        L.i("XyCallPresenter", "dealLocalAiParam: " + isLocal);
                        // A null or empty position vector skips everything, so faceInfos keeps the
                        // entries from the last accepted frame.
                        if (isLocal && aiParam.getPositionVec() != null && aiParam.getPositionVec().size() > 0) {
                            ((FaceInfoManager) callPresenter.a).faceInfos.clear();
                            callPresenter.b(aiParam);
                            // The flag is true here and false on the remote path. It is the only
                            // argument that differs between the two sequences.
                            callPresenter.c(aiParam, true);
                            callPresenter.d(aiParam);
                        }
                    }
                }
            }
        } else {
            L.i("XyCallActivity", "onAiFace: " + aiParam);
            if (aiParam != null && aiParam.getParticipantId() >= 0) {
                VideoInfo videoInfo = activity.h0;
                if (videoInfo != null && !videoInfo.isContent()) {
                    // Remote faces are dropped unless remote faces are shown or the type is 2 (a broadcast nameplate).
                    if (!activity.settingsViewModel.isRemoteFaceEnabled() && aiParam.getType() != 2) {
                        return;
                    }
                    // getCallUri() must not return null, because equals is called on it and a null
                    // would throw NullPointerException.
                    boolean equals = aiParam.getCallUri().equals(activity.h0.getRemoteID());
                    e3_2 callPresenter = (e3_2) activity.q;
                    if (equals && aiParam.getPositionVec() != null && aiParam.getPositionVec().size() > 0) {
                        ((FaceInfoManager) callPresenter.a).faceInfos.clear();
                        callPresenter.b(aiParam);
                        callPresenter.c(aiParam, false);
                        callPresenter.d(aiParam);
                    }
                }
            }
        }
    }
}
