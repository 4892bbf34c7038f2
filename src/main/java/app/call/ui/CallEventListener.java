/*
 * Routes callbacks for one XyCallActivity from SDK mic audio, a permission result, LiveData
 * observers and an elapsed-time consumer, using the integer action fixed at construction. Each
 * callback reads and writes the activity's fields and view models directly, so the listener holds
 * no state beyond that activity and action. Mic buffers are reduced to a single level on the
 * calling thread and handed to MicLevelTask on the main-thread executor. Several observer branches
 * post CallUiTask code 4 on the activity's handler p0 so the floating mic is recomputed after the
 * change.
 */
package app.call.ui;

import android.view.View;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.valvirex.sdk.model.PublishStartResponse;
import com.valvirex.sdk.model.VoteStartResponse;
import com.valvirex.sdk.otf.AudioDataListener;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.VideoInfo;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.share.imageselector.MultipleImageChooserForShareImgActivity;

import app.color.ColorPalette;
import app.beauty.BeautyStateStore;
import app.layout.SdkLayoutHelper;
import app.ui.util.AppExecutors;
import app.ui.util.ResultListener;
import app.ui3.FeedbackFragment;

import util.function.ObjectConsumer;

import valdeno.ValdeNoDialog;

import java.util.Iterator;
import java.util.List;

/**
 * One listener type serves four callback interfaces. The action code picks the branch only in
 * onResult() and onChanged(); the other methods ignore it.
 */
public final class CallEventListener
        implements Observer<Object>,
                AudioDataListener,
                ResultListener,
                ObjectConsumer {
    /**
     * Chooses the branch in onResult() and onChanged(); a code not listed in a switch falls to
     * that switch's default branch, so one listener can serve several sources with different
     * codes.
     */
    public final int action;
    /**
     * Set once in the constructor; every callback works through this activity rather than through
     * fields of its own.
     */
    public final XyCallActivity activity;

    /**
     * Sends the digits to the remote ID of the first entry in i0 only, whatever other entries the
     * list holds.
     */
    public final void sendDtmf2(String str) {
        XyCallActivity xyCallActivity = this.activity;
        List list = xyCallActivity.i0;
        // A null or empty list returns early, so get(0) below is reached only with at least one
        // entry.
        if (list == null || list.size() <= 0) {
            return;
        }
        NemoSDK.getInstance()
                .sendDtmf(((VideoInfo) xyCallActivity.i0.get(0)).getRemoteID(), str);
    }

    // Formats elapsed seconds as HH:MM:SS.
    @Override
    public final void accept(Object obj) {
        // Example: 3725 gives hours 1, remainder 125, minutes 2 and seconds 5, shown as 01:02:05.
        // Hours above 99 keep all their digits, so 360000 shows 100:00:00.
        Long l = (Long) obj;
        TextView textView = this.activity.t;
        long hours = l.longValue() / 3600;
        String hoursText = hours > 9 ? hours + "" : "0" + hours;
        long remainder = l.longValue() % 3600;
        long minutes = remainder / 60;
        String minutesText = minutes > 9 ? minutes + "" : "0" + minutes;
        long seconds = remainder % 60;
        String secondsText = seconds > 9 ? seconds + "" : "0" + seconds;
        textView.setText(hoursText + ":" + minutesText + ":" + secondsText);
    }

    /**
     * Switches one feature named by str on or off; any string other than localNameplate or
     * remoteFace does nothing.
     */
    public final void updateFaceDetect(String str, boolean enabled) {
        XyCallActivity xyCallActivity = this.activity;
        xyCallActivity.getClass();
        if ("localNameplate".equals(str)) {
            // The nameplate case changes the electronic badge and face-detect type 2 together, so
            // the two stay in the same state.
            NemoSDK.getInstance().enableElectronicBadge(enabled);
            NemoSDK.getInstance().enabledFaceDetectType(2, enabled);
        } else if ("remoteFace".equals(str)) {
            NemoSDK.getInstance().enabledFaceDetectType(0, enabled);
            // Every page in the pager gets the new flag, not only the visible one, so pages shown
            // later already match.
            Iterator it = xyCallActivity.videoPagerAdapter.pages.iterator();
            while (it.hasNext()) {
                ((FaceDetectItem) it.next()).setFaceDetectEnabled(enabled);
            }
            // The current page is refreshed explicitly so the change shows without waiting for a
            // page switch.
            xyCallActivity.videoPagerAdapter.getItem(xyCallActivity.videoPagerAdapter.currentPosition).refresh();
        }
    }

    /**
     * Several listeners can share one activity with different codes; branch 11 below builds one
     * with action 1 for a dialog callback.
     */
    public CallEventListener(XyCallActivity xyCallActivity, int action) {
        this.action = action;
        this.activity = xyCallActivity;
    }

    @Override
    public final void onResult(boolean granted) {
        // 20 requests the mic and clears callMenuViewModel.y, 21 clears callMenuViewModel.z, and any other code opens the image
        // chooser with request code 2. A denial does nothing in every branch.
        switch (this.action) {
            case 20:
                XyCallActivity xyCallActivity = this.activity;
                xyCallActivity.getClass();
                if (granted) {
                    NemoSDK.getInstance().requestAudioMic();
                    xyCallActivity.callMenuViewModel.y.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 21:
                if (granted) {
                    this.activity.callMenuViewModel.z.setValue(Boolean.FALSE);
                    return;
                } else {
                    this.activity.getClass();
                    return;
                }
            default:
                XyCallActivity callActivity = this.activity;
                callActivity.getClass();
                if (granted) {
                    Intent intent =
                            new Intent(callActivity, MultipleImageChooserForShareImgActivity.class);
                    // The chooser receives requestCode 17 as an extra, while the result comes back
                    // to the activity under request code 2; the two values are separate.
                    intent.putExtra("requestCode", 17);
                    callActivity.startActivityForResult(intent, 2);
                    return;
                }
                return;
        }
    }

    /**
     * Runs on whatever thread the SDK delivers audio on; views are touched only inside the posted
     * MicLevelTask.
     */
    @Override // com.valvirex.sdk.otf.AudioDataListener
    public final void onMicDataReady(
            byte[] data, int size, int sampleRate, int channels, int bitDepth, int timestamp) {
        XyCallActivity xyCallActivity = this.activity;
        xyCallActivity.getClass();
        short peak = 0;
        // Each step reads two bytes as one sample. Because peak starts at 0, only positive samples
        // can raise it, so a silent or all-negative buffer leaves peak at 0.
        for (int index = 0; index < data.length; index += 2) {
            // 16-bit little-endian PCM sample
            short sample = (short) ((data[index] & 255) | ((data[index + 1] & 255) << 8));
            if (sample > peak) {
                peak = sample;
            }
        }
        // Map the peak in decibels (0..100) to a drawable level of 3000..8000.
        int level =
                (Math.min(Math.max((int) (Math.log10(peak) * 20.0d), 0), 100) * 50)
                        + 3000;
        // The muted flag is read here and carried into MicLevelTask, which stores it as speaking.
        boolean micState = xyCallActivity.callMenuViewModel.isAudioMuted();
        AppExecutors.INSTANCE.mainThreadExecutor.execute(new MicLevelTask(xyCallActivity, level, micState));
    }

    @Override
    public final void onChanged(Object obj) {
        // Defaults shared by the branches: enabled starts true and a branch clears it when its
        // condition fails, visibility starts at 8 (View.GONE), and active starts false.
        int action = this.action;
        int meetingTextRes = R.string.bottom_bar_meeting;
        boolean enabled = true;
        int visibility = 8;
        XyCallActivity xyCallActivity = this.activity;
        boolean active = false;
        switch (action) {
            // A null vote hides both b1 and f1. Vote type 2 shows b1, type 3 shows f1 with the
            // answer-in-progress text, and any other type changes nothing.
            case 2:
                VoteStartResponse voteStartResponse = (VoteStartResponse) obj;
                if (voteStartResponse == null) {
                    xyCallActivity.b1.setVisibility(View.GONE);
                    xyCallActivity.f1.setVisibility(View.GONE);
                    return;
                }
                xyCallActivity.getClass();
                if (voteStartResponse.getVoteType() == 2) {
                    xyCallActivity.b1.setVisibility(View.VISIBLE);
                    return;
                } else {
                    if (voteStartResponse.getVoteType() == 3) {
                        xyCallActivity.f1.setVisibility(View.VISIBLE);
                        xyCallActivity.g1.setText(R.string.str_answer_in_progress);
                        return;
                    }
                    return;
                }
            case 3:
                Boolean resetFlag = (Boolean) obj;
                xyCallActivity.getClass();
                // Only a true flag while confAnswerViewModel.showAnswer is true clears meetingViewModel.d and meetingViewModel.f and calls l1.reset().
                if (resetFlag != null && resetFlag.booleanValue()) {
                    LiveData<Object> activeState = xyCallActivity.confAnswerViewModel.showAnswer;
                    // A null showAnswer value counts as false, so the reset is skipped.
                    if (activeState.getValue() != null && ((Boolean) activeState.getValue()).booleanValue()) {
                        active = enabled;
                    }
                    if (active) {
                        xyCallActivity.meetingViewModel.d.setValue(null);
                        xyCallActivity.meetingViewModel.f.setValue(null);
                        xyCallActivity.l1.reset();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // f1 and g1 are shared with case 2: a null publish response hides f1, and any
                // other value shows it with the publish text, replacing what case 2 set.
                if (((PublishStartResponse) obj) == null) {
                    xyCallActivity.f1.setVisibility(View.GONE);
                    return;
                } else {
                    xyCallActivity.f1.setVisibility(View.VISIBLE);
                    xyCallActivity.g1.setText(R.string.str_answer_in_publish);
                    return;
                }
            case 5:
                // d1 and c1 are shown opposite each other: true shows d1 and hides c1, false does
                // the reverse, and null hides both.
                Boolean panelFlag = (Boolean) obj;
                if (panelFlag == null) {
                    xyCallActivity.d1.setVisibility(View.GONE);
                    xyCallActivity.c1.setVisibility(View.GONE);
                    return;
                } else {
                    xyCallActivity.d1.setVisibility(panelFlag.booleanValue() ? 0 : 8);
                    if (!panelFlag.booleanValue()) {
                        visibility = 0;
                    }
                    xyCallActivity.c1.setVisibility(visibility);
                    return;
                }
            case 6:
                Boolean stateFlag = (Boolean) obj;
                if (stateFlag == null) {
                    xyCallActivity.getClass();
                    return;
                }
                LiveData<Object> lockState = xyCallActivity.callMenuViewModel.o;
                // The new state reaches callMenuViewModel only while callMenuViewModel.o is not true and callStateViewModel.e() is false. A null
                // flag is dropped.
                if ((lockState.getValue() == null || !((Boolean) lockState.getValue()).booleanValue())
                        && !xyCallActivity.callStateViewModel.e()) {
                    xyCallActivity.callMenuViewModel.h(stateFlag);
                }
                return;
            case 7:
                // Only a true flag builds a fresh CallSettingsFragment in Z0 before toggling.
                // False or null passes whatever Z0 already holds to toggleFragment with false.
                Boolean showSettings = (Boolean) obj;
                xyCallActivity.getClass();
                if (showSettings == null || !showSettings.booleanValue()) {
                    enabled = false;
                }
                if (enabled) {
                    xyCallActivity.Z0 = new CallSettingsFragment();
                }
                BeautyStateStore.toggleFragment(xyCallActivity.p(), xyCallActivity.Z0, enabled);
                return;
            case 8:
                // Same pattern as case 7, with a new FeedbackFragment stored in Y0 on each true
                // value.
                Boolean showFeedback = (Boolean) obj;
                xyCallActivity.getClass();
                if (showFeedback == null || !showFeedback.booleanValue()) {
                    enabled = false;
                }
                if (enabled) {
                    xyCallActivity.Y0 = new FeedbackFragment();
                }
                BeautyStateStore.toggleFragment(xyCallActivity.p(), xyCallActivity.Y0, enabled);
                return;
            case 9:
                LiveData<Object> hostState = xyCallActivity.meetingViewModel.h;
                // Host text shows when meetingViewModel.h or meetingViewModel.i is true. meetingViewModel.i is read only if meetingViewModel.h is not
                // true.
                if ((hostState.getValue() == null || !((Boolean) hostState.getValue()).booleanValue())
                        && ((hostState = xyCallActivity.meetingViewModel.i).getValue() == null
                                || !((Boolean) hostState.getValue()).booleanValue())) {
                    enabled = false;
                }
                ((TextView) xyCallActivity.findViewById(R.id.audio_only_text))
                        .setText(enabled ? R.string.bottom_bar_host_meeting : R.string.bottom_bar_meeting);
                ((TextView) xyCallActivity.findViewById(R.id.tv_host_meeting))
                        .setText(enabled ? R.string.bottom_bar_host_meeting : meetingTextRes);
                return;
            // Same check and text updates as case 9, so two observed sources give one result.
            // meetingTextRes equals bottom_bar_meeting, so both views always show the same text.
            case 10:
                LiveData<Object> repeatHostState = xyCallActivity.meetingViewModel.h;
                if ((repeatHostState.getValue() == null || !((Boolean) repeatHostState.getValue()).booleanValue())
                        && ((repeatHostState = xyCallActivity.meetingViewModel.i).getValue() == null
                                || !((Boolean) repeatHostState.getValue()).booleanValue())) {
                    enabled = false;
                }
                ((TextView) xyCallActivity.findViewById(R.id.audio_only_text))
                        .setText(enabled ? R.string.bottom_bar_host_meeting : R.string.bottom_bar_meeting);
                ((TextView) xyCallActivity.findViewById(R.id.tv_host_meeting))
                        .setText(enabled ? R.string.bottom_bar_host_meeting : meetingTextRes);
                return;
            case 11:
                // The dialog X0 is created once, on the first true value, with a new action-1
                // listener as its callback; later values reuse that instance.
                Boolean showCamera = (Boolean) obj;
                boolean cameraOn = showCamera != null && showCamera.booleanValue();
                if (cameraOn && xyCallActivity.X0 == null) {
                    ValdeNoDialog popupPanel = new ValdeNoDialog();
                    xyCallActivity.X0 = popupPanel;
                    popupPanel.callback = new CallEventListener(xyCallActivity, 1);
                }
                // The camera is touched only while callMenuViewModel.d() holds. Without the CAMERA permission,
                // requestCamera() is never called and the okio.w_2.z call runs instead.
                if (xyCallActivity.callMenuViewModel.d()) {
                    if (cameraOn) {
                        // A nonzero result from checkSelfPermission means the CAMERA permission is
                        // not granted, which clears enabled.
                        if (ColorPalette.checkSelfPermission(xyCallActivity, "android.permission.CAMERA") != 0) {
                            enabled = false;
                        }
                        if (enabled) {
                            NemoSDK.getInstance().requestCamera();
                        } else {
                            okio.w_2.z(xyCallActivity, new com.valvirex.sdk.otf.e_2(8));
                        }
                    } else {
                        NemoSDK.getInstance().releaseCamera();
                    }
                }
                // toggleFragment runs whether or not the camera branch above ran, so the dialog
                // follows cameraOn even when the camera itself is left alone.
                BeautyStateStore.toggleFragment(xyCallActivity.p(), xyCallActivity.X0, cameraOn);
                return;
            case 13:
                // Null hides J, the same as false.
                Boolean visibleFlag = (Boolean) obj;
                if (visibleFlag == null) {
                    enabled = false;
                } else {
                    xyCallActivity.getClass();
                    enabled = visibleFlag.booleanValue();
                }
                xyCallActivity.J.setVisibility(enabled ? View.VISIBLE : View.GONE);
                return;
            case 14:
                // Hides the call toolbar, then posts code 4 so the floating mic reflects it.
                xyCallActivity.callMenuViewModel.i(false);
                xyCallActivity.p0.post(new CallUiTask(xyCallActivity, 4));
                return;
            case 15:
                // true gives 0 (View.VISIBLE) and false gives the default 8 (View.GONE).
                xyCallActivity.b0_3.setVisibility(((Boolean) obj).booleanValue() ? 0 : visibility);
                return;
            case 16:
                // Null is treated as false and hides k1.
                Boolean showLayoutInfo = (Boolean) obj;
                if (showLayoutInfo == null) {
                    enabled = false;
                } else {
                    xyCallActivity.getClass();
                    enabled = showLayoutInfo.booleanValue();
                }
                if (enabled) {
                    // The layout info is chosen from i0, the pager's current video info and key,
                    // and h0, then placed on k1 before k1 is shown.
                    SdkLayoutHelper sdkLayoutHelper = xyCallActivity.n0;
                    List list = xyCallActivity.i0;
                    VideoInfo currentVideoInfo = xyCallActivity.videoPagerAdapter.getCurrentVideoInfo();
                    String currentKey = xyCallActivity.videoPagerAdapter.currentKey;
                    VideoInfo videoInfo = xyCallActivity.h0;
                    sdkLayoutHelper.getClass();
                    VideoInfo layoutInfo = SdkLayoutHelper.findLayoutInfo(list, currentVideoInfo, currentKey, videoInfo);
                    xyCallActivity.k1.setSDKLayoutInfo(layoutInfo);
                    xyCallActivity.k1.setVisibility(View.VISIBLE);
                    androidx.emoji2.text.s_2 emojiHelper = xyCallActivity.y0;
                    // h() is called only when y0 exists and its a flag is set.
                    if (emojiHelper != null && emojiHelper.a) {
                        emojiHelper.h();
                    }
                } else {
                    // The info is cleared after k1 is hidden, so k1 never shows without layout
                    // info.
                    xyCallActivity.k1.setVisibility(View.GONE);
                    xyCallActivity.k1.setSDKLayoutInfo(null);
                }
                return;
            case 17:
                // Null is treated as false and hides r, G and T.
                Boolean showControls = (Boolean) obj;
                if (showControls == null) {
                    enabled = false;
                } else {
                    xyCallActivity.getClass();
                    enabled = showControls.booleanValue();
                }
                if (enabled) {
                    xyCallActivity.r.setVisibility(View.VISIBLE);
                    xyCallActivity.G.setVisibility(View.VISIBLE);
                    xyCallActivity.T.setVisibility(View.VISIBLE);
                    xyCallActivity.M();
                    Handler handler = xyCallActivity.p0;
                    Runnable runnable = xyCallActivity.r1;
                    // r1 is removed before it is posted again with a 5000 ms delay, so repeated
                    // true values restart the delay and keep only one run pending.
                    handler.removeCallbacks(runnable);
                    xyCallActivity.p0.postDelayed(runnable, 5000L);
                } else {
                    xyCallActivity.r.setVisibility(View.GONE);
                    xyCallActivity.G.setVisibility(View.GONE);
                    xyCallActivity.T.setVisibility(View.GONE);
                }
                // Code 4 is posted whether the controls were shown or hidden, because the
                // floating-mic branch of CallUiTask reads the toolbar state.
                xyCallActivity.p0.post(new CallUiTask(xyCallActivity, 4));
                return;
            case 18:
                // Case 18 and any unlisted code, such as 12 or 1, post the same floating-mic
                // update.
                xyCallActivity.p0.post(new CallUiTask(xyCallActivity, 4));
                return;
            default:
                xyCallActivity.p0.post(new CallUiTask(xyCallActivity, 4));
                return;
        }
    }
}
