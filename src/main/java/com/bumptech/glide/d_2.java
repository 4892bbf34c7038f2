package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import app.ui3.ZoomGestureHelper;

import com.jalrovik.uisdk.view.VideoCell;
import com.valvirex.sdk.model.LineMessage;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's view lookup, md5, dp and uri helpers; also the base of the zoom gesture listener and of
 * a call page's cell group callback, whose steps do nothing unless a subclass overrides them.
 */
public class d_2 {
    /** Orientation recorded for the preview. */
    public static int o;

    public d_2() {
    }

    /** The subclass names its kind; the base keeps nothing of it. */
    public d_2(int kind) {
    }

    /** A zoom step (the span changed). */
    public void p0(ZoomGestureHelper zoomGestureHelper) {
    }

    /** A zoom begins. */
    public void q0(ZoomGestureHelper zoomGestureHelper) {
    }

    /** A zoom ends. */
    public void r0(ZoomGestureHelper zoomGestureHelper) {
    }

    /** The call toolbars are to show or hide. */
    public void j(boolean show) {
    }

    /** The whiteboard was tapped; true when handled. */
    public boolean g() {
        return false;
    }

    /** The shared content's sender changed. */
    public void k(long lastPid, long nowPid) {
    }

    /** The annotation mark bar opens (starting the annotation) or closes. */
    public void a(boolean show) {
    }

    /** A local annotation line is finished. */
    public void e(LineMessage lineMessage) {
    }

    /** A local whiteboard event, as its text. */
    public void n(String event) {
    }

    /** A cell was selected (null: none). */
    public void p(VideoCell videoCell) {
    }

    /** A cell of the page at this position was clicked. */
    public void q(int position) {
    }

    /** A view with this id among the children of root (the binding lookup). */
    public static <T extends View> T M(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** md5 of the text, 32 lower-case hex digits. */
    public static String L(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** dp to pixels at the context's density. */
    public static int H(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The file path behind a content or file uri; null when it has none. */
    public static String Q(ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
