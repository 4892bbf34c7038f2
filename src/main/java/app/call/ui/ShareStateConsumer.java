/*
 * Applies a dual-stream state change to the call activity, for image sharing or screen sharing
 * chosen by the mode captured at construction. Mode 3 takes the ShareState.IMAGE path. There, IDLE
 * tears down the share views, recycles bitmaps and stops annotation. RECEIVING decodes every
 * shared image at a size fitted to the screen, adds one item view per image and starts annotation.
 * Mode 0 first sizes the shared screen-share float window manager from the display. It then starts
 * or stops screen capture for RECEIVING or IDLE. Other states show a toast, and any other mode
 * does nothing.
 */
package app.call.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.log.L;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.e3_2;

import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.NemoSDKListener;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.ShareContentView;
import com.jalrovik.uisdk.annotation.ShareImageView;
import com.jalrovik.uisdk.share.ShareState;
import com.jalrovik.uisdk.share.imageselector.ImageParams;
import com.jalrovik.uisdk.share.screen.RecordService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import floatwindow.ScreenShareFloatWindowManager;
import util.function.ObjectConsumer;
import app.ui.util.DisplayUtils;

public final class ShareStateConsumer implements ObjectConsumer {
    public final CallStatePresenter host;
    public final int mode;
    public final NemoSDKListener.NemoDualState state;

    public ShareStateConsumer(CallStatePresenter callStatePresenter, int mode, NemoSDKListener.NemoDualState nemoDualState) {
        this.host = callStatePresenter;
        this.mode = mode;
        this.state = nemoDualState;
    }

    @Override
    public final void accept(Object obj) {
        e3_2 presenter = this.host.presenter;
        int mode = this.mode;
        NemoSDKListener.NemoDualState dualState = this.state;
        Integer num = (Integer) obj;
        // Mode 0 skips this block and runs the screen-share code after it. Every mode other than 0
        // and 3 returns right after the block.
        if (mode != 0) {
            if (mode == 3) {
                XyCallActivity activity = (XyCallActivity) ((ActivityHandle) presenter.b_3);
                NemoSDKListener.NemoDualState idleState = NemoSDKListener.NemoDualState.NEMO_DUAL_STAT_IDLE;
                ShareState imageShareState = ShareState.IMAGE;
                if (dualState == idleState) {
                    activity.callMenuViewModel.d.setValue(Boolean.FALSE);
                    activity.F(false, imageShareState);
                    activity.C0.paletteView.clear();
                    ShareContentView shareContentView = activity.C0;
                    shareContentView.markToolbar.stopMarking();
                    shareContentView.paletteView.releaseBitmap();
                    shareContentView.paletteView.clear();
                    ShareImageView shareImageView = shareContentView.f;
                    L.i("ShareImageView", "release");
                    shareImageView.removeAllViews();
                    // Cancels updateRunnable, which is posted when receiving starts, so it cannot run against
                    // the cleared state below.
                    shareImageView.removeCallbacks(shareImageView.updateRunnable);
                    // Resetting the count and index makes a later RECEIVING start from the first
                    // image.
                    shareImageView.imageCount = 0;
                    shareImageView.currentIndex = 0;
                    shareImageView.d = true;
                    ArrayList<Bitmap> bitmaps = shareImageView.j;
                    // Bitmaps that are null or already recycled are skipped. The list is then
                    // cleared so no recycled bitmap stays reachable through j.
                    if (bitmaps != null && bitmaps.size() > 0) {
                        Iterator<Bitmap> bitmapIterator = shareImageView.j.iterator();
                        while (bitmapIterator.hasNext()) {
                            Bitmap bitmap = bitmapIterator.next();
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                        shareImageView.j.clear();
                    }
                    List<ImageParams> imageParamsList = shareImageView.i;
                    // At receive time i is set to the activity's z0 list itself, not a copy.
                    // Unless either was reassigned since, this clear also empties that activity
                    // list.
                    if (imageParamsList != null) {
                        imageParamsList.clear();
                    }
                    activity.C0.f.destroyDrawingCache();
                    activity.C0.setVisibility(View.GONE);
                    // This stops the annotation that the RECEIVING branch starts.
                    NemoSDK.getInstance().stopAnnotation();
                    return;
                } else if (dualState == NemoSDKListener.NemoDualState.NEMO_DUAL_STATE_RECEIVING) {
                    activity.callMenuViewModel.d.setValue(Boolean.TRUE);
                    activity.F(true, imageShareState);
                    activity.C0.setMarkbarVisiable(activity.callMenuViewModel.e() ? 0 : 8);
                    activity.C0.setVisibility(View.VISIBLE);
                    ShareContentView shareContentView = activity.C0;
                    ArrayList<ImageParams> shareImageUrls = activity.z0;
                    ShareImageView shareImageView = shareContentView.f;
                    // Only the reference is stored, so the view and the activity share one list
                    // object.
                    shareImageView.i = shareImageUrls;
                    shareImageView.currentIndex = 0;
                    shareImageView.d = true;
                    if (shareImageView.j == null) {
                        shareImageView.j = new ArrayList<>();
                    }
                    List<ImageParams> imageParamsList = shareImageView.i;
                    if (imageParamsList != null && imageParamsList.size() > 0) {
                        Iterator<ImageParams> paramsIterator = shareImageView.i.iterator();
                        while (paramsIterator.hasNext()) {
                            ImageParams imageParams = paramsIterator.next();
                            Log.d("ShareImageView", imageParams.toString());
                            String path = imageParams.path;
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // With inJustDecodeBounds set, this first decode reads only outWidth
                            // and outHeight and allocates no pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, options);
                            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                            int outHeight = options.outHeight;
                            int outWidth = options.outWidth;
                            int targetWidth;
                            int targetHeight;
                            // Match the longer image side to the longer screen side.
                            if (outHeight > outWidth) {
                                targetHeight = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
                                targetWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                            } else if (outWidth > outHeight) {
                                targetWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
                                targetHeight = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                            } else {
                                targetWidth = imageParams.width;
                                targetHeight = imageParams.height;
                            }
                            int originWidth = options.outWidth;
                            // For example, a 3000x4000 image on a 1080x2340 screen gets the target
                            // 1080x2340. That gives min(round(2.78), round(1.71)) = min(3, 2) = 2,
                            // so it decodes at half size. An image within both target sides gets
                            // 1. The decoder rounds a sample size down to a power of two.
                            options.inSampleSize = originWidth <= targetWidth && options.outHeight <= targetHeight ? 1
                                    : Math.min(Math.round((float) originWidth / targetWidth),
                                    Math.round((float) options.outHeight / targetHeight));
                            options.inJustDecodeBounds = false;
                            L.i("BitmapUtil", "getFitSampleBitmap, target.w " + targetWidth + ", target.h : " + targetHeight + ", origin.w : " + options.outWidth + ", origin.h : " + options.outHeight + ", options.inSampleSize : " + options.inSampleSize);
                            // The second decode returns the pixels. If the file cannot be decoded,
                            // null is stored and shown as is, and the release loop skips null
                            // entries.
                            Bitmap decodedBitmap = BitmapFactory.decodeFile(path, options);
                            View itemView = shareImageView.g.inflate(R.layout.call_shareimg_item, shareImageView, false);
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.img_view_share);
                            int rotation = imageParams.orientation;
                            // When the orientation is non-zero, a rotated copy is kept and the
                            // unrotated decode is recycled at once. Only the copy stays in j.
                            if (rotation != 0 && decodedBitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.setRotate(rotation);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
                                shareImageView.j.add(rotatedBitmap);
                                imageView.setImageBitmap(rotatedBitmap);
                                decodedBitmap.recycle();
                            } else {
                                shareImageView.j.add(decodedBitmap);
                                imageView.setImageBitmap(decodedBitmap);
                            }
                            shareImageView.addView(itemView);
                        }
                        // imageCount is only updated when there is at least one image. Otherwise it keeps
                        // whatever value it had.
                        shareImageView.imageCount = shareImageView.j.size();
                    }
                    // The IDLE branch removes this runnable, so every receive that posts it must
                    // be matched by an IDLE before the view is reused.
                    shareImageView.post(shareImageView.updateRunnable);
                    NemoSDK.getInstance().startAnnotation();
                    return;
                } else if (dualState == NemoSDKListener.NemoDualState.NEMO_DUAL_STATE_NOBANDWIDTH) {
                    // This only shows a toast, and the views and annotation state stay as they
                    // were.
                    Toast.makeText(activity, activity.getString(R.string.str_share_no_band_width), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(activity, activity.getString(R.string.str_share_error), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            return;
        }
        XyCallActivity activity = (XyCallActivity) ((ActivityHandle) presenter.b_3);
        // This manager object is shared, and its context and sizes are overwritten on every
        // screen-share event, error states included, before the state is checked.
        ScreenShareFloatWindowManager floatWindowManager = okio.w_2.e;
        floatWindowManager.context = activity;
        // "window" is the WINDOW_SERVICE name, and getRealMetrics then gives the full display
        // size, including system bars.
        floatWindowManager.windowManager = (WindowManager) activity.getSystemService("window");
        DisplayMetrics realMetrics = new DisplayMetrics();
        floatWindowManager.windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
        floatWindowManager.screenWidth = realMetrics.widthPixels;
        floatWindowManager.screenHeight = realMetrics.heightPixels;
        // The minimum float window is 160x90 dp, a 16:9 size converted to pixels for this device.
        floatWindowManager.minWidth = DisplayUtils.dpToPx(160.0f);
        floatWindowManager.minHeight = DisplayUtils.dpToPx(90.0f);
        boolean hasNavBar = com.bumptech.glide.c_2.T(floatWindowManager.context);
        floatWindowManager.navBarHeight = com.bumptech.glide.c_2.E(floatWindowManager.context);
        int displayWidth = com.bumptech.glide.c_2.K(floatWindowManager.context);
        int displayHeight = com.bumptech.glide.c_2.J(floatWindowManager.context);
        // The larger display side becomes maxHeight and the smaller becomes maxWidth, so the
        // limits hold in either orientation. For example, 1080 and 2340 give maxWidth 1080 and
        // maxHeight 2340.
        floatWindowManager.maxHeight = Math.max(displayHeight, displayWidth);
        floatWindowManager.maxWidth = Math.min(displayHeight, displayWidth);
        // When hasNavBar is true, maxHeight loses the same value stored in navBarHeight, for
        // example 2340 - 126 = 2214.
        if (hasNavBar) {
            floatWindowManager.maxHeight -= com.bumptech.glide.c_2.E(floatWindowManager.context);
        }
        L.i("ScreenShareFloatWindowManager", "width : " + realMetrics.widthPixels + ", height : " + realMetrics.heightPixels);
        L.i("ScreenShareFloatWindowManager", "hasNavBar:" + hasNavBar + ", navHeight:" + floatWindowManager.navBarHeight);
        L.i("ScreenShareFloatWindowManager", "minWidth:" + floatWindowManager.minWidth + ", minHeight : " + floatWindowManager.minHeight);
        L.i("ScreenShareFloatWindowManager", "maxWidth:" + floatWindowManager.maxWidth + ",maxHeight:" + floatWindowManager.maxHeight);
        NemoSDKListener.NemoDualState idleState = NemoSDKListener.NemoDualState.NEMO_DUAL_STAT_IDLE;
        ShareState screenShareState = ShareState.SCREEN;
        if (dualState == idleState) {
            activity.L_2.setVisibility(View.GONE);
            activity.F(false, screenShareState);
            androidx.emoji2.text.s_2 screenCapture = activity.y0;
            // Capture is stopped only when its flag a is set. Clearing a afterwards makes a
            // repeated IDLE skip the dismiss and g() calls.
            if (screenCapture != null && screenCapture.a) {
                L.i("XyCallActivity", "updateShareScreen stop");
                floatWindowManager.dismiss(true);
                screenCapture.g();
                screenCapture.a = false;
            }
            // Content audio capture is stopped on every IDLE, even if no screen capture was
            // running.
            NemoSDK.getInstance().stopCaptureContentAudio();
        } else if (dualState == NemoSDKListener.NemoDualState.NEMO_DUAL_STATE_RECEIVING) {
            activity.F(true, screenShareState);
            int sdkInt = Build.VERSION.SDK_INT;
            activity.L_2.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            // A MAIN intent with the HOME category brings up the home screen, which moves the call
            // activity to the background before capture starts.
            intent.addCategory("android.intent.category.HOME");
            intent.setAction("android.intent.action.MAIN");
            activity.startActivity(intent);
            androidx.emoji2.text.s_2 screenCapture = activity.y0;
            if (screenCapture != null) {
                screenCapture.h();
            }
            // Content audio capture starts only on SDK level 29 or later. Older devices share the
            // screen without it.
            if (sdkInt >= 29) {
                NemoSDK.getInstance().startCaptureContentAudio(RecordService.q);
            }
        } else {
            // Any other state only shows the share tip, although the float window sizes above have
            // already been reset.
            Toast.makeText(activity, activity.getString(R.string.str_share_tip), Toast.LENGTH_SHORT).show();
        }
    }
}
