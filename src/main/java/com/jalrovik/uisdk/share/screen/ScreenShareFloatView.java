/*
 * Builds a floating overlay for screen sharing: a drawing surface, a mark toolbar and a
 * confirmation dialog, all inflated into one view that lives in its own system window. Drags on
 * the toolbar arrive as raw screen coordinates in handleTouch, which keeps the previous point in
 * lastTouchX and lastTouchY between events. While drawing is enabled a drag moves the toolbar
 * inside the overlay; otherwise it moves the whole window through updateWindowPosition.
 * updateLayoutForOrientation resizes the window, to nearly full screen when drawing or to a small
 * bar otherwise, and re-centres it at the bottom.
 */
package com.jalrovik.uisdk.share.screen;

import android.app.Activity;
import android.content.Context;
import android.log.L;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;
import com.jalrovik.uisdk.annotation.PaletteView;
import com.jalrovik.uisdk.annotation.ShareScreenMarkToolbar;
import com.jalrovik.uisdk.dialog.BlueDialogButton;
import com.jalrovik.uisdk.dialog.GreyDialogButton;

import app.ui.util.DisplayUtils;

import ui.MoreMenuController;
import ui.GalleryPage;

import app.call.ui.CallEventHandler;

import annotation.PalettePresenter;

public class ScreenShareFloatView extends RelativeLayout {

    private static final String TAG = "ScreenShareFloatView";
    // Moves larger than this between two events are ignored
    private static final float DEFAULT_DELTA = 100.0F;
    /**
     * Size of the collapsed window in dp, turned into pixels by DisplayUtils.dpToPx; it is used
     * when drawing is off and to place the bar at the bottom centre.
     */
    private static final float DEFAULT_BAR_WIDTH = 108.0F;
    private static final float DEFAULT_BAR_HEIGHT = 40.0F;

    public PaletteView paletteView;
    public ShareScreenMarkToolbar markToolbar;
    public RelativeLayout floatingWindowLayout;
    public FrameLayout dialogLayout;

    public CallEventHandler paletteHelper;
    public PalettePresenter annotationHelper;

    /**
     * Raw screen position of the previous touch event; reset to 0 when a gesture ends.
     */
    public float lastTouchX = 0;
    public float lastTouchY = 0;
    /**
     * Both are read once in the constructor and never refreshed, so updateLayoutForOrientation
     * sizes the window with these values after every rotation.
     */
    public boolean hasNavBar;
    public int navBarHeight;

    /**
     * This constructor inflates no layout and never sets windowManager or layoutParams, so
     * updateWindowPosition does nothing for such an instance.
     */
    public ScreenShareFloatView(Context context) {
        super(context);
        touchListener = new MoreMenuController(this, 0);
    }

    public ScreenShareFloatView(Activity context, WindowManager.LayoutParams layoutParams) {
        super(context);
        touchListener = new MoreMenuController(this, 1);
        LayoutInflater.from(context).inflate(R.layout.layout_screen_share_float, this);
        paletteView = findViewById(R.id.toolbar_float_pv);
        // Drawing starts disabled, so the first drags on the toolbar move the whole window rather
        // than the toolbar.
        paletteView.setMode(1);
        paletteView.setEnableDraw(false);
        this.paletteHelper = new CallEventHandler(paletteView);
        this.markToolbar = findViewById(R.id.share_screen_ssmt);
        floatingWindowLayout = findViewById(R.id.layout_floating_window_rl);
        // The touch listener sits on the toolbar only, so drags on other parts of the overlay do
        // not reposition anything here.
        markToolbar.setOnTouchListener(touchListener);

        annotationHelper = new PalettePresenter(paletteView);
        dialogLayout = findViewById(R.id.dialog_fl);

        TextView title = findViewById(R.id.dialog_title_tv);
        title.setText(R.string.clear_annotation_title);
        TextView content = findViewById(R.id.dialog_content_tv);
        content.setText(R.string.clear_annotation_content);
        GreyDialogButton cancel = findViewById(R.id.dialog_second_button);
        cancel.setText(R.string.cancel);
        BlueDialogButton comfirm = findViewById(R.id.dialog_primary_button);
        comfirm.setText(R.string.sure);
        comfirm.setOnClickListener(new GalleryPage(this, 0));
        cancel.setOnClickListener(new GalleryPage(this, 1));

        // These window parameters are kept and changed in place later; updateWindowPosition sends
        // them back to the window manager.
        this.layoutParams = layoutParams;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        hasNavBar = c_2.T(context);
        navBarHeight = c_2.E(context);
    }

    public PaletteView getPaletteView() {
        return this.paletteView;
    }

    public final MoreMenuController touchListener;

    public static void handleTouch(ScreenShareFloatView screenShareFloatView, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                screenShareFloatView.lastTouchX = event.getRawX();
                screenShareFloatView.lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - screenShareFloatView.lastTouchX;
                float dy = event.getRawY() - screenShareFloatView.lastTouchY;

                // A jump of 100 px or more on either axis is dropped, but the previous point is
                // still updated below, so the next move is measured from the new position.
                if (Math.abs(dx) < DEFAULT_DELTA && Math.abs(dy) < DEFAULT_DELTA) {
                    if (screenShareFloatView.paletteView.drawEnabled) {
                        int width = screenShareFloatView.markToolbar.getWidth();
                        int height = screenShareFloatView.markToolbar.getHeight();

                        // The casts drop fractions each event: a move of 2.7 px shifts the toolbar
                        // 2 px, and the remainder is lost because the previous point is set to the
                        // raw value. Here b holds the top edge and t the bottom edge.
                        int l = screenShareFloatView.markToolbar.getLeft() + (int) dx;
                        int b = screenShareFloatView.markToolbar.getTop() + (int) dy;
                        int r = l + width;
                        int t = b + height;
                        if (l < 0) {
                            l = 0;
                            r = l + screenShareFloatView.markToolbar.getWidth();
                        }

                        // The right clamp runs after the left one, so it wins when the toolbar is
                        // wider than the overlay. Example: overlay 1080 wide, toolbar 300 wide,
                        // left 900, dx 50 gives l=950 and r=1250, which is clamped to r=1080 and
                        // l=780.
                        if (r > screenShareFloatView.getWidth()) {
                            r = screenShareFloatView.getWidth();
                            l = r - screenShareFloatView.markToolbar.getWidth();
                        }

                        if (b < 0) {
                            b = 0;
                            t = b + screenShareFloatView.markToolbar.getHeight();
                        }

                        if (t > screenShareFloatView.getHeight()) {
                            t = screenShareFloatView.getHeight();
                            b = t - screenShareFloatView.markToolbar.getHeight();
                        }

                        // layout() places the child directly without a layout pass, so a later
                        // requestLayout of the parent can move it back to its XML position.
                        screenShareFloatView.markToolbar.layout(l, b, r, t);
                        L.i(TAG, "layoutMarkbar, width : " + width
                                + ", height : " + height
                                + ", distanceX : " + dx
                                + ", distanceY : " + dy);
                        L.i(TAG, "layoutMarkbar, left : " + l
                                + ", top : " + b
                                + ", right : " + r
                                + ", bottom : " + t);
                    } else {
                        // When drawing is off, the window's own x and y offsets move by the finger
                        // delta.
                        screenShareFloatView.updateWindowPosition(
                                screenShareFloatView.layoutParams.x + (int) dx,
                                screenShareFloatView.layoutParams.y + (int) dy);
                    }
                }

                screenShareFloatView.lastTouchX = event.getRawX();
                screenShareFloatView.lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                screenShareFloatView.lastTouchX = 0;
                screenShareFloatView.lastTouchY = 0;
                break;
        }
    }

    // update window position ----- /start
    public WindowManager.LayoutParams layoutParams;
    /**
     * Stays null for instances made with the one-argument constructor; updateWindowPosition checks
     * for this.
     */
    public WindowManager windowManager;

    /**
     * It is synchronized so that x, y and the updateViewLayout call happen as one step. The call
     * also applies any width and height already written into layoutParams.
     */
    public final synchronized void updateWindowPosition(int x, int y) {
        L.i(TAG, "updateWindowXYPosition, x:" + x + ", y:" + y);
        if (windowManager != null) {
            layoutParams.x = x;
            layoutParams.y = y;
            windowManager.updateViewLayout(ScreenShareFloatView.this, layoutParams);
        }
    }

    /**
     * Width and height are written into layoutParams before updateWindowPosition runs, so the
     * single updateViewLayout there applies the new size and the new position together.
     */
    public final void updateLayoutForOrientation() {
        int barWidth = DisplayUtils.dpToPx(DEFAULT_BAR_WIDTH);
        int barHeight = DisplayUtils.dpToPx(DEFAULT_BAR_HEIGHT);

        L.i(TAG, "orientationChanged, barWidth : " + barWidth
                + ", barHeight : " + barHeight
                + ", isEnableDraw : " + paletteView.drawEnabled);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        Log.d(TAG,
                "hasNav : " + hasNavBar + ", navHeigth : " + navBarHeight +
                        ", widthPixels : " + displayMetrics.widthPixels +
                        ", heightPixels : " + displayMetrics.heightPixels);
        if (paletteView.drawEnabled) {
            if (hasNavBar) {
                // A wider-than-tall display is taken as landscape, so the navigation bar height is
                // taken off the width; otherwise it is taken off the height. Example: 2340x1080
                // with navBarHeight 130 gives a 2210x1080 window.
                if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
                    layoutParams.width = displayMetrics.widthPixels - navBarHeight;
                    layoutParams.height = displayMetrics.heightPixels;
                } else {
                    layoutParams.width = displayMetrics.widthPixels;
                    layoutParams.height = displayMetrics.heightPixels - navBarHeight;
                }
            } else {
                layoutParams.width = displayMetrics.widthPixels;
                layoutParams.height = displayMetrics.heightPixels;
            }
        } else {
            layoutParams.width = barWidth;
            layoutParams.height = barHeight;
        }
        // This local shadows the field. It is the inner layout's params, resized to match the
        // window so the overlay content fills the window.
        LayoutParams layoutParams = (LayoutParams) floatingWindowLayout.getLayoutParams();
        layoutParams.width = this.layoutParams.width;
        layoutParams.height = this.layoutParams.height;
        floatingWindowLayout.setLayoutParams(layoutParams);

        // Centres the bar on the bottom edge. Example: display 1080x2340 and a bar 324x120 px give
        // x=378, y=2220. The same position is used when drawing, where the window is full size.
        int targetX = (displayMetrics.widthPixels - barWidth) / 2;
        int targetY = displayMetrics.heightPixels - barHeight;
        updateWindowPosition(targetX, targetY);
    }
}
