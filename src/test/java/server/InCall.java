package server;

import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.call.ui.VideoFragment;

import com.jalrovik.uisdk.JoinMeetingPrivateActivity;
import com.jalrovik.uisdk.XyCallActivity;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.SimpleNemoSDkListener;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Joins a meeting through the SDK (engine stand-in, meeting backend stand-in) and opens the call screen. */
public final class InCall {
    private InCall() {
    }

    public static ActivityController<XyCallActivity> join(String number) {
        return Robolectric.buildActivity(XyCallActivity.class, place(number)).setup();
    }

    /** Joins a meeting through the join page, as the web page's joinMeeting does: the call screen's intent it starts. */
    public static Intent place(String number) {
        Intent intent = new Intent().putExtra("isHost", 1).putExtra("hostUrl", "https://host.example/m")
                .putExtra("account", "zhangsan").putExtra("displayName", "张三").putExtra("mCallNumber", number)
                .putExtra("meetingPassword", "1234").putExtra("EXT_ID", "token")
                .putExtra("ClientId", "client").putExtra("ClientSecret", "secret");
        Activity join = Robolectric.buildActivity(JoinMeetingPrivateActivity.class, intent).setup().get();
        await(() -> shadowOf(join).peekNextStartedActivity() != null);
        return shadowOf(join).getNextStartedActivity();
    }

    /**
     * Hangs up the test's call and waits until the SDK has it ended: the SDK tells a listener set
     * later of a live call, so a call left on would start the call on a later test's screen.
     */
    public static void leave() {
        AtomicBoolean ended = new AtomicBoolean();
        NemoSDK.getInstance().setNemoSDKListener(new SimpleNemoSDkListener() {
            @Override
            public void onCallStateChange(CallState state, String uri, String reason) {
                ended.compareAndSet(false, state == CallState.DISCONNECTED);
            }
        });
        NemoSDK.getInstance().hangup();
        await(ended::get);
        NemoSDK.getInstance().setNemoSDKListener(null);
    }

    /** A finger's tap on the middle of a shown view. */
    public static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's tap at x, y of a shown view: a down and an up through its window, as a touch reaches it (a view over it takes the tap). */
    public static void tap(View view, float x, float y) {
        if (!view.isShown()) {
            throw new AssertionError("a finger cannot tap a view that is not shown: " + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50 * action, action, at[0] + x, at[1] + y, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** A tap on the speaker page's first cell, then the 5 s after which the bars hide and the floating mic shows. */
    public static void hideBars(XyCallActivity activity) {
        tap(((VideoFragment) activity.videoPagerAdapter.getItem(0)).cellGroup.cells.get(0));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }
}
