package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.android.cloud.basemodel.base.BaseBO;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.EdgeTreatment;
import com.google.gson.Gson;

import java.io.File;
import java.util.Locale;

/**
 * The app's screen, app-info and session helpers. The session (BaseBO) is kept as JSON in the
 * "cloudTf" preferences; its token is kept apart under "login_token", so removing that key logs
 * the user out.
 */
public final class c_2 {
    private static final String SESSION = "base_bo";
    private static final String TOKEN = "login_token";

    private c_2() {
    }

    /** The saved session; a new one when none is saved. */
    public static BaseBO y() {
        SharedPreferences prefs = e_2.prefs();
        BaseBO bo = new Gson().fromJson(prefs.getString(SESSION, "{}"), BaseBO.class);
        bo.token = prefs.getString(TOKEN, "");
        return bo;
    }

    /** Saves the session. */
    public static void e0(BaseBO bo) {
        e_2.prefs().edit().putString(SESSION, new Gson().toJson(bo)).putString(TOKEN, bo.token).apply();
    }

    /** A value saved by e_2.P, "" when none. */
    public static String f(String key) {
        return (String) e_2.j("", key);
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** Screen width in pixels, navigation bar included. */
    public static int K(Context context) {
        return realMetrics(context).widthPixels;
    }

    /** Screen height in pixels, navigation bar included. */
    public static int J(Context context) {
        return realMetrics(context).heightPixels;
    }

    /** Height of the navigation bar. */
    public static int E(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whether a navigation bar takes part of the screen. */
    public static boolean T(Context context) {
        DisplayMetrics shown = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(shown);
        DisplayMetrics real = realMetrics(context);
        return real.heightPixels > shown.heightPixels || real.widthPixels > shown.widthPixels;
    }

    /** Whether the screen has a notch (display cutout). */
    public static boolean P(Context context) {
        if (Build.VERSION.SDK_INT >= 28 && context instanceof Activity) {
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }

    /** Whether the phone runs the named maker's ROM: EMUI, MIUI, VIVO or OPPO. */
    public static boolean h(String rom) {
        String maker = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        switch (rom) {
            case "EMUI":
                return maker.contains("HUAWEI") || maker.contains("HONOR");
            case "MIUI":
                return maker.contains("XIAOMI");
            default:
                return maker.contains(rom);
        }
    }

    /** The app's name. */
    public static String x(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app's icon. */
    public static int w(Context context) {
        return context.getApplicationInfo().icon;
    }

    /** Opens the app's page in the system settings (to grant a refused permission). */
    public static void N(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Size of the app's caches, as text. */
    public static String M(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    private static long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    /** A plain edge for a shape. */
    public static EdgeTreatment q() {
        return new EdgeTreatment();
    }

    /** A colour list from a styled attribute, following a colour resource it names. */
    public static ColorStateList z(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
