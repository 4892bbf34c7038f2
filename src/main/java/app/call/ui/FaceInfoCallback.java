/*
 * Handles a multi-face-info response: it logs the list as JSON, then adds each FaceInfo to the
 * FaceInfoManager found in presenter.c, keyed by the call id fixed at construction.
 */
package app.call.ui;

import android.log.L;

import androidx.appcompat.widget.e3_2;

import com.valvirex.sdk.model.FaceInfo;
import com.valvirex.util.JsonUtil;

import callback.ResponseCallback;
import valdeno.FaceInfoManager;

import java.util.List;

public final class FaceInfoCallback extends ResponseCallback {

    public final long callId;
    public final e3_2 presenter;

    public FaceInfoCallback(e3_2 presenter, long callId) {
        this.presenter = presenter;
        this.callId = callId;
    }

    @Override
    public void onResponse(Object t) {
        List<FaceInfo> faceInfo = (List) t;
        L.i("XyCallPresenter", "getMultiFaceInfo:" + JsonUtil.toJson(faceInfo));
        FaceInfoManager stateInfoManager = (FaceInfoManager) presenter.c;
        // An empty list is logged and adds nothing; entries are added in list order.
        for (FaceInfo it : faceInfo) {
            stateInfoManager.addFaceInfo(callId, it);
        }
    }
}
