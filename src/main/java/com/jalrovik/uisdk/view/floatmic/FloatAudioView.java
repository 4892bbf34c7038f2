package com.jalrovik.uisdk.view.floatmic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * The floating mic bar's body (mic image and tip), dragged by the finger. dragging tells whether
 * the current gesture moved past the touch slop, so a release without it is a tap; moved stays
 * set once the bar has left its place, until setMove(false) puts it back.
 */
public class FloatAudioView extends LinearLayout {
    public boolean dragging;
    public boolean moved;
    private float downX, downY, startX, startY;

    public FloatAudioView(Context context) {
        super(context);
    }

    public FloatAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging || dx * dx + dy * dy > slop * slop) {
                    dragging = true;
                    moved = true;
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                return true;
            default:
                return true;
        }
    }

    public void setMove(boolean move) {
        moved = move;
        if (!move) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }
}
