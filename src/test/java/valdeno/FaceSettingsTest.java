/*
 * Exercises face recognition in a call. The more menu's face item opens ValdeNoDialog, whose
 * choices are checked against what CallRule records as sent to the SDK. Faces reported for the
 * main video become nameplate views over its first cell. The helpers work together: withMainVideo
 * fills the main cell, openFaceSettings opens the dialog, and plate reads what sits on top of that
 * cell.
 */
package valdeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.e3_2;

import app.call.menu.CallMenuDialogTest;
import app.call.menu.CallRule;
import app.call.ui.VideoFragment;

import com.android.yq.cloudtf.R;
import com.google.gson.JsonObject;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.face.FaceView;
import com.jalrovik.uisdk.face.NameplateFaceView;
import com.jalrovik.uisdk.face.ScanNameplateFaceView;
import com.jalrovik.uisdk.view.VideoCell;
import com.valvirex.sdk.model.AIParam;
import com.valvirex.sdk.model.FaceInfo;
import com.valvirex.sdk.otf.VideoInfo;
import com.valvirex.util.JsonUtil;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.ServerRule;
import vulture.module.call.sdk.CallSdkJni;

@RunWith(RobolectricTestRunner.class)
public class FaceSettingsTest {
    @Rule
    public final CallRule call = new CallRule();

    /**
     * One face, id 7, at x 40 and y 40, 80 by 80, for participant 3 on sip:far, the same uri that
     * withMainVideo gives the main video.
     */
    static final String FACE = "{\"participantId\":3,\"callUri\":\"sip:far\",\"positionVec\":[{\"faceId\":7,\"x\":40,\"y\":40,\"width\":80,\"height\":80}]}";

    static XyCallActivity withMainVideo(XyCallActivity activity) {
        VideoInfo far = new VideoInfo();
        far.remoteID = "sip:far";
        activity.presenter.onVideoDataSourceChange(Collections.singletonList(far), true);
        // Runs what the source change queued on the main thread before callers read the cells.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The plate over the main video cell, or null. */
    static FaceView plate(XyCallActivity activity) {
        VideoCell cell = ((VideoFragment) activity.videoPagerAdapter.getItem(0)).cellGroup.cells.get(0);
        // A plate is taken to be the cell's last child; anything else there means no plate.
        View last = cell.getChildAt(cell.getChildCount() - 1);
        return last instanceof FaceView ? (FaceView) last : null;
    }

    static ValdeNoDialog openFaceSettings(XyCallActivity activity) {
        activity.callMenuViewModel.h(true);
        ShadowLooper.idleMainLooper();
        CallMenuDialogTest.item(activity.moreMenu, R.string.more_face).performClick();
        ShadowLooper.idleMainLooper();
        return activity.X0;
    }

    @Test
    public void theFaceItemOpensTheFaceSettingsWhoseChoicesReachTheCall() {
        ValdeNoDialog dialog = openFaceSettings(call.join("9007500"));
        assertTrue(dialog.isAdded());

        dialog.binding.switchBroadcastLocal.setChecked(true);
        dialog.binding.faceTypeGroup.check(R.id.rb_scan);
        assertEquals(1, dialog.viewModel.recognitionMode.getValue());
        CallRule.told("config {\"electronicBadge\":true}");
        CallRule.told("faceDetect true");
    }

    @Test
    public void aFaceFoundInTheMainVideoGetsANameplateWithTheNameTheBackendGives() {
        XyCallActivity activity = withMainVideo(call.join("9007501"));
        JsonObject lisi = new JsonObject();
        lisi.addProperty("faceId", 7);
        lisi.addProperty("name", "李四");
        lisi.addProperty("position", "工程师");
        call.server.faces.put(7L, lisi);
        openFaceSettings(activity).binding.switchShowRemote.setChecked(true);

        // The first detection of face 7 only leads to the backend lookup; once getFaceInfo(3, 7)
        // has the name, a second detection is what must draw the plate.
        CallSdkJni.detectFaces(FACE);
        FaceInfoManager faces = (FaceInfoManager) ((e3_2) activity.q).c;
        ServerRule.await(() -> faces.getFaceInfo(3, 7) != null);
        CallSdkJni.detectFaces(FACE);
        ServerRule.await(() -> plate(activity) != null && plate(activity).getFaceId() == 7);
        NameplateFaceView plate = (NameplateFaceView) plate(activity);
        assertEquals(View.VISIBLE, plate.getVisibility());
        assertEquals("李四", plate.nameView.getText().toString());
        assertEquals("工程师", plate.positionView.getText().toString());
    }

    @Test
    public void onlyTheMainVideosFacesGetPlatesWithRemoteFacesOffOnlyBroadcastNameplatesAndTheyGoAfterThreeSeconds() {
        XyCallActivity activity = withMainVideo(Robolectric.buildActivity(XyCallActivity.class).setup().get());
        FaceInfo named = new FaceInfo();
        named.faceId = 7;
        named.name = "李四";
        ((FaceInfoManager) ((e3_2) activity.q).c).addFaceInfo(3, named);
        AIParam param = JsonUtil.toObject(FACE, AIParam.class);
        // Neither of these two faces may leave a plate. Type 2 on sip:other is not the main video,
        // and type 0 on sip:far is not a broadcast nameplate while remote faces are off.
        param.setType(2);
        param.setCallUri("sip:other");
        activity.presenter.onAiFace(param, false);
        param.setType(0);
        param.setCallUri("sip:far");
        activity.presenter.onAiFace(param, false);
        ShadowLooper.idleMainLooper();
        assertNull(plate(activity));

        param.setType(2);
        // Recognition mode 1 is the scan choice set in the first test, and with it the same type 2
        // face on sip:far shows a ScanNameplateFaceView.
        activity.settingsViewModel.recognitionMode.setValue(1);
        activity.presenter.onAiFace(param, false);
        ShadowLooper.idleMainLooper();
        ScanNameplateFaceView scan = (ScanNameplateFaceView) plate(activity);
        assertEquals("李四", scan.nameView.getText().toString());
        // The plate starts 25 below the face's bottom edge: y 40 plus height 80 plus 25 gives 145.
        assertEquals(40 + 80 + 25, scan.getStartY());
        // Three seconds later on the main looper, the plate must be gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(plate(activity));
    }
}
