/*
 * Bundles many unrelated UI and network callbacks into one final class, so a single object can
 * serve as any of the listener interfaces it implements. Each instance holds an integer kind and a
 * target object, both fixed at construction. Methods that handle several cases switch on kind and
 * cast target to the type that case expects; the other methods cast target without looking at
 * kind. A kind and target that do not match only fail, with a ClassCastException, when the
 * callback fires, and any kind not named by a case runs that method's default branch.
 */
package com.valvirex.sdk.otf;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.e3_2;
import androidx.emoji2.text.s_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.r0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvirex.sdk.module.rest.model.ServerSysInfoResponse;
import com.android.cloud.addressbook.PublicAccountFragment;
import com.android.cloud.addressbook.xfdj.AddressBookXFDJFragment;
import com.android.cloud.basemodel.webview.NinePalaces;
import com.android.cloud.setting.SettingFragment;
import com.android.cloud.worktop.WorkTrxfFragment;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.share.imageselector.MultipleImageChooserForShareImgActivity;
import com.jalrovik.uisdk.view.SpeakerVideoGroup;

import base.AppHolder;
import base.BaseFragment;
import util.function.ObjectConsumer;
import dialog.OnConfirmListener;
import valdeno.ValdeNoDialog;
import app.ui3.FeedbackFragment;
import floating.BackToCallListener;
import app.call.ui.MeetingController;
import app.call.ui.VideoFragment;
import app.network.NetworkClient;
import prefs.SharedPrefsCompat;
import app.ui.util.ResultListener;
import router.ActivityRouter;
import util.ToastUtil;

import java.lang.reflect.Method;

import okhttp3.Call;
import okhttp3.EventListener;

import okio.w_2;

/**
 * Shared callback; {@link #kind} selects which handler runs against {@link #target}.
 */
public final class CallbackHandler implements ObjectConsumer, SwipeRefreshLayout.OnRefreshListener,
        ActivityResultCallback, OnConfirmListener, Observer, BackToCallListener, ResultListener,
        okhttp3.EventListener.Factory, ImageViewerTapHandler {
    /**
     * Picks the branch in the callbacks that switch on it: onActivityResult handles 2, 3 and 5 by
     * case, accept handles 0 and onChanged handles 7, while every other value falls to that
     * method's default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its required type depends on callback and kind, e.g. a
     * WorkTrxfFragment for the default of onActivityResult but a MeetingController for the default
     * of accept.
     */
    public final Object target;

    public CallbackHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 2:
                ActivityResult activityResult = (ActivityResult) obj;
                activityResult.getResultCode();
                return;
            // Kind 3 handles a scan result; the SCAN_RESULT text is shown as a toast whether or
            // not it is then opened.
            case 3:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = activityResult2.getResultCode();
                Intent intent = activityResult2.getData();
                // A cancelled scan or one without data does nothing.
                if (i2 == Activity.RESULT_OK && intent != null) {
                    String stringExtra = intent.getStringExtra("SCAN_RESULT");
                    ToastUtil.show(stringExtra);
                    // Only text that passes this check is opened: it is wrapped in a NinePalaces
                    // entry titled 网页, serialized to JSON under the data key, and routed to the
                    // web view activity.
                    if (e_2.J(stringExtra)) {
                        NinePalaces ninePalaces = new NinePalaces();
                        ninePalaces.setUrl(stringExtra);
                        ninePalaces.setText("网页");
                        Bundle bundle = new Bundle();
                        bundle.putString("data", new Gson().toJson(ninePalaces));
                        // Starts from the static host field of AddressBookXFDJFragment, so this
                        // case never reads target.
                        ActivityRouter router = ActivityRouter.from(AddressBookXFDJFragment.host.getActivity());
                        router.className = "com.android.cloud.webviewkt.WebView";
                        router.extras = bundle;
                        router.start();
                        return;
                    }
                    return;
                }
                return;
            // Kind 5 ignores obj entirely and reloads the page in the WebView taken from the
            // binding.
            case 5:
                e3_2 binding = (e3_2) this.target;
                ((WebView) binding.a).loadUrl("javascript:window.location.reload(true)");
                return;
            // Any other kind reloads the worktop's common menus only when the launched activity
            // returned RESULT_OK; other results leave them as they are.
            default:
                WorkTrxfFragment worktopFragment = (WorkTrxfFragment) this.target;
                ActivityResult activityResult3 = (ActivityResult) obj;
                if (activityResult3.getResultCode() == Activity.RESULT_OK) {
                    worktopFragment.loadCommonMenus();
                    return;
                }
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the server system info response to NemoSDK's static handler, with
                // target as the SDK instance.
                NemoSDK.handleServerSysInfo((NemoSDK) this.target, (ServerSysInfoResponse) obj);
                return;
            // Any other kind ignores obj and sets the owner view model's pendingState to TRUE.
            default:
                MeetingController meetingController = (MeetingController) this.target;
                meetingController.owner.viewModel.pendingState.setValue(Boolean.TRUE);
                return;
        }
    }

    /**
     * Logs out locally without consulting kind: the first-login flag and the login token are
     * removed from the cloudTf preferences, then LoginActivity is started with type 401.
     */
    @Override
    public final void onConfirm() {
        Fragment fragment = (SettingFragment) this.target;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = AppHolder.context.getSharedPreferences("cloudTf", 0).edit();
        editor.remove("user_login_first_time");
        // Prefer apply() looked up by reflection, fall back to commit()
        boolean applied = false;
        try {
            Method applyMethod = SharedPrefsCompat.applyMethod;
            if (applyMethod != null) {
                applyMethod.invoke(editor);
                applied = true;
            }
        } catch (Exception e) {
            // falls back to commit()
        }
        if (!applied) {
            editor.commit();
        }
        // The token gets its own editor and its own apply-or-commit step, and both removals are
        // saved before the login screen starts.
        SharedPreferences.Editor editor2 = AppHolder.context.getSharedPreferences("cloudTf", 0).edit();
        editor2.remove("login_token");
        boolean applied2 = false;
        try {
            Method applyMethod = SharedPrefsCompat.applyMethod;
            if (applyMethod != null) {
                applyMethod.invoke(editor2);
                applied2 = true;
            }
        } catch (Exception e) {
            // falls back to commit()
        }
        if (!applied2) {
            editor2.commit();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 401);
        ActivityRouter router = ActivityRouter.from(fragment.getActivity());
        router.className = "com.android.cloud.login.LoginActivity";
        router.extras = bundle;
        router.start();
    }

    /**
     * Reopens the call screen from the XyCallActivity held in the target's b field. An i of 1
     * first dismisses w_2.e with true, an i of 0 first stops the dual stream with argument 0, and
     * any other value does nothing.
     */
    public final void backToCall(int i) {
        s_2 callHolder = (s_2) this.target;
        Object obj = callHolder.b;
        if (i == 1) {
            w_2.e.dismiss(true);
            XyCallActivity xyCallActivity = (XyCallActivity) obj;
            // Both branches relaunch XyCallActivity from itself with the same fixed flag set.
            xyCallActivity.startActivity(new Intent(xyCallActivity, XyCallActivity.class).addFlags(270532608));
        }
        if (i == 0) {
            NemoSDK.getInstance().dualStreamStop(0);
            XyCallActivity xyCallActivity2 = (XyCallActivity) obj;
            xyCallActivity2.startActivity(new Intent(xyCallActivity2, XyCallActivity.class).addFlags(270532608));
        }
    }

    @Override
    public final EventListener create(Call call) {
        // target must be an okhttp3 EventListener; every call gets that same listener.
        return (EventListener) this.target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 7 ignores null; otherwise it passes the value to the speaker group's
            // setToolbarVisible, but only once the fragment's speakerGroup exists.
            case 7:
                VideoFragment videoFragment = (VideoFragment) this.target;
                Boolean bool = (Boolean) obj;
                if (bool == null) {
                    return;
                }
                SpeakerVideoGroup speakerVideoGroup = videoFragment.speakerGroup;
                if (speakerVideoGroup != null) {
                    speakerVideoGroup.setToolbarVisible(bool);
                    return;
                }
                return;
            // Any other kind acts only on TRUE: it unchecks and hides the scan option, checks the
            // nameplate option, shows the nameplate demo image, then writes FALSE back to the view
            // model.
            default:
                ValdeNoDialog valdeNoDialog = (ValdeNoDialog) this.target;
                Boolean bool2 = (Boolean) obj;
                if (bool2 == null || !bool2.booleanValue()) {
                    return;
                }
                valdeNoDialog.binding.rbScan.setChecked(false);
                valdeNoDialog.binding.rbScan.setVisibility(View.GONE);
                valdeNoDialog.binding.rbNameplate.setChecked(true);
                valdeNoDialog.binding.imageFaceType.setBackgroundResource(R.drawable.face_setting_demo_name);
                // Writing FALSE back makes a later TRUE a new value, and if that FALSE is
                // delivered to this observer it returns at the null-or-false check.
                valdeNoDialog.viewModel.valdeNo.setValue(Boolean.FALSE);
                return;
        }
    }

    /**
     * Rebuilds the fragment's request map from e_2.q() and sends an asynchronous URL_getUser
     * request; the response goes to a new r0_2 built with 0 and the fragment.
     */
    @Override
    public final void onRefresh() {
        BaseFragment fragment = (PublicAccountFragment) this.target;
        fragment.request.maps = e_2.q();
        NetworkClient.getInstance().requestAsync("URL_getUser", fragment.request.maps, e_2.p(), new r0_2(0, fragment));
    }

    @Override
    public final void onResult(boolean z) {
        FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
        // Only when z is true does it open the multi-image chooser, with request code 69 and a
        // requestCode extra of 18.
        if (z) {
            Intent intent = new Intent(feedbackFragment.getActivity(), MultipleImageChooserForShareImgActivity.class);
            intent.putExtra("requestCode", 18);
            // Caps the total at four images: with 1 already selected maxCount is 3, and with 4
            // selected it is 0.
            intent.putExtra("maxCount", 4 - feedbackFragment.selectedPaths.size());
            feedbackFragment.startActivityForResult(intent, 69);
        }
    }

    /** Kind 11: a tap on the image viewer's photo shows or hides its title and button bars. */
    @Override
    public final void onViewTap(android.view.View view, float x, float y) {
        com.jalrovik.uisdk.share.imageselector.ContentImageViewerActivity viewer =
                (com.jalrovik.uisdk.share.imageselector.ContentImageViewerActivity) target;
        // The new state is the opposite of the button bar's current one and is applied to both
        // views, so the toolbar follows the bar: a visible bar makes both GONE, otherwise both
        // become VISIBLE.
        int shown = viewer.buttonBar.getVisibility() == android.view.View.VISIBLE ? android.view.View.GONE : android.view.View.VISIBLE;
        viewer.buttonBar.setVisibility(shown);
        viewer.findViewById(com.android.yq.cloudtf.R.id.toolbar).setVisibility(shown);
    }
}
