/*
 * Checks that connectivity changes reach two consumers: the call engine, which gets a network
 * request at SDK start and after each change, and the event bus, which gets code 1000 posts. Each
 * change is simulated by setting the shadow connectivity manager's active network, sending the
 * connectivity broadcast and draining the main looper. Engine requests are read from the static
 * CallSdkJni.requests list, and bus posts land in a blocking queue so the test thread can wait for
 * them with a timeout.
 */
package com.valvirex.sdk.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.valvirex.sdk.event.EventBus;
import com.valvirex.sdk.event.EventObserver;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.NemoSDKInitCallBack;
import com.valvirex.sdk.otf.Settings;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ServerRule;
import vulture.module.call.sdk.CallSdkJni;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    /**
     * Filled by the observer's handleMsg and drained with timed polls, so each expected post is
     * waited for rather than assumed to be there already.
     */
    private final BlockingQueue<Object> states = new LinkedBlockingQueue<>();
    private final EventObserver observer = new EventObserver() {
        public void handleMsg(Message msg) { states.add(msg.obj); }
        public Integer[] getInterest() { return new Integer[]{1000}; }
    };

    private void broadcast(Context context) {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Receivers registered on the main thread only run once the paused main looper is idled,
        // so without this the broadcast would not be handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitEngineTold(String request) {
        ServerRule.await(() -> CallSdkJni.requests.stream().anyMatch(r -> r.startsWith(request)));
    }

    @Test
    public void theSdkStartAndEachConnectivityChangeTellTheEngineTheNetworkAsItIs() {
        Context context = RuntimeEnvironment.getApplication();
        // The list is static and may still hold requests from earlier tests that would match the
        // prefix.
        CallSdkJni.requests.clear();
        NemoSDK.getInstance().init(context, new Settings("token"), new NemoSDKInitCallBack() {
            public void nemoSdkInitSuccess() { }
            public void nemoSdkInitFail(String code, String message) { }
        });
        // Before any network is set on the shadow, the engine is expected to be told the mobile
        // type.
        awaitEngineTold("network NetworkState{type=" + ConnectivityManager.TYPE_MOBILE + ",");

        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        broadcast(context);
        awaitEngineTold("network NetworkState{type=" + ConnectivityManager.TYPE_WIFI + ",");
    }

    @Test
    public void connectivityChangesBecomeCode1000AndRepeatsAreDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EventBus.getInstance().register(observer);
        new NetworkManager(context);
        // Constructing the manager posts the current state once; the test casts it to
        // android.util.a_2 and expects its b to be the mobile type.
        android.util.a_2 first = (android.util.a_2) states.poll(5, TimeUnit.SECONDS);
        assertEquals(ConnectivityManager.TYPE_MOBILE, first.b);

        broadcast(context);
        // The network has not changed, so this broadcast must post nothing within half a second.
        assertNull(states.poll(500, TimeUnit.MILLISECONDS));

        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
        broadcast(context);
        // With no active network at all, the post is expected to be the static android.util.a_2.a.
        assertEquals(android.util.a_2.a, states.poll(5, TimeUnit.SECONDS));
    }
}
