/*
 * One class plays several roles, each chosen by what the constructor was given as target. The
 * roles are pen styling on a palette view, attaching a dialog fragment's view, relaying
 * interactive SDK events, driving the login-to-call flow, wrapping accessibility collection info
 * and forwarding a preview tap. Each method casts target to the type it needs, so calling a method
 * meant for another role throws ClassCastException. Interactive events are wrapped in a consumer
 * and delivered through EventSource on the scheduler from UiScheduler.get(). A successful login
 * shows a toast and then dials the meeting.
 */
package app.call.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.p1_2;

import com.valvirex.sdk.model.PublishStartResponse;
import com.valvirex.sdk.model.PublishStopResponse;
import com.valvirex.sdk.model.VoteStartResponse;
import com.valvirex.sdk.model.VoteStopResponse;
import com.valvirex.sdk.module.rest.model.SignResultResponse;
import com.valvirex.sdk.otf.ConnectNemoCallback;
import com.valvirex.sdk.otf.LoginResponseData;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.realnotify.InteractiveEventCallback;
import com.jalrovik.uisdk.annotation.PaletteView;
import com.jalrovik.uisdk.share.whiteboard.message.PenType;

import app.async.UiTaskRunnable;
import async.EventSource;
import callback.MultiCallback;
import cancellation.OnCancelListener;
import compat.NodeInfo;
import compat.NodeProviderApi26;
import compat.NodeProviderImpl;
import event.EventListener;
import scheduler.UiScheduler;

public class CallEventHandler implements ConnectNemoCallback, InteractiveEventCallback, EventListener, androidx.lifecycle.Observer<Object>, OnCancelListener, it.sephiroth.android.library.imagezoom.ImageViewTouch.OnImageViewTouchSingleTapListener {
    /**
     * Set once by either constructor; its runtime type decides which methods can be called without
     * a failed cast.
     */
    public final Object target;

    public CallEventHandler(Object target) {
        this.target = target;
    }

    /**
     * The three checks are independent and only one can match, so any other pen type leaves the
     * view as it was. Target must be a PaletteView. OPAQUE passes width 3 and 255, TRANSLUCENT
     * width 18 and 127, and ERASER width 30 with zeros for both arguments.
     */
    public static void applyPenStyle(CallEventHandler handler, PenType type, int color) {
        PenType opaque = PenType.OPAQUE;
        Object target = handler.target;
        if (type == opaque) {
            PaletteView view = (PaletteView) target;
            view.setFrontPenWidth(3);
            view.f(penColor(color), 255);
        }
        if (type == PenType.TRANSLUCENT) {
            PaletteView view = (PaletteView) target;
            view.setFrontPenWidth(18);
            view.f(penColor(color), 127);
        }
        if (type == PenType.ERASER) {
            PaletteView view = (PaletteView) target;
            view.setFrontPenWidth(30);
            view.f(0, 0);
        }
    }

    // Maps a palette color value to its pen color, blue being the fallback
    public static int penColor(int color) {
        // Each of the three listed values maps to the same hex string, and parseColor fills in
        // full alpha. For example, 0xFF6666 becomes 0xFFFF6666, while 0x000000 or any other value
        // falls through to #2081bf.
        if (color != 0x181818) {
            if (color != 0xFF6666) {
                if (color != 0xFFC766) {
                    return Color.parseColor("#2081bf");
                }
                return Color.parseColor("#ffc766");
            }
            return Color.parseColor("#ff6666");
        }
        return Color.parseColor("#181818");
    }

    @Override
    public void onChanged(Object o) {
        // Null changes are ignored. Target must be a DialogFragment, and only fragments that show
        // as a dialog get their view moved into the dialog.
        if (o != null) {
            androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
            if (dialogFragment.getShowsDialog()) {
                View view = dialogFragment.requireView();
                // A view that already has a parent cannot be set as the dialog's content, so this
                // is refused with an exception.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (dialogFragment.getDialog() != null) {
                    // Level 3 is Log.DEBUG, so the message is only built when debug logging is
                    // enabled for that tag.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager",
                                "DialogFragment " + this + " setting the content view on " + String.valueOf(dialogFragment.getDialog()));
                    }
                    dialogFragment.getDialog().setContentView(view);
                }
            }
        }
    }

    @Override
    public void onAnswerStart(VoteStartResponse response) {
        // Answer and sign-in events share the same consumer classes and differ only in the int
        // variant. Answer start passes 0 where sign-in start passes 1, and the stop events swap
        // them the other way.
        EventSource.of(0).observeOn(UiScheduler.get()).subscribe(new VoteStartConsumer(this, response, 0));
    }

    @Override
    public void onAnswerStop(VoteStopResponse response) {
        EventSource.of(0).observeOn(UiScheduler.get()).subscribe(new VoteStopConsumer(this, response, 1));
    }

    @Override
    public void onPublishAnswerStart(PublishStartResponse response) {
        // The publish and sign-in result events use f_2 with tags 13, 11 and 12, each carrying
        // this handler and the response.
        EventSource.of(0).observeOn(UiScheduler.get()).subscribe(new com.valvirex.sdk.otf.f_2(13, this, response));
    }

    @Override
    public void onPublishAnswerStop(PublishStopResponse response) {
        EventSource.of(0).observeOn(UiScheduler.get()).subscribe(new com.valvirex.sdk.otf.f_2(11, this, response));
    }

    @Override
    public void onSignInResult(SignResultResponse response) {
        EventSource.of(0).observeOn(UiScheduler.get()).subscribe(new com.valvirex.sdk.otf.f_2(12, this, response));
    }

    @Override
    public void onSignInStart(VoteStartResponse response) {
        EventSource.of(0).observeOn(UiScheduler.get()).subscribe(new VoteStartConsumer(this, response, 1));
    }

    @Override
    public void onSignInStop(VoteStopResponse response) {
        EventSource.of(0).observeOn(UiScheduler.get()).subscribe(new VoteStopConsumer(this, response, 0));
    }

    @Override
    public void onSuccess(LoginResponseData data, boolean z) {
        // Target must be a LoginCallback. The toast is posted to the UI thread, while makeCall
        // runs on the calling thread with the callback's meeting number and server address.
        Object target = this.target;
        ((LoginCallback) target).activity.runOnUiThread(new LoginToastRunnable(this, 1));
        NemoSDK.getInstance().makeCall(((LoginCallback) target).meetingNumber, ((LoginCallback) target).serverAddress,
                new MultiCallback(29, this));
    }

    public CallEventHandler() {
        // API 26 and above gets NodeProviderApi26, and older releases get NodeProviderImpl; both
        // receive this handler.
        if (Build.VERSION.SDK_INT >= 26) {
            target = new NodeProviderApi26(this);
        } else {
            target = new NodeProviderImpl(this);
        }
    }

    public static CallEventHandler obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        // Wraps the platform object as target, with the hierarchical flag always false.
        return new CallEventHandler(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    public static CallEventHandler obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan,
            boolean selected) {
        // Wraps the platform object as target, with the heading flag always false.
        return new CallEventHandler(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    public NodeInfo createNodeInfo(int virtualViewId) {
        // Returns null for every id, as does findFocusedNode for every focus value, and
        // performAction returns false.
        return null;
    }

    public NodeInfo findFocusedNode(int focus) {
        return null;
    }

    public void releaseFragment() {
        ((androidx.fragment.app.g0_2) target).d.P();
    }

    @Override
    public void onCancel() {
        ((p1_2) target).a();
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * The SDK's failure text is handed to UiTaskRunnable tag 5 and run on the LoginCallback
     * activity's UI thread.
     */
    @Override
    public void onFailed(String s) {
        ((LoginCallback) target).activity.runOnUiThread(new UiTaskRunnable(5, this, s));
    }

    @Override
    public void onNetworkTopologyDetectionFinished(LoginResponseData data) {
        ((LoginCallback) target).activity.runOnUiThread(new LoginToastRunnable(this, 0));
    }

    /** A media preview page's image was tapped once: its host hears it. */
    @Override
    public void onSingleTapConfirmed() {
        preview.PreviewFragment fragment = (preview.PreviewFragment) target;
        // A tap with no listener set is dropped.
        if (fragment.listener != null) {
            fragment.listener.onClick();
        }
    }
}
