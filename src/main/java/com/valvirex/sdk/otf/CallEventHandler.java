/*
 * Routes callbacks from several listener interfaces through one object whose fixed kind picks the
 * work done in each method. Error consumers either forward a Throwable to NemoSDK or log it, and
 * LiveData changes can set speaker mute. A camera-permission result leads to a camera request.
 * HTTP authentication and DNS lookups go straight to OkHttp's built-in defaults.
 */
package com.valvirex.sdk.otf;

import android.log.L;

import androidx.lifecycle.Observer;

import annotation.ActionListener;
import annotation.BufferedItems;
import annotation.LineListener;

import app.ui.util.ResultListener;

import callback.SimpleCallback;

import com.android.cloud.setting.SettingFragment;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.ShareContentView;
import com.jalrovik.uisdk.vote.VoteEntity;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import util.function.ObjectConsumer;

public final class CallEventHandler implements ObjectConsumer, SimpleCallback, Observer<Object>, ResultListener, LineListener, ActionListener, Authenticator, Dns {
    /**
     * Set once in the constructor, so each instance keeps one behavior; a kind that no case names
     * takes the default branch.
     */
    public final int kind;

    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        // Authenticator.NONE returns null, so OkHttp does not retry on a 401 and hands the failing
        // response back to the caller.
        return Authenticator.NONE.authenticate(route, response);
    }

    public CallEventHandler(int i) {
        this.kind = i;
    }

    // The static field reads below only make sure the owning classes are initialized.
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 5:
                VoteEntity voteEntity = (VoteEntity) obj;
                int i5 = XyCallActivity.initMarker;
                return;
            case 6:
                List list = (List) obj;
                int i6 = XyCallActivity.initMarker;
                return;
            default:
                // A value that is not a Boolean throws ClassCastException here, before mute is
                // touched.
                Boolean bool = (Boolean) obj;
                int i8 = XyCallActivity.initMarker;
                // A null value counts as false, so the speaker is unmuted instead of failing on
                // unboxing.
                NemoSDK.getInstance().setSpeakerMute(bool != null && bool);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 1 forward the Throwable to NemoSDK, and 9 to 15 only cast it; any other kind
        // logs it.
        switch (kind) {
            case 0:
                NemoSDK.handleThrowable((Throwable) obj);
                return;
            case 1:
                NemoSDK.reportThrowable((Throwable) obj);
                return;
            case 9:
                Throwable th = (Throwable) obj;
                int i9 = XyCallActivity.initMarker;
                return;
            case 10:
                Throwable th2 = (Throwable) obj;
                return;
            case 11:
                Throwable th3 = (Throwable) obj;
                return;
            case 12:
                Throwable th4 = (Throwable) obj;
                return;
            case 13:
                Throwable th5 = (Throwable) obj;
                return;
            case 14:
                Throwable th6 = (Throwable) obj;
                return;
            case 15:
                Throwable th7 = (Throwable) obj;
                return;
            default:
                // getMessage() may return null, which the concatenation prints as "null".
                L.e("XyCallPresenter", "dual stream got an error: " + ((Throwable) obj).getMessage());
                return;
        }
    }

    @Override
    public final void onResult(boolean z) {
        int i2 = XyCallActivity.initMarker;
        L.i("XyCallActivity", "request camera permission result:" + z);
        // The camera is requested whatever z is; the result is only logged.
        NemoSDK.getInstance().requestCamera();
    }

    @Override
    public final void onLineReady(BufferedItems bufferedItems) {
        int i2 = ShareContentView.initMarker;
    }

    @Override
    public final void onAction() {
        int i3 = SettingFragment.DEFAULT_TYPE;
    }

    @Override
    public final List lookup(String str) throws UnknownHostException {
        // Dns.SYSTEM resolves through InetAddress.getAllByName and throws UnknownHostException
        // when the name cannot be resolved.
        return Dns.SYSTEM.lookup(str);
    }
}
