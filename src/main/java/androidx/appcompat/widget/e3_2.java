package androidx.appcompat.widget;

import android.widget.FrameLayout;

import app.call.ui.FaceInfoCallback;
import app.call.ui.VideoFragment;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.face.FaceView;
import com.jalrovik.uisdk.face.NameplateFaceView;
import com.jalrovik.uisdk.face.ScanNameplateFaceView;
import com.jalrovik.uisdk.view.VideoCell;
import com.jalrovik.uisdk.view.VideoCellGroup;
import com.valvirex.sdk.model.AIParam;
import com.valvirex.sdk.model.FaceInfo;
import com.valvirex.sdk.model.FacePosition;
import com.valvirex.sdk.otf.NemoSDK;

import java.util.ArrayList;
import java.util.List;

import valdeno.FaceInfoManager;

/**
 * A holder of a page's views (or other parts) under short field names; b_3 is the root. A page's
 * binding sets them in the order its layout is read. As the call screen's presenter, b_3 is the
 * screen, a and c its FaceInfoManager, and b, c, d the steps of a face report of the main video.
 */
public final class e3_2 {
    public Object a;
    public Object b_3;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    /** Binding of fragment_im_trxf: root, frame, list, refresh layout, title bar and the two text tabs. */
    public e3_2(Object root, Object c, Object d, Object e, Object f, Object a, Object g) {
        this.b_3 = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.a = a;
        this.g = g;
    }

    /** Binding of activity_address_info: root, part tabs and their scroller, parts, users, search box. */
    public e3_2(Object root, Object c, Object d, Object e, Object f, Object h) {
        this.b_3 = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.h = h;
    }

    /** Keeps where the report's faces stand. */
    public void b(AIParam param) {
        ((FaceInfoManager) a).faceInfos.addAll(param.getPositionVec());
    }

    /**
     * Puts a plate over the main video cell for each face, in place of the last ones: a nameplate
     * (recognition mode 0) or a plate under the face (mode 1, mirrored for this side's camera). A
     * face the backend has not named gets id -1, which hides its plate. The plates go 3 s after the
     * last report.
     */
    public void c(AIParam param, boolean local) {
        XyCallActivity activity = (XyCallActivity) b_3;
        VideoCellGroup group = ((VideoFragment) activity.videoPagerAdapter.getItem(0)).cellGroup;
        if (group == null || group.cells.isEmpty()) {
            return;
        }
        VideoCell cell = group.cells.get(0);
        cell.a();
        boolean scan = Integer.valueOf(1).equals(activity.settingsViewModel.recognitionMode.getValue());
        for (FacePosition face : ((FaceInfoManager) a).faceInfos) {
            FaceView plate = scan ? new ScanNameplateFaceView(activity) : new NameplateFaceView(activity);
            FaceInfo info = ((FaceInfoManager) c).getFaceInfo(param.getParticipantId(), face.faceId);
            plate.setFrontCamera(local);
            plate.setParticipantId(param.getParticipantId());
            plate.setFaceId(info == null ? -1 : face.faceId);
            if (info != null) {
                plate.setName(info.name);
                plate.setPosition(info.position);
            }
            plate.setCellSize(cell.getWidth(), cell.getHeight());
            plate.setCellOffset(cell.getLeft(), cell.getTop());
            plate.setLayoutPosition(face.x, face.y, face.x + face.width, face.y + face.height, local);
            plate.setContentSize();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(plate.getEndX() - plate.getStartX(),
                    plate.getEndY() - plate.getStartY());
            params.leftMargin = plate.getStartX();
            params.topMargin = plate.getStartY();
            cell.addView(plate, params);
        }
        cell.e = true;
        cell.removeCallbacks(cell.hideFaces);
        cell.postDelayed(cell.hideFaces, 3000);
    }

    /** Asks the backend for the names of the report's faces that it has not named yet. */
    public void d(AIParam param) {
        List<Long> unnamed = new ArrayList<>();
        for (FacePosition face : param.getPositionVec()) {
            if (((FaceInfoManager) c).getFaceInfo(param.getParticipantId(), face.faceId) == null) {
                unnamed.add(face.faceId);
            }
        }
        if (!unnamed.isEmpty()) {
            NemoSDK.getInstance().getMultiFaceInfo(unnamed, new FaceInfoCallback(this, param.getParticipantId()));
        }
    }
}
