/*
 * Base for whiteboard toolbars: it holds the pen type, pen color, a PenListener and a popup, and
 * decides whether a touch goes to the child buttons or to the toolbar itself. The constructors
 * chain to the three-argument one, which calls initAttributes and then setupPopup.
 */
package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.log.L;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import annotation.PenListener;

import com.jalrovik.uisdk.share.whiteboard.message.PenType;

public abstract class BaseWhiteboardToolbar extends LinearLayout {

    public PenType currentPen = PenType.OPAQUE;
    /**
     * Starting color; MarkToolbar maps this same value to its blue icon.
     */
    public int currentPenColor = 2130367;

    public PenListener listener;
    public PopupWindow popupWindow;

    public float touchDownX;
    public float touchDownY;
    public float touchX;
    public float touchY;

    public BaseWhiteboardToolbar(Context context) {
        this(context, null);
    }

    public BaseWhiteboardToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWhiteboardToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the base constructor, before subclass field initializers, so any subclass
        // field that has an initializer is reset after these calls.
        initAttributes(context, attrs);
        setupPopup(context);
    }

    public abstract void setupPopup(Context context);

    public abstract void initAttributes(Context context, AttributeSet attrs);

    public final void dismissPopup() {
        if (isPopupShowing()) {
            popupWindow.dismiss();
        }
    }

    public final boolean isPopupShowing() {
        // False while no popup has been assigned, which makes dismissPopup a no-op.
        return popupWindow != null && popupWindow.isShowing();
    }

    public PenType getCurrentPen() {
        return currentPen;
    }

    public int getCurrentPenColor() {
        return currentPenColor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        L.i("BaseWhiteboardToolbar", "base whiteboard toolbar onInterceptTouchEvent:" + ev.toString());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getRawX();
                touchDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                touchX = ev.getRawX();
                touchY = ev.getRawY();
                // A move or up event that stays within the touch slop of the down point on both
                // axes counts as a click and stays with the children. For example, a 30px move
                // with a 24px slop returns true, so the toolbar takes the gesture.
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                boolean isClick = Math.abs(touchDownX - touchX) <= touchSlop
                        && Math.abs(touchDownY - touchY) <= touchSlop;
                return !isClick;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
