package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * AlertController.AlertParams under its obfuscated name: a = context, d = title, f = message,
 * g = positive button text, h = positive button listener.
 */
public class e_2 {

    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;

    public e_2(Context context) {
        this.a = context;
    }
}
