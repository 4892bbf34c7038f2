/*
 * Handles two call-screen events by kind: kind 0 runs the start-of-call setup on XyCallActivity,
 * any other kind switches the toolbar to the hand-up state. The setup is guarded by the g
 * AtomicBoolean inside q, which it sets last, so a repeat event returns early unless
 * callStateViewModel.e() is true. Setup order is: clear any saved video-off state, restart the
 * one-second timer in l0, apply the muteVideo and muteMic intent extras, then reset the speakers
 * label.
 */
package app.call.ui;

import android.view.View;

import androidx.appcompat.widget.e3_2;

import com.valvirex.sdk.otf.NemoSDK;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import app.scheduler.ModuleConfig;

import app.beauty.BeautyStateStore;

import disposables.DisposableGroup;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import reactive.EventStream;

import scheduler.UiScheduler;

import sets.ResourceSet;

import util.function.ObjectConsumer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallStartConsumer implements ObjectConsumer {
    public final int kind;
    public final CallPresenter owner;

    public CallStartConsumer(CallPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: startCall(this.owner, (Integer) value); break;
            default: showHandUp(this.owner, (Integer) value); break;
        }
    }

    private static void showHandUp(CallPresenter presenter, Integer eventType) {
        XyCallActivity activity = (XyCallActivity) presenter.handle.view;
        activity.z.setImageResource(R.drawable.ic_toolbar_hand_up);
        activity.A.setText(activity.getString(R.string.button_text_handup));
        activity.c0 = "HAND_UP";
        activity.a1.setFloatHandState(true, false, false);
    }

    private static void startCall(CallPresenter presenter, Integer eventType) {
        XyCallActivity activity = (XyCallActivity)presenter.handle.view;
        // The start runs once per call and on admission from the waiting room: a reconnect's
        // CONNECTED keeps the user's mute states and the timer.
        if (((AtomicBoolean) ((e3_2) activity.q).g).get() && !activity.callStateViewModel.e()) {
            return;
        }
        androidx.lifecycle.LiveData<Object> videoMuteLive = activity.callStateViewModel.j;
        // getValue() is null before any value is set, so checking it first avoids an unboxing
        // NullPointerException. Only a TRUE value is switched off and saved.
        if (videoMuteLive.getValue() != null && (Boolean) videoMuteLive.getValue()) {
            Boolean off = Boolean.FALSE;
            activity.callStateViewModel.j.setValue(off);
            BeautyStateStore.toggleFragment(activity.p(), activity.p1, off);
            activity.x0 = true;
        }

        activity.O.setVisibility(View.GONE);
        if (activity.l0 != null) {
            // Drop the group's current disposables unless it is already disposed
            clear:
            {
                // isDisposed is checked first and group.disposed again inside synchronized, since
                // another thread may dispose the group between the checks; the resources are
                // detached under the lock and disposed after it is released.
                if (!activity.l0.isDisposed()) {
                    DisposableGroup group = activity.l0;
                    if (!group.disposed) {
                        ResourceSet resources;
                        synchronized (group) {
                            if (group.disposed) {
                                break clear;
                            }
                            resources = group.resources;
                            group.resources = null;
                        }
                        DisposableGroup.disposeAll(resources);
                    }
                }
            }
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler scheduler = ModuleConfig.primaryScheduler;
            if (unit == null) {
                throw new NullPointerException("unit is null");
            }
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // Math.max(0, 1) gives a 1 second initial delay and period, so the first tick arrives
            // one second after start; ticks are delivered on the UI scheduler to CallEventListener
            // kind 24, and adding the subscription to l0 lets the next clear stop this timer. No
            // timer starts when l0 is null.
            activity.l0.add(Observable.interval(Math.max(0L, 1L), Math.max(0L, 1L), unit, scheduler)
                    .subscribeOn(ModuleConfig.secondaryScheduler)
                    .observeOn(UiScheduler.get())
                    .subscribe(new CallEventListener(activity, 24)));
        }

        activity.callMenuViewModel.setShowVideo(true);
        // Both extras default to false when absent.
        boolean muteVideo = activity.getIntent().getBooleanExtra("muteVideo", false);
        activity.J(muteVideo);
        boolean muteAudio = activity.getIntent().getBooleanExtra("muteMic", false);
        EventStream joinStream = activity.H0;
        // With H0 present, the mic call waits for H0's Boolean and passes muteMic OR that value to
        // G; without it, G gets muteMic right away.
        if (joinStream != null) {
            joinStream.subscribe(new MeetingToggleConsumer(activity, muteAudio, 4));
        } else {
            activity.G(muteAudio);
        }

        int orientation = activity.getResources().getConfiguration().orientation;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; portrait leaves the SDK
        // orientation unchanged.
        if (orientation == 2) {
            NemoSDK.getInstance().setOrientation(3);
        }

        activity.J0.setVisibility(View.VISIBLE);
        activity.J0.setText(activity.getString(R.string.str_speakers, activity.getString(R.string.str_speakers_none)));
        ((AtomicBoolean) ((e3_2) activity.q).g).set(true);
        activity.callMenuViewModel.aiCaptionLive.setValue(NemoSDK.getInstance().isSupportAiCaption());
    }
}
