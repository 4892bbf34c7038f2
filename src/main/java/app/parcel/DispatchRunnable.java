/*
 * Packs one deferred action into a Runnable. The kind field picks which branch run() takes, and
 * target, arg and payload carry that branch's inputs, cast to the types the branch needs. The
 * branches deliver or park a result keyed by request code, report an intent-sender failure, report
 * current permission states, signal a font retrieval failure, notify a list of listeners of
 * success or failure, or settle a bottom sheet to a state. Nothing checks that the objects match
 * the kind, so a mismatch shows up only as a ClassCastException once run() executes.
 */
package app.parcel;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.result.f_2;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.emoji2.text.i_2;

import app.menu.TypefaceHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.SettleAccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int arg;
    public final Object payload;
    /**
     * kind is the only non-final field, so changing it before run() executes sends the same inputs
     * down a different branch.
     */
    public int kind;

    /**
     * This constructor and the one taking (Object, Object, int, int) set the same four fields,
     * with arg and payload in swapped positions. Callers must use the order that matches their
     * arguments.
     */
    public DispatchRunnable(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;

    }

    /**
     * Wraps a single listener in a one-element list for kind 5. A null listener fails here with
     * the given message, not later inside run().
     */
    public DispatchRunnable(i_2 addListener, int action) {
        this(Arrays.asList(Objects.requireNonNull(addListener, "initCallback cannot be null")), action, null);
    }

    public DispatchRunnable(int action, ArrayList<i_2> addListeners) {
        this(addListeners, action, null);
    }

    /**
     * Always sets kind 5 and copies the list into a new ArrayList, so later changes to the
     * caller's list do not affect which listeners get notified. The target field carries the
     * Throwable, which is null when success is reported.
     */
    public DispatchRunnable(List<i_2> addListeners, int action, Throwable error) {
        this.kind = 5;
        if (addListeners == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        } else {
            this.payload = new ArrayList<>(addListeners);
            this.arg = action;
            this.target = error;
        }
    }

    public DispatchRunnable(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The receiver takes no action on the result here.
                return;
            }
            case 1: {
                // Takes the request code in arg, looks up its key in b_3, and removes that key
                // from e. An unknown code does nothing.
                f_2 registry = (androidx.activity.d_2) this.target;
                Object result = ((ActivityResultContract.SynchronousResult) this.payload).getValue();
                String key = registry.b_3.get(this.arg);
                if (key != null) {
                    registry.e.remove(key);
                    // When f holds a holder whose callback a is non-null, the result goes straight
                    // to callback.a and the branch returns. Otherwise the key is dropped from h
                    // and the result is stored in g under that key.
                    androidx.activity.result.d_2 callbackHolder = (androidx.activity.result.d_2) registry.f.get(key);
                    if (callbackHolder != null) {
                        androidx.activity.result.a_2 callback = callbackHolder.a;
                        if (callback != null) {
                            callback.a(result);
                            return;
                        }
                    }
                    // No callback registered: keep the result as pending.
                    registry.h.remove(key);
                    registry.g.put(key, result);
                }
                return;
            }
            case 2: {
                ((androidx.activity.d_2) this.target).a(this.arg, 0, (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")).putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload));
                return;
            }
            case 3: {
                // Builds one grant result per requested permission from the package's current
                // state, not from any prompt. An empty array still triggers the callback with two
                // empty arrays. The activity must implement OnRequestPermissionsResultCallback.
                String[] permissions = (String[]) this.payload;
                int[] grantResults = new int[permissions.length];

                Activity activity = (Activity) this.target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int permissionCount = permissions.length;

                for (int i = 0; i < permissionCount; ++i) {
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }

                ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(this.arg, permissions, grantResults);
                return;
            }
            case 4: {
                // The delegate held by the TypefaceHolder is treated as a FontCallback and
                // receives arg as the failure reason. A null delegate makes this branch a no-op.
                ResourcesCompat.FontCallback requestManager = (ResourcesCompat.FontCallback) ((TypefaceHolder) this.payload).delegate;
                if (requestManager != null) {
                    requestManager.onFontRetrievalFailed(this.arg);
                    return;
                }
                return;
            }
            case 5: {
                List callbacks = (List) this.payload;
                int initCallbackCount = callbacks.size();
                int i;
                // arg 1 calls b() on every listener in order. Any other value passes the Throwable
                // in target to a() on each listener, and a null target is passed through
                // unchanged.
                if (this.arg != 1) {
                    for (i = 0; i < initCallbackCount; ++i) {
                        ((i_2) callbacks.get(i)).a((Throwable) this.target);
                    }
                } else {
                    for (i = 0; i < initCallbackCount; ++i) {
                        ((i_2) callbacks.get(i)).b();
                    }
                }
                break;
            }
            default: {
                // Every kind other than 0 through 5 lands here, so a bottom-sheet settle needs a
                // kind of 6 or higher with the view in payload and the state in arg.
                SettleAccess.settleToState((BottomSheetBehavior) this.target, (View) this.payload, this.arg);
            }
        }
    }
}
