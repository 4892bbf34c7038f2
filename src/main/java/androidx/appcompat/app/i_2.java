package androidx.appcompat.app;

import android.content.Context;

/**
 * Two roles under one obfuscated name: AlertDialog.Builder (b = its e_2 params, a() = create),
 * and a font lookup result (a = status code, b = the font files).
 */
public class i_2 {

    public final int a;
    public final Object b;

    public i_2(Context context) {
        this.a = 0;
        this.b = new e_2(context);
    }

    public i_2(int status, Object fonts) {
        this.a = status;
        this.b = fonts;
    }

    public AlertDialog a() {
        e_2 params = (e_2) b;
        return new AlertDialog.Builder(params.a)
                .setTitle(params.d)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .create();
    }
}
