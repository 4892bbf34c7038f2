/*
 * Watches connectivity and Wi-Fi broadcasts and posts the current network state to the EventBus as
 * a message with what 1000, which CallModule forwards to its call engine. The constructor
 * registers the receiver, stores the context and takes a first reading, and each matching
 * broadcast repeats the reading. Each reading passes through a one-shot Rx chain on the io
 * scheduler whose predicate compares it with the networkState field, so only changed states are
 * posted.
 */
package com.valvirex.sdk.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.log.L;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.util.b;

import com.valvirex.sdk.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.h_2;
import io.reactivex.schedulers.Schedulers;

/**
 * Monitor network state
 */
public class NetworkManager extends BroadcastReceiver {

    /**
     * Still null while registerReceiver runs in the constructor; refreshNetworkState logs and
     * returns while it is null.
     */
    private Context context;

    /**
     * Makes unregister act at most once per registration, since unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private boolean registered;

    /**
     * The last state let through, shared by every chain that handleNetworkInfo builds. It is null
     * until the first reading, so the first state is always posted.
     */
    private android.util.a_2 networkState;


    public NetworkManager(Context context) {
        registerReceiver(context);

        // Assigned before the first refresh, which would otherwise find context null and post
        // nothing.
        this.context = context;

        refreshNetworkState();
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        L.i("NetworkManager", "onReceive called, context=" + context + ", intent=" + intent);
        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) ||
                WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            refreshNetworkState();
        }
    }

    /**
     * Refresh network state
     */
    public void refreshNetworkState() {
        if (context == null) {
            L.e("NetworkManager", "Context is null.");
            return;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any exception from this lookup is caught and logged below, and in that case no state
            // is posted.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            handleNetworkInfo(networkInfo);
        } catch (Exception e) {
            e.printStackTrace();
            L.e("NetworkManager", "handleNetworkState exception, " + e.getMessage());
        }
    }

    private void handleNetworkInfo(NetworkInfo networkInfo) {
        // Each call builds a new single-item chain; observeOn moves the predicate and the publish
        // step off the caller's thread, which here may be the broadcast thread.
        Observable source = Observable.just(b.a(networkInfo)).observeOn(Schedulers.io());
        // only lets a state through when it differs from the last one
        Predicate<Object> stateChanged = new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                android.util.a_2 state = (android.util.a_2) o;
                boolean unchanged = networkState != null && networkState.equals(state);
                if (!unchanged) {
                    networkState = state;
                }
                return !unchanged;
            }
        };
        Observable changes = new h_2(source, stateChanged, 1);
        Consumer<Object> onNext = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                publishNetworkState((android.util.a_2) o);
            }
        };
        Consumer<Object> onError = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                L.i("NetworkManager", "error: " + ((Throwable) o).getMessage());
            }
        };
        // Errors are only logged; the completion and subscription callbacks do nothing.
        changes.subscribe(new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public void registerReceiver(Context context) {
        // Both actions go into one filter, so a single registration covers connectivity and Wi-Fi
        // changes.
        registered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(this, intentFilter);
    }

    /**
     * Posts without checking for changes, so calling it directly skips the filter in
     * handleNetworkInfo. Code 1000 matches CallModule's case 1000, which casts obj back to the
     * same type.
     */
    public void publishNetworkState(android.util.a_2 state) {
        L.i("NetworkManager", "sendNetworkState called, state=" + state);
        Message message = Message.obtain();
        message.what = 1000;
        message.obj = state;
        EventBus.getInstance().post(message);
    }
}
