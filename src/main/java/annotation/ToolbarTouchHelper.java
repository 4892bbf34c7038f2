/*
 * Keeps a toolbar view inside the visible screen while it is dragged. The constructor measures the
 * status bar, a notch height, the screen size and the navigation bar once, then builds a
 * ToolbarTouchListener of type 0 that writes raw touch points into rawX/rawY and lastRawX/lastRawY
 * before calling moveView. moveView shifts the view by the difference between those two points. It
 * then clamps the view to a display area reduced by the navigation bar and, when navState is 0, by
 * the notch or status bar. The caller assigns view and callback, and moveView does nothing while
 * view is null.
 */
package annotation;

import android.content.Context;
import android.content.res.Configuration;
import android.log.L;
import android.view.View;

import app.call.ui.CallEventHandler;

import com.bumptech.glide.c_2;
import com.jalrovik.uisdk.XyCallActivity;

import app.ui.util.DisplayUtils;

public final class ToolbarTouchHelper {
    public final ToolbarTouchListener touchListener;
    public View view;
    /**
     * These are read once here; moveView re-reads the size only in landscape.
     */
    public final int screenWidth;
    public final int screenHeight;
    public float rawX;
    public float rawY;
    /**
     * These start at -1 until a DOWN event sets them; moveView measures movement from them and
     * then advances them to the current point.
     */
    public float lastRawX;
    public float lastRawY;
    public float viewX;
    public float viewY;
    /**
     * While this is false, the next MOVE copies the current point into lastRawX/lastRawY before
     * moving.
     */
    public boolean dragging;
    public final int statusBarHeight;
    public final int notchHeight;
    public final int navBarHeight;
    public final boolean hasNavBar;

    /**
     * Only the value 0 lets moveView subtract the notch or status bar; it starts at 0 and nothing
     * here changes it.
     */
    public int navState;
    public final Context context;
    public CallEventHandler callback;

    public ToolbarTouchHelper(XyCallActivity xyCallActivity, boolean isHasNav) {
        this.lastRawX = -1.0f;
        this.lastRawY = -1.0f;
        this.dragging = false;
        this.navState = 0;
        this.hasNavBar = isHasNav;
        this.context = xyCallActivity;
        // The status bar height is read by reflection from the internal dimen resource; any
        // failure is printed and leaves 0, which then falls back to 30dp.
        int barHeight = 0;
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = dimenClass.newInstance();
            barHeight = xyCallActivity.getResources().getDimensionPixelSize(Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (barHeight == 0) {
            barHeight = DisplayUtils.dpToPx(30.0f);
        }
        this.statusBarHeight = barHeight;
        // The notch height stays 0 unless c_2.P(activity) is true; then the first c_2.h string
        // that matches picks the source, and if none matches the value also stays 0.
        int notch = 0;
        c_2.P(xyCallActivity);
        if (c_2.P(xyCallActivity)) {
            if (c_2.h("EMUI")) {
                // If the reflective lookup fails, this default array stays and the notch height is
                // 0.
                int[] notchSize = {0, 0};
                try {
                    Class<?> notchSizeUtilClass = xyCallActivity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                    notchSize = (int[]) notchSizeUtilClass.getMethod("getNotchSize", new Class[0]).invoke(notchSizeUtilClass, new Object[0]);
                } catch (ClassNotFoundException e) {
                    L.e("ScreenUtil", "getNotchSizeAtHuawei ClassNotFoundException");
                } catch (NoSuchMethodException e) {
                    L.e("ScreenUtil", "getNotchSizeAtHuawei NoSuchMethodException");
                } catch (Exception e) {
                    L.e("ScreenUtil", "getNotchSizeAtHuawei Exception");
                } finally {
                    L.i("ScreenUtil", "nothing to do~");
                }
                notch = notchSize[1];
            } else if (c_2.h("VIVO")) {
                notch = DisplayUtils.toPixels(27.0f);
            } else if (c_2.h("OPPO")) {
                notch = 80;
            } else if (c_2.h("MIUI")) {
                // getIdentifier returns 0 when the resource does not exist, so only a positive id
                // is read.
                int identifier = xyCallActivity.getResources().getIdentifier("notch_height", "dimen", "android");
                if (identifier > 0) {
                    notch = xyCallActivity.getResources().getDimensionPixelSize(identifier);
                } else {
                    notch = 0;
                }
            }
        }
        this.notchHeight = notch;
        this.screenWidth = c_2.K(xyCallActivity);
        this.screenHeight = c_2.J(xyCallActivity);
        this.navBarHeight = c_2.E(xyCallActivity);
        L.i("ToolbarTouchHelper", "isHasNav:" + isHasNav + ", isCanPositionStatusBar:true,statusBarHeight:" + this.statusBarHeight + ",screenW:" + this.screenWidth + ",screenH:" + this.screenHeight);
        this.touchListener = new ToolbarTouchListener(0, this);
    }

    public final void moveView() {
        if (this.view != null) {
            L.i("ToolbarTouchHelper", "xInScreen:" + this.rawX + ",yInScreen:" + this.rawY + ", xLastInScreen:" + this.lastRawX + ", yLastInScreen:" + this.lastRawY + ",xInView:" + this.viewX + ",yInView:" + this.viewY);
            // The offset is the raw pointer delta: a move from rawX 300 to 340 with left 50 gives
            // left 90, and lastRawX then becomes 340 so the next event adds only new motion.
            int left = this.view.getLeft() + ((int) (this.rawX - this.lastRawX));
            this.lastRawX = this.rawX;
            int top = this.view.getTop() + ((int) (this.rawY - this.lastRawY));
            this.lastRawY = this.rawY;
            L.i("ToolbarTouchHelper", "before, left:" + left + ", top:" + top);
            // Left and top are clamped to 0 before the right and bottom edges are computed from
            // them.
            if (left < 0) {
                left = 0;
            }
            if (top < 0) {
                top = 0;
            }
            // These hold the bottom and right edges, not sizes.
            int height = this.view.getHeight() + top;
            int width = this.view.getWidth() + left;
            int orientation = this.context.getResources().getConfiguration().orientation;
            int displayWidth;
            int displayHeight;
            // leave room for the navigation bar and for the status bar or notch
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait the shorter stored side is taken as the width, whichever orientation
                // the sizes were read in.
                displayWidth = Math.min(this.screenHeight, this.screenWidth);
                displayHeight = Math.max(this.screenHeight, this.screenWidth);
                if (this.hasNavBar) {
                    displayHeight -= this.navBarHeight;
                }
                if (c_2.P(this.context) && this.navState == 0) {
                    if (this.notchHeight <= 0) {
                        displayHeight -= this.statusBarHeight;
                    } else {
                        displayHeight -= this.notchHeight;
                    }
                }
            } else {
                // Landscape re-reads the current size and subtracts the bar and the notch from the
                // width instead of the height.
                displayHeight = c_2.J(this.context);
                int currentWidth = c_2.K(this.context);
                displayWidth = this.hasNavBar ? currentWidth - this.navBarHeight : currentWidth;
                if (c_2.P(this.context) && this.navState == 0) {
                    if (this.notchHeight <= 0) {
                        displayWidth -= this.statusBarHeight;
                    } else {
                        displayWidth -= this.notchHeight;
                    }
                }
            }
            L.i("ToolbarTouchHelper", "display w:" + displayWidth + ", h:" + displayHeight);
            // Reaching the right limit pins the view against it: with displayWidth 1080, a view
            // width of 200 and left 950, right becomes 1080 and left 880. A left of 0 skips this,
            // so a view wider than the display stays at 0.
            if (left != 0 && width >= displayWidth) {
                width = displayWidth;
                left = displayWidth - this.view.getWidth();
                L.i("ToolbarTouchHelper", "view width:" + this.view.getWidth());
            }
            // The same pinning applies vertically: displayHeight 2000 and a view height of 150 put
            // top at 1850.
            if (top != 0 && height >= displayHeight) {
                height = displayHeight;
                top = displayHeight - this.view.getHeight();
                L.i("ToolbarTouchHelper", "view height:" + this.view.getHeight());
            }
            StringBuilder sb = new StringBuilder();
            sb.append("left:");
            sb.append(left);
            sb.append(", top:");
            sb.append(top);
            sb.append(", right:");
            sb.append(width);
            sb.append(", bottom:");
            sb.append(height);
            L.i("ToolbarTouchHelper", sb.toString());
            this.view.layout(left, top, width, height);
        }
    }
}
