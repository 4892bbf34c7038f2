/*
 * Handles gestures for one direction button of a FeccBar and holds the two commands that button
 * sends. A long press sends longPressCommand, shows that direction's pressed view and the bar's
 * pressed view, and slides the pointer to the button's target position in 100 ms. A confirmed
 * single tap sends tapCommand and bounces the pointer to the target and back in 200 ms. Left and
 * right move the pointer's x, and up and down move its y.
 */
package app.ui3;

import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.jalrovik.uisdk.view.FeccBar;

public final class FeccButtonGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int longPressCommand;
    public final ImageButton button;

    public final FeccBar bar;
    public final int tapCommand;

    public FeccButtonGestureListener(FeccBar feccBar, ImageButton button, int longPressCommand, int tapCommand) {
        this.bar = feccBar;
        this.button = button;
        this.longPressCommand = longPressCommand;
        this.tapCommand = tapCommand;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        ImageButton imageButton = this.button;
        // A button that is not clickable ignores the long press entirely, with no command and no
        // animation.
        if (!imageButton.isClickable()) {
            return;
        }
        int command = this.longPressCommand;
        FeccBar feccBar = this.bar;
        FeccBar.sendCommand(feccBar, command);
        // The target position is computed by the bar for this button and serves as x or y,
        // depending on the branch below.
        float target = feccBar.getTargetPosition(imageButton);
        ObjectAnimator objectAnimator = null;
        if (imageButton == feccBar.leftButton) {
            feccBar.leftPressedView.setVisibility(View.VISIBLE);
            objectAnimator = ObjectAnimator.ofFloat(feccBar.pointer, "x", target);
        } else if (imageButton == feccBar.rightButton) {
            feccBar.rightPressedView.setVisibility(View.VISIBLE);
            objectAnimator = ObjectAnimator.ofFloat(feccBar.pointer, "x", target);
        } else if (imageButton == feccBar.upButton) {
            feccBar.upPressedView.setVisibility(View.VISIBLE);
            objectAnimator = ObjectAnimator.ofFloat(feccBar.pointer, "y", target);
        } else if (imageButton == feccBar.downButton) {
            feccBar.downPressedView.setVisibility(View.VISIBLE);
            objectAnimator = ObjectAnimator.ofFloat(feccBar.pointer, "y", target);
        }
        // The pointer ends the long press at the target and is not animated back here.
        objectAnimator.setDuration(100L);
        objectAnimator.start();
        feccBar.pressedView.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        ImageButton imageButton = this.button;
        if (!imageButton.isClickable()) {
            // The tap is reported as consumed even when the button is not clickable, so nothing
            // further handles it.
            return true;
        }
        int command = this.tapCommand;
        FeccBar feccBar = this.bar;
        FeccBar.sendCommand(feccBar, command);
        float target = feccBar.getTargetPosition(imageButton);
        ObjectAnimator objectAnimator = null;
        if (imageButton == feccBar.leftButton) {
            View view = feccBar.pointer;
            // Three keyframes: from the pointer's layout left, to the target, and back to the
            // layout left. Example: left 100 and target 40 run the pointer 100, then 40, then 100.
            objectAnimator = ObjectAnimator.ofFloat(view, "x", view.getLeft(), target, feccBar.pointer.getLeft());
            objectAnimator.setDuration(200L);
        } else if (imageButton == feccBar.rightButton) {
            View view = feccBar.pointer;
            objectAnimator = ObjectAnimator.ofFloat(view, "x", view.getLeft(), target, feccBar.pointer.getLeft());
            objectAnimator.setDuration(200L);
        } else if (imageButton == feccBar.upButton) {
            View view = feccBar.pointer;
            objectAnimator = ObjectAnimator.ofFloat(view, "y", view.getTop(), target, feccBar.pointer.getTop());
            objectAnimator.setDuration(200L);
        } else if (imageButton == feccBar.downButton) {
            View view = feccBar.pointer;
            objectAnimator = ObjectAnimator.ofFloat(view, "y", view.getTop(), target, feccBar.pointer.getTop());
            objectAnimator.setDuration(200L);
        }
        objectAnimator.addListener(new androidx.swiperefreshlayout.widget.c_2(1, feccBar, imageButton));
        objectAnimator.start();
        return true;
    }
}
