package com.jalrovik.uisdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.ui3.FeccButtonGestureListener;
import app.ui3.FeccJoystickTouchListener;
import app.ui3.FeccTouchListener;
import app.ui3.FeccZoomGestureListener;
import app.ui3.TouchActionListener;

import com.android.yq.cloudtf.R;
import com.valvirex.shared.UserActionListener;

/**
 * The far-end camera bar: four direction buttons (a tap steps, a long press turns until release),
 * a joystick pad and two zoom buttons. Every command goes to userActionListener by its code: pan
 * 12 / 13 left / right, 15 / 16 steps, 14 stop; tilt 20 / 21 up / down, 22 / 23 steps, 24 stop;
 * zoom 34 / 35 in / out, 36 / 37 steps, 38 stop.
 */
public class FeccBar extends FrameLayout {
    public UserActionListener userActionListener;
    public ImageButton leftButton, rightButton, upButton, downButton;
    /** Each button's pressed mark, and the bar's. */
    public View leftPressedView, rightPressedView, upPressedView, downPressedView, pressedView;
    /** The dot the buttons move. */
    public View pointer;
    /** The joystick's knob. */
    public ImageView f;
    /** The joystick's pressed ring and its left, right, up and down marks. */
    public View g, h, i, j, k;
    /** Whether the far-end camera pans (q) and tilts (r). */
    public boolean q = true, r = true;
    /** The joystick direction sent last: left, right, up, down. */
    public boolean s, t, u, v;

    public FeccBar(Context context) {
        this(context, null);
    }

    public FeccBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_fecc_bar, this);
        leftButton = findViewById(R.id.fecc_left);
        rightButton = findViewById(R.id.fecc_right);
        upButton = findViewById(R.id.fecc_up);
        downButton = findViewById(R.id.fecc_down);
        leftPressedView = findViewById(R.id.fecc_left_pressed);
        rightPressedView = findViewById(R.id.fecc_right_pressed);
        upPressedView = findViewById(R.id.fecc_up_pressed);
        downPressedView = findViewById(R.id.fecc_down_pressed);
        pressedView = findViewById(R.id.fecc_pressed);
        pointer = findViewById(R.id.fecc_pointer);
        f = findViewById(R.id.fecc_knob);
        g = findViewById(R.id.fecc_ring);
        h = findViewById(R.id.fecc_arrow_left);
        i = findViewById(R.id.fecc_arrow_right);
        j = findViewById(R.id.fecc_arrow_up);
        k = findViewById(R.id.fecc_arrow_down);
        bindButton(leftButton, 12, 15);
        bindButton(rightButton, 13, 16);
        bindButton(upButton, 20, 22);
        bindButton(downButton, 21, 23);
        ImageView pad = findViewById(R.id.fecc_pad);
        pad.setOnTouchListener(new FeccJoystickTouchListener(this, 0, 0, pad, f));
        findViewById(R.id.fecc_zoom_in).setOnTouchListener(new TouchActionListener(0, this,
                new GestureDetector(context, new FeccZoomGestureListener(this, 0))));
        findViewById(R.id.fecc_zoom_out).setOnTouchListener(new TouchActionListener(1, this,
                new GestureDetector(context, new FeccZoomGestureListener(this, 1))));
    }

    private void bindButton(ImageButton button, int turnCode, int stepCode) {
        GestureDetector detector = new GestureDetector(getContext(),
                new FeccButtonGestureListener(this, button, turnCode, stepCode));
        button.setOnTouchListener(new FeccTouchListener(this, detector, turnCode, stepCode));
    }

    public static void sendCommand(FeccBar bar, int command) {
        if (bar.userActionListener != null) {
            bar.userActionListener.onUserAction(command, null);
        }
    }

    /** A press ends: the marks go, the pointer and the knob go back to the middle. */
    public static void release(FeccBar bar) {
        for (View mark : new View[]{bar.leftPressedView, bar.rightPressedView, bar.upPressedView,
                bar.downPressedView, bar.pressedView, bar.g, bar.h, bar.i, bar.j, bar.k}) {
            mark.setVisibility(View.GONE);
        }
        bar.pointer.setX(bar.pointer.getLeft());
        bar.pointer.setY(bar.pointer.getTop());
        bar.f.setX(bar.f.getLeft());
        bar.f.setY(bar.f.getTop());
    }

    /** Where the pointer goes for a button: half its size past its place, towards the button. */
    public float getTargetPosition(ImageButton button) {
        if (button == leftButton) {
            return pointer.getLeft() - pointer.getWidth() / 2f;
        } else if (button == rightButton) {
            return pointer.getLeft() + pointer.getWidth() / 2f;
        } else if (button == upButton) {
            return pointer.getTop() - pointer.getHeight() / 2f;
        }
        return pointer.getTop() + pointer.getHeight() / 2f;
    }
}
