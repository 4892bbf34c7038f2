/*
 * Runs one call-state reaction on the XyCallActivity reached through presenter.session.controller.
 * The value field carries the query name, leave reason, error key or name list that the reaction
 * needs. The object passed to accept is never read; only the three fields set by the constructor
 * matter.
 */
package app.call.ui;

import android.view.View;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.e3_2;
import androidx.fragment.app.Fragment;

import com.valvirex.sdk.otf.NemoSDK;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.bean.ErrorCode;
import com.jalrovik.uisdk.danmaku.DanmakuView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dialog.DoubleButtonDialogFragment;
import app.dialog.SingleButtonDialogFragment;
import app.beauty.BeautyStateStore;
import app.ui.util.StringUtils;
import util.function.ObjectConsumer;

public final class CallStateConsumer implements ObjectConsumer {
    public final int type;
    public final CallPresenter presenter;
    public final String value;

    @Override
    public final void accept(Object o) {
        int type = this.type;
        String value = this.value;
        CallPresenter presenter = this.presenter;
        // The type selects: 0 mute query, 1 waiting room, 2 call end, otherwise a transfer notice
        switch (type) {
            case 0:
                {
                    XyCallActivity activity = (XyCallActivity) presenter.session.controller;
                    // Only the "muteVideoQuery" value does anything, and only when activity.callMenuViewModel.d()
                    // is false. Any other value returns with no effect.
                    if ("muteVideoQuery".equals(value) && !activity.callMenuViewModel.d()) {
                        activity.J(true);
                        androidx.lifecycle.LiveData<Object> liveData = activity.noticeViewModel.e;
                        // A missing or false notice flag falls back to a short toast with the same
                        // mute tip.
                        if (liveData.getValue() != null && ((Boolean) liveData.getValue()).booleanValue()) {
                            String content = activity.getString(R.string.str_conf_mute_tip);
                            String buttonText = activity.getString(R.string.string_dialog_ok);
                            Bundle bundle = new Bundle();
                            bundle.putString("content", content);
                            bundle.putString("buttonText", buttonText);
                            bundle.putBoolean("titleVisible", false);
                            SingleButtonDialogFragment dialog = new SingleButtonDialogFragment();
                            dialog.setArguments(bundle);
                            dialog.listener = new ActionClickListener(activity, 1);
                            androidx.fragment.app.FragmentManager fragmentManager = activity.p();
                            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // The dialog is tagged with value itself, so it can be found later
                            // under "muteVideoQuery". commitAllowingStateLoss does not throw if
                            // the activity state is already saved.
                            transaction.add(dialog, value);
                            transaction.commitAllowingStateLoss();
                        } else {
                            Toast.makeText(activity, R.string.str_conf_mute_tip, Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
            case 1:
                {
                    XyCallActivity activity = (XyCallActivity) presenter.session.controller;
                    okio.w_2.f();
                    androidx.fragment.app.FragmentManager fragmentManager = activity.p();
                    Fragment galleryDialog = fragmentManager.findFragmentByTag("galleryPermission");
                    // The four permission dialogs are looked up by tag. The instanceof checks skip
                    // tags that are absent, since the lookup then returns null.
                    if (galleryDialog instanceof DoubleButtonDialogFragment) {
                        ((DoubleButtonDialogFragment) galleryDialog).dismissAllowingStateLoss();
                    }
                    Fragment storageDialog = fragmentManager.findFragmentByTag("storagePermission");
                    if (storageDialog instanceof DoubleButtonDialogFragment) {
                        ((DoubleButtonDialogFragment) storageDialog).dismissAllowingStateLoss();
                    }
                    Fragment cameraDialog = fragmentManager.findFragmentByTag("cameraPermission");
                    if (cameraDialog instanceof DoubleButtonDialogFragment) {
                        ((DoubleButtonDialogFragment) cameraDialog).dismissAllowingStateLoss();
                    }
                    Fragment audioDialog = fragmentManager.findFragmentByTag("audioPermission");
                    if (audioDialog instanceof DoubleButtonDialogFragment) {
                        ((DoubleButtonDialogFragment) audioDialog).dismissAllowingStateLoss();
                    }
                    activity.O.setVisibility(View.GONE);
                    if (activity.confAnswerViewModel.c()) {
                        activity.l1.setContentVisible(true, false);
                    }
                    // The danmaku view is set to state 2 and redrawn, then hidden, and finally set
                    // to state 3 with its engine dropped and redrawn again.
                    DanmakuView danmakuView = activity.N0;
                    danmakuView.renderState = 2;
                    danmakuView.invalidate();
                    if (danmakuView.getVisibility() != 8) {
                        danmakuView.setVisibility(View.GONE);
                    }
                    DanmakuView clearedView = activity.N0;
                    clearedView.renderState = 3;
                    clearedView.engine = null;
                    clearedView.invalidate();
                    // The same TRUE is stored in the call-state LiveData and passed to
                    // toggleFragment for the new waiting room fragment.
                    androidx.lifecycle.MutableLiveData<Object> liveData = activity.callStateViewModel.j;
                    Boolean shown = Boolean.TRUE;
                    liveData.setValue(shown);
                    activity.p1 = new WaitingRoomFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("reason", value);
                    // With the flag set (moved back from the call), the live mute states go into the
                    // intent, whose extras the room's toggles flip and the admission's call start reads.
                    // A missing extra is unmuted, as the call start reads it.
                    if (((AtomicBoolean) ((e3_2) activity.q).g).get()) {
                        activity.getIntent().putExtra("muteVideo", activity.callMenuViewModel.d()).putExtra("muteMic", activity.callMenuViewModel.isAudioMuted());
                    }
                    // The intent stores the microphone state under "muteMic", but the fragment's
                    // bundle stores it under "muteAudio".
                    bundle.putBoolean("muteVideo", activity.getIntent().getBooleanExtra("muteVideo", false));
                    bundle.putBoolean("muteAudio", activity.getIntent().getBooleanExtra("muteMic", false));
                    activity.p1.setArguments(bundle);
                    BeautyStateStore.toggleFragment(activity.p(), activity.p1, shown);
                    activity.x0 = false;
                    return;
                }
            case 2:
                {
                    XyCallActivity activity = (XyCallActivity) presenter.session.controller;
                    ErrorCode errorCode;
                    String message;
                    // No lookup is made for "STATE:200", a null i1 or an empty Chinese map; in
                    // those cases message stays null. Otherwise a key missing from the map also
                    // gives null, and only a non-empty message is shown.
                    if (!"STATE:200".equals(value) && (errorCode = activity.i1) != null && !errorCode.getZh_CN().isEmpty()) {
                        message = activity.i1.getZh_CN().get(value);
                    } else {
                        message = null;
                    }
                    int unusedIndex = StringUtils.UTF8_INDEX;
                    if (message != null && message.length() > 0) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                    // The layout, camera and microphone are released, and five SDK listeners are
                    // set to null, all before finish, so none of them still points at this
                    // activity.
                    NemoSDK.getInstance().releaseLayout();
                    NemoSDK.getInstance().releaseCamera();
                    NemoSDK.getInstance().releaseAudioMic();
                    NemoSDK.getInstance().setNemoSDKListener(null);
                    NemoSDK.getInstance().registerWhiteboardChangeListener(null);
                    NemoSDK.getInstance().setInteractiveEventCallback(null);
                    NemoSDK.getInstance().setMicAudioDataListener(null);
                    NemoSDK.getInstance().setMediaEventCallback(null);
                    activity.finish();
                    return;
                }
            default:
                {
                    androidx.appcompat.app.AppCompatActivity activity = (XyCallActivity) presenter.session.controller;
                    // "[]" means an empty list and gets the generic transfer notice.
                    if ("[]".equals(value)) {
                        Toast.makeText(activity, R.string.im_notification_ccs_transfer, Toast.LENGTH_SHORT).show();
                    } else {
                        // Brackets are removed and quotes become spaces, so ["A","B"] turns into "
                        // A , B ". That text sits between the top and bottom resource strings, and
                        // duration 0 equals Toast.LENGTH_SHORT.
                        String names = value.replace("[", "").replace("]", "").replace('"', ' ').replace('"', ' ');
                        Toast.makeText(activity,
                                String.format("%s%s%s", activity.getResources().getString(R.string.queen_top_part), names,
                                activity.getResources().getString(R.string.queen_bottom_part)), 0).show();
                    }
                    return;
                }
        }
    }

    public CallStateConsumer(CallPresenter presenter, String value, int type) {
        this.type = type;
        this.presenter = presenter;
        this.value = value;
    }
}
