package androidx.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.f_2;

/**
 * The activity's result registry: a(requestCode, resultCode, data) is dispatchResult, handing the
 * parsed result to the registered callback, or keeping it pending when none is registered.
 */
public class d_2 extends f_2 {

    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = b_3.get(requestCode);
        if (key == null) {
            return false;
        }
        e.remove(key);
        androidx.activity.result.d_2 holder = (androidx.activity.result.d_2) f.get(key);
        if (holder != null && holder.a != null) {
            holder.a.a(holder.b.parseResult(resultCode, data));
        } else {
            g.remove(key);
            h.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
