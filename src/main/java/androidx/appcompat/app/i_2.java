package androidx.appcompat.app;

import android.content.Context;

/**
 * AlertDialog.Builder under its obfuscated name: b = its e_2 params, a() = create.
 */
public class i_2 {

    public final e_2 b;

    public i_2(Context context) {
        this.b = new e_2(context);
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(b.a)
                .setTitle(b.d)
                .setMessage(b.f)
                .setPositiveButton(b.g, b.h)
                .create();
    }
}
