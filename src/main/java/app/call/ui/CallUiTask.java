/*
 * Runs one activity update chosen by the action code given at construction, on whichever thread
 * executes it. Codes 0 to 2 make one direct call or text update on the activity. Code 3 reads
 * errorcode.json from assets and parses it into i1. Every other code, including the code 4 that
 * CallEventListener posts on p0, works out from several callMenuViewModel flags whether the
 * floating mic a1 is shown.
 */
package app.call.ui;

import android.content.res.AssetManager;

import androidx.lifecycle.LiveData;

import com.valvirex.util.JsonUtil;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.bean.ErrorCode;
import com.jalrovik.uisdk.view.floatmic.FloatMicView;

import app.ui.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class CallUiTask implements Runnable {
    /**
     * Any value other than 0 to 3 takes the floating-mic branch.
     */
    public final int action;
    public final XyCallActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        XyCallActivity xyCallActivity = this.activity;
        switch (action) {
            case 0:
                xyCallActivity.callMenuViewModel.i(false);
                return;
            case 1:
                // The str_speakers format gets the none text as its argument.
                xyCallActivity.J0.setText(
                        xyCallActivity.getString(
                                R.string.str_speakers,
                                xyCallActivity.getString(R.string.str_speakers_none)));
                return;
            case 2:
                xyCallActivity.L();
                return;
            case 3:
                AssetManager assets = xyCallActivity.getAssets();
                // The stream is closed on every path, including the early return on empty text and
                // any exception.
                try (InputStream stream = assets.open("errorcode.json")) {
                    // Reading in 1024-byte chunks until read() returns -1 collects a file of any
                    // length.
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream sb = new ByteArrayOutputStream();
                    while (true) {
                        int read = stream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        sb.write(buffer, 0, read);
                    }
                    String json = new String(sb.toByteArray(), StandardCharsets.UTF_8);
                    // Empty content leaves i1 with its previous value.
                    if (StringUtils.isEmpty(json)) {
                        return;
                    }
                    xyCallActivity.i1 = JsonUtil.toObject(json, ErrorCode.class);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // The mic state is read once up front and passed to both setFloatVisible() calls
                // below.
                boolean micState = xyCallActivity.callMenuViewModel.isAudioMuted();
                LiveData<Object> liveDataF = xyCallActivity.callMenuViewModel.F;
                // A null LiveData value counts as false here and in the checks below. Only when F,
                // E and callMenuViewModel.e() are all off does setFloatVisible() get a first argument that depends
                // on C.
                if (liveDataF.getValue() == null || !((Boolean) liveDataF.getValue()).booleanValue()) {
                    LiveData<Object> liveDataE = xyCallActivity.callMenuViewModel.E;
                    if (liveDataE.getValue() == null || !((Boolean) liveDataE.getValue()).booleanValue()) {
                        if (!xyCallActivity.callMenuViewModel.e()) {
                            FloatMicView floatMicView = xyCallActivity.a1;
                            LiveData<Object> liveDataC = xyCallActivity.callMenuViewModel.C;
                            // C true hides the floating mic, while C false or null shows it.
                            floatMicView.setFloatVisible(
                                    !(liveDataC.getValue() == null
                                            ? false
                                            : ((Boolean) liveDataC.getValue()).booleanValue()),
                                    micState);
                            return;
                        }
                    }
                }
                // If any of F, E or callMenuViewModel.e() is on, setFloatVisible() always gets false as its first
                // argument.
                xyCallActivity.a1.setFloatVisible(false, micState);
                return;
        }
    }

    /**
     * Holds no state beyond the activity and the code, so each post needs a new instance.
     */
    public CallUiTask(XyCallActivity xyCallActivity, int action) {
        this.action = action;
        this.activity = xyCallActivity;
    }
}
