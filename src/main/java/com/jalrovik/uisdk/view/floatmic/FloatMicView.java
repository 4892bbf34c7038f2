/*
 * A floating microphone badge for a call screen. It inflates one layout with a portrait and a
 * landscape variant and draws mute, hand-up or hand-down icons, with weak-network variants. Taps
 * are forwarded to the action listener as numbered actions. The shared boolean fields (muted,
 * handUp, handDown, endSpeech and the hint flags) decide what each redraw shows. Every state
 * change reposts its delayed tasks through postTask, which restarts their timers. setActivity and
 * setActionListener must both be called before the first tap, because the touch handlers check
 * permissions against activity and requestAudioToggle casts actionListener.
 */
package com.jalrovik.uisdk.view.floatmic;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.log.L;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.f_2;
import androidx.lifecycle.ViewModelProvider;

import permissions.PermissionUtils;

import com.valvirex.sdk.otf.NemoSDK;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import app.call.menu.CallActionHandler;

import java.util.Locale;

import okio.w_2;

import floatui.DelayedTask;
import floatui.FloatTouchListener;
import floatui.PermissionCallback;
import floatui.StringResolver;

import viewmodel.CallMenuViewModel;

import app.ui.util.DisplayUtils;

/**
 * Holds the inflated layout as its own children, so showing, hiding and animating this view moves
 * the whole badge.
 */
public class FloatMicView extends RelativeLayout {
    public static final int INITIAL_STATE = 0;

    /**
     * Null until setActivity runs; the touch handlers use it for the RECORD_AUDIO check and the
     * permission request.
     */
    public XyCallActivity activity;

    public Context context;
    /**
     * One Bundle reused for every action 232; key_audio_state is overwritten on each tap rather
     * than a fresh bundle being built.
     */
    public Bundle extras;

    public RelativeLayout portLayout, landscapeLayout;
    public ImageView portImage, landscapeImage;
    public TextView portAudioText, landscapeAudioText;
    /**
     * The dragging and moved flags of these views decide whether a touch counts as a tap, and
     * whether hints and animations use the centre or the side of the bar.
     */
    public FloatAudioView portAudioView, landscapeAudioView;
    /**
     * Shared by both orientations and used in place of the side tip once the bar has been moved.
     */
    public TextView muteCenterTip;

    public TextView portTipText, landscapeTipText;

    /**
     * Last value passed to setFloatVisible; it stops repeated calls from replaying animations and
     * gates the hand-up hint in setFloatAudioState.
     */
    public boolean visible;

    /**
     * All delayed tasks are posted on this handler through postTask.
     */
    public final f_2 handler = new f_2(this);
    /**
     * Declared as CallActionHandler, but requestAudioToggle casts it to XyCallActivity, so any
     * other implementation throws on the first tap.
     */
    public CallActionHandler actionListener;

    /**
     * While handUp or handDown is set, setMuteState returns early, so these flags take priority
     * over the mute icon.
     */
    public boolean muted;
    public boolean handUp;
    public boolean handDown;
    public boolean endSpeech;

    //是否首次展示静音提示
    public boolean openMicHintPending = true;
    //是否首次展示征求会议主持人意见发言提示
    public boolean muteHostHintPending = true;
    //举手状态下是否展示主持人静音提示
    public boolean muteHintShown;

    /**
     * Obtained in setActivity and scoped to that activity; it stays null until then.
     */
    public CallMenuViewModel viewModel;

    /**
     * Each constructor gives the four final DelayedTask fields its own integer arguments (8 to 11,
     * 4 to 7 or 0 to 3). It assigns them before init, so they exist before any listener is
     * attached.
     */
    public FloatMicView(Context context) {
        super(context);
        tipTask = new DelayedTask(this, 8);
        hideTask = new DelayedTask(this, 9);
        idleTask = new DelayedTask(this, 10);
        timeoutTask = new DelayedTask(this, 11);
        init(context);
    }

    public FloatMicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipTask = new DelayedTask(this, 4);
        hideTask = new DelayedTask(this, 5);
        idleTask = new DelayedTask(this, 6);
        timeoutTask = new DelayedTask(this, 7);
        init(context);
    }

    public FloatMicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipTask = new DelayedTask(this, 0);
        hideTask = new DelayedTask(this, 1);
        idleTask = new DelayedTask(this, 2);
        timeoutTask = new DelayedTask(this, 3);
        init(context);
    }

    //隐藏所有提示文字
    public static void hideTips(FloatMicView view) {
        // Only the three hint views are hidden; portTipText and landscapeTipText, which carry the
        // hand-up and hand-down labels, are left as they are.
        view.portAudioText.setVisibility(GONE);
        view.landscapeAudioText.setVisibility(GONE);
        view.muteCenterTip.setVisibility(GONE);
    }

    public static void showWeakNetworkState(FloatMicView view) {
        // Redraws the current state with the weak-network drawables; no flag is stored, so the
        // next redraw with false brings back the normal icons.
        view.setFloatAudioState(true);
    }

    public final void init(Context context) {
        this.context = context;
        extras = new Bundle();
        // Passing this as the root attaches the inflated layout as children of this view; the
        // lookups below search that tree.
        View view = inflate(context, R.layout.layout_float_mic_state, this);
        portLayout = view.findViewById(R.id.layout_audio_float_port);
        portImage = view.findViewById(R.id.image_float_audio);
        portAudioText = view.findViewById(R.id.tv_audio);
        portAudioView = view.findViewById(R.id.audio_layout_port);
        landscapeLayout = view.findViewById(R.id.layout_audio_float_landscape);
        landscapeImage = view.findViewById(R.id.image_float_audio_landscape);
        landscapeAudioText = view.findViewById(R.id.tv_audio_landscape);
        landscapeAudioView = view.findViewById(R.id.audio_layout_landscape);
        muteCenterTip = view.findViewById(R.id.tv_mute_center_tip);

        portTipText = view.findViewById(R.id.tv_tip_port);
        landscapeTipText = view.findViewById(R.id.tv_tip_landscape);
        // For an English locale only, the left margin of the tip text is set to zero, and only for
        // the orientation current at inflation time. The cast requires the tip's parent to be a
        // LinearLayout.
        String lang = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(lang)) {
            if (lang.equals("en")) {
                if (isLandscape()) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) landscapeTipText.getLayoutParams();
                    layoutParams.leftMargin = DisplayUtils.dp2px(0.0F);
                    landscapeTipText.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) portTipText.getLayoutParams();
                    layoutParams.leftMargin = DisplayUtils.dp2px(0.0F);
                    portTipText.setLayoutParams(layoutParams);
                }
            }
        }

        // Each audio view gets its own listener, told apart by the integer argument, so portrait
        // and landscape touches are routed separately.
        portAudioView.setOnTouchListener(new FloatTouchListener(this, 0));

        landscapeAudioView.setOnTouchListener(new FloatTouchListener(this, 1));

    }

    public static void onPortAudioTouch(FloatMicView view, MotionEvent event) {

        // The event goes to the audio view first, so its dragging and moved flags reflect this
        // event before they are read below.
        view.portAudioView.onTouchEvent(event);

        //松手且未拖动时视为点击，切换麦克风
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release without dragging counts as a tap. With RECORD_AUDIO granted it toggles at
            // once; otherwise a permission request starts with a callback for this view (argument
            // 0).
            if (!view.portAudioView.dragging) {
                if (PermissionUtils.checkSelfPermission(view.activity, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED) {
                    view.requestAudioToggle();
                } else {
                    w_2.y(view.activity, new PermissionCallback(view, 0));
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // After a release on a moved bar, the idle timer restarts with 5000 ms.
            if (view.portAudioView.moved) {
                view.postTask(view.idleTask, 5000);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Any move redraws with the normal drawables, so a weak-network look is cleared as
            // soon as the user drags.
            view.setFloatAudioState(false);
        }
    }

    public static void onLandscapeAudioTouch(FloatMicView view, MotionEvent event) {
        // Same flow as onPortAudioTouch, but with the landscape view and callback argument 1.
        view.landscapeAudioView.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!view.landscapeAudioView.dragging) {
                if (PermissionUtils.checkSelfPermission(view.activity, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED) {
                    view.requestAudioToggle();
                } else {
                    w_2.y(view.activity, new PermissionCallback(view, 1));
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (view.landscapeAudioView.moved) {
                view.postTask(view.idleTask, 5000);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            view.setFloatAudioState(false);
        }
    }

    /**
     * Shows only the current orientation's layout and hides the other. The icon is picked in this
     * priority: hand up, then hand down, then mute. netWork picks the weak variants. For example,
     * handUp and handDown both true give the hand-up icon; muted with netWork true and no hand
     * state gives icon_float_mic_mute_weak.
     */
    private void setFloatAudioState(boolean netWork) {

        if (isLandscape()) {
            landscapeLayout.setVisibility(VISIBLE);
            portLayout.setVisibility(GONE);
            if (handUp) {
                landscapeImage.setImageDrawable(netWork ? getResources().getDrawable(R.drawable.icon_handup_weak) : getResources().getDrawable(R.drawable.icon_handup));
                landscapeTipText.setTextColor(getResources().getColor(netWork ? R.color.color_weak_hand : android.R.color.white));
                landscapeTipText.setText(context.getString(R.string.button_text_handup));
            } else if (handDown) {
                landscapeImage.setImageDrawable(netWork ? getResources().getDrawable(R.drawable.icon_handdown_weak) : getResources().getDrawable(R.drawable.icon_handdown));
                landscapeTipText.setTextColor(getResources().getColor(netWork ? R.color.color_weak_hand : android.R.color.white));
                landscapeTipText.setText(context.getString(R.string.button_text_handdown));
            } else {
                // With no hand state the label is cleared, so only the icon shows mute or unmute.
                landscapeTipText.setText("");
                if (netWork) {
                    landscapeImage.setImageDrawable(muted ? getResources().getDrawable(R.drawable.icon_float_mic_mute_weak) : getResources().getDrawable(R.drawable.audio_float_weak_style));
                } else {
                    landscapeImage.setImageDrawable(muted ? getResources().getDrawable(R.drawable.icon_float_audio_mute) : getResources().getDrawable(R.drawable.audio_float_style));
                }
            }
        } else {
            landscapeLayout.setVisibility(GONE);
            portLayout.setVisibility(VISIBLE);
            if (handUp) {
                portImage.setImageDrawable(netWork ? getResources().getDrawable(R.drawable.icon_handup_weak) : getResources().getDrawable(R.drawable.icon_handup));
                portTipText.setTextColor(getResources().getColor(netWork ? R.color.color_weak_hand : android.R.color.white));
                portTipText.setText(context.getString(R.string.button_text_handup));
            } else if (handDown) {
                portImage.setImageDrawable(netWork ? getResources().getDrawable(R.drawable.icon_handdown_weak) : getResources().getDrawable(R.drawable.icon_handdown));
                portTipText.setTextColor(getResources().getColor(netWork ? R.color.color_weak_hand : android.R.color.white));
                portTipText.setText(context.getString(R.string.button_text_handdown));
            } else {
                portTipText.setText("");
                if (netWork) {
                    portImage.setImageDrawable(muted ? getResources().getDrawable(R.drawable.icon_float_mic_mute_weak) : getResources().getDrawable(R.drawable.audio_float_weak_style));
                } else {
                    portImage.setImageDrawable(muted ? getResources().getDrawable(R.drawable.icon_float_audio_mute) : getResources().getDrawable(R.drawable.audio_float_style));
                }
            }
        }

        // The hand-up hint is shown only while the badge is visible. The other orientation's side
        // text is hidden first, the hint is drawn only if muteHintShown is set, and tipTask is
        // then rescheduled to 3000 ms.
        if (handUp && visible) {
            if (isLandscape()) {
                portAudioText.setVisibility(GONE);
                if (muteHintShown) {
                    showMuteHostHint(landscapeAudioView, landscapeAudioText);
                }
            } else {
                landscapeAudioText.setVisibility(GONE);
                if (muteHintShown) {
                    showMuteHostHint(portAudioView, portAudioText);
                }
            }
            postTask(tipTask, 3 * 1000);
        }
    }

    //内容提示超时
    public final DelayedTask tipTask;

    public final DelayedTask timeoutTask;

    public final void showMuteHostHint(FloatAudioView audioView, TextView tip) {
        // One-shot: muteHostHintPending is cleared here and set again only by setFloatHandState
        // when the hand is up.
        if (!muteHostHintPending) {
            return;
        }
        muteHostHintPending = false;
        // A moved bar shows the hint in the shared centre tip; a docked bar shows it in the side
        // text passed in.
        if (audioView.moved) {
            muteCenterTip.setVisibility(VISIBLE);
            muteCenterTip.setText(context.getString(R.string.str_mute_host_handup));
        } else {
            tip.setVisibility(VISIBLE);
            tip.setText(context.getString(R.string.str_mute_host_handup));
        }
    }

    public final boolean isLandscape() {
        boolean isLandscape;
        // Reads the configuration on every call. Any orientation other than landscape, including
        // undefined, counts as portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        return isLandscape;
    }

    //浮条动画退场处理
    public final DelayedTask hideTask;

    //浮条布局退场
    public final DelayedTask idleTask;

    public final void postTask(Runnable task, int delay) {
        // Removing before posting means repeated calls restart the delay rather than stacking
        // runs. For example, calls at 0 s and 3 s with 5000 ms give a single run at 8 s.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delay);
    }

    public final void reset() {
        // Drops any running enter or exit animation before redrawing the normal state and
        // restarting the idle timer, then calls setMove(false) on both audio views.
        clearAnimation();
        setFloatAudioState(false);

        postTask(idleTask, 5000);
        portAudioView.setMove(false);
        landscapeAudioView.setMove(false);
    }

    public void setActivity(XyCallActivity activity) {
        this.activity = activity;
        // The factory uses the activity's application and the provider is keyed on the activity,
        // so every caller on the same activity gets the same CallMenuViewModel.
        viewModel = new ViewModelProvider(activity,
                new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()))
                .get(CallMenuViewModel.class);

        // Observers are tied to the activity's lifecycle, and each LiveData gets a StringResolver
        // for this view, told apart by argument 0 or 1.
        viewModel.networkState.observe(activity, new StringResolver(this, 0));
        viewModel.audioState.observe(activity, new StringResolver(this, 1));
    }

    public void setMuteState(boolean mute) {

        L.i("FloatMicView", "setMuteState, mute : " + mute);

        // Ignored while a hand state is set, so mute updates cannot overwrite the hand-up or
        // hand-down icon.
        if (handUp || handDown) {
            return;
        }

        muted = mute;
        handUp = false;
        handDown = false;
        endSpeech = false;
        // The open-mic hint is set only when muting; unmuting clears it, so showOpenMicHint does
        // nothing after an unmute.
        openMicHintPending = mute;
        muteHintShown = false;
        postTask(timeoutTask, 10 * 1000);

        // Only the current orientation's image is changed; the other one catches up on the next
        // setFloatAudioState.
        if (isLandscape()) {
            landscapeImage.setImageDrawable(mute ?
                    getResources().getDrawable(R.drawable.icon_float_audio_mute) : getResources().getDrawable(R.drawable.audio_float_style));
            landscapeTipText.setText("");
        } else {
            portImage.setImageDrawable(mute ?
                    getResources().getDrawable(R.drawable.icon_float_audio_mute) : getResources().getDrawable(R.drawable.audio_float_style));
            portTipText.setText("");
        }
        postTask(idleTask, 5000);
    }

    public final void setFloatHandState(boolean isHandup, boolean isHandDown, boolean isEndSpeech) {
        L.i("FloatMicView", "setFloatHandState isHandup: " + isHandup + ",handdown: " + isHandDown + ",endspeech: " + isEndSpeech);
        // All three flags are overwritten together. muteHostHintPending follows the hand-up flag,
        // so lowering the hand also drops a pending host hint.
        handUp = isHandup;
        handDown = isHandDown;
        endSpeech = isEndSpeech;
        muteHostHintPending = handUp;
        muteHintShown = false;
        postTask(timeoutTask, 10 * 1000);
        // Redraws with normal drawables and restarts both the 10 s timeout and the 5 s idle timer.
        setFloatAudioState(false);
        postTask(idleTask, 5000);
    }

    public final void setFloatVisible(boolean visible, boolean isMute) {
        // muted is stored even when visibility does not change, so the next redraw uses it
        // although the early return below skips the animation.
        muted = isMute;

        if (this.visible == visible) {
            return;
        }
        this.visible = visible;

        clearAnimation();
        if (visible) {
            setVisibility(VISIBLE);
            setFloatAudioState(false);

            // Showing: a moved bar fades in over 500 ms. A docked bar slides in: in landscape
            // through makeInAnimation with fromLeft false, and in portrait from one parent height
            // below its place up to it.
            if (isLandscape()) {
                if (landscapeAudioView.moved) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                    alphaAnimation.setDuration(500);
                    setAnimation(alphaAnimation);
                } else {
                    setAnimation(AnimationUtils.makeInAnimation(context, false));
                }
            } else {
                if (portAudioView.moved) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(500);
                    setAnimation(alphaAnimation);
                } else {
                    Animation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0,
                            Animation.RELATIVE_TO_PARENT, 0,
                            Animation.RELATIVE_TO_PARENT, 1,
                            Animation.RELATIVE_TO_PARENT, 0);
                    animation.setDuration(500);
                    setAnimation(animation);
                }
            }

            // Only a muted show restarts the 10 s timeout; the idle timer restarts in both cases.
            if (isMute) {
                muteHintShown = false;
                postTask(timeoutTask, 10 * 1000);
            }
            //动画退场
            postTask(idleTask, 5000);
        } else {
            // Hiding: moved bars fade out over 500 ms. Docked bars slide out to the right in
            // landscape, or down by one parent height in portrait.
            muteHintShown = false;
            //浮条退场动画
            if (isLandscape()) {

                if (landscapeAudioView.moved) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0f);
                    alphaAnimation.setDuration(500);
                    setAnimation(alphaAnimation);

                } else {
                    Animation animation = AnimationUtils.makeOutAnimation(context, true);
                    // makeOutAnimation's own duration is overridden so every exit lasts 500 ms,
                    // matching the hideTask delay.
                    animation.setDuration(500);
                    setAnimation(animation);
                }
                // In landscape hideTask is posted 500 ms later whichever animation is used, so it
                // runs as the exit finishes.
                postTask(hideTask, 500);
            } else {
                if (portAudioView.moved) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0f);
                    alphaAnimation.setDuration(500);
                    setAnimation(alphaAnimation);
                    postTask(hideTask, 500);
                } else {
                    Animation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0,
                            Animation.RELATIVE_TO_PARENT, 0,
                            Animation.RELATIVE_TO_PARENT, 0,
                            Animation.RELATIVE_TO_PARENT, 1);
                    animation.setDuration(500);
                    setAnimation(animation);
                    // In portrait with a docked bar, no hideTask is posted; this branch attaches
                    // an animation listener (argument 2) to the slide instead.
                    animation.setAnimationListener(new androidx.swiperefreshlayout.widget.f_2(this, 2));
                }
            }
        }
    }

    /**
     * In any hand or end-speech state a tap sends action 33 with no extras. Otherwise it sends 232
     * with key_audio_state set to the opposite of the SDK's current mute flag, so a muted SDK
     * yields false. The cast throws if the listener is not an XyCallActivity.
     */
    public final void requestAudioToggle() {
        if (handUp || handDown || endSpeech) {
            ((XyCallActivity) actionListener).onFloatAction(33, null);
        } else {
            extras.putBoolean("key_audio_state", !NemoSDK.getInstance().isMicMuted());
            ((XyCallActivity) actionListener).onFloatAction(232, extras);
        }
        // Both branches clear muteHintShown and restart the 10 s timeout, so every tap pushes the
        // timeout back.
        muteHintShown = false;
        postTask(timeoutTask, 10 * 1000);
    }

    public final void showOpenMicHint(FloatAudioView audioView, TextView tip) {
        // One-shot like showMuteHostHint, but set again only by setMuteState(true).
        if (!openMicHintPending) {
            return;
        }
        openMicHintPending = false;
        // A moved bar uses the shared centre tip; a docked bar uses the side text passed in.
        if (audioView.moved) {
            muteCenterTip.setVisibility(VISIBLE);
            muteCenterTip.setText(context.getString(R.string.str_open_mic_speak));
        } else {
            tip.setText(context.getString(R.string.str_open_mic_speak));
            tip.setVisibility(VISIBLE);
        }
    }

    public void setActionListener(CallActionHandler actionListener) {
        // Must be set before the first tap reaches requestAudioToggle, and must be an
        // XyCallActivity at runtime.
        this.actionListener = actionListener;
    }
}
