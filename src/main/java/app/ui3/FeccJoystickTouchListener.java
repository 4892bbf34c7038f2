/*
 * Drives an on-screen joystick for a FeccBar. While a finger drags, the first pointer's offset
 * from the pad centre picks one of four directions, shows the matching views and sends a direction
 * command once per change. The knob image follows the finger, held within a circular limit. On
 * release or cancel it clears s, t, u and v, restores the middle icon and sends commands 14 and
 * 24, then repeats one of them depending on the construction codes. Horizontal movement needs
 * bar.q and vertical movement needs bar.r.
 */
package app.ui3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.view.FeccBar;

public final class FeccJoystickTouchListener implements View.OnTouchListener {
    public final FeccBar bar;
    /**
     * Both codes are fixed at construction and are read only on release, to choose the extra
     * command; moves never use them.
     */
    public final int firstCode;
    public final int secondCode;
    public final ImageView boundView;
    public final ImageView knobView;

    public FeccJoystickTouchListener(FeccBar bar, int firstCode, int secondCode, ImageView boundView, ImageView knobView) {
        this.bar = bar;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.boundView = boundView;
        this.knobView = knobView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking with 255 strips the pointer index, so actions compare as plain values: 0 down, 1
        // up, 2 move, 3 cancel, 6 pointer up.
        switch (event.getAction() & 255) {
            // Clearing all four flags on down means the first move into any direction always sends
            // that direction's command.
            case 0:
                bar.s = false;
                bar.t = false;
                bar.u = false;
                bar.v = false;
                break;
            case 1:
            case 3:
            case 6:
                bar.s = false;
                bar.t = false;
                bar.u = false;
                bar.v = false;
                bar.f.setImageResource(R.drawable.fecc_middle_icon);
                FeccBar.release(bar);
                FeccBar.sendCommand(bar, 14);
                FeccBar.sendCommand(bar, 24);
                // If firstCode is 12 or 13, or secondCode is 15 or 16, command 14 is sent a second
                // time. Otherwise, if firstCode is 20 or 21, or secondCode is 22 or 23, command 24
                // is sent again. Any other pair adds nothing.
                if (firstCode == 12 || firstCode == 13 || secondCode == 15 || secondCode == 16) {
                    FeccBar.sendCommand(bar, 14);
                    break;
                } else if (firstCode != 20 && firstCode != 21 && secondCode != 22 && secondCode != 23) {
                    break;
                } else {
                    FeccBar.sendCommand(bar, 24);
                    break;
                }
            case 2:
                if (event.getPointerCount() >= 1) {
                    bar.f.setImageResource(R.drawable.fecc_middle_icon_press);
                    // This is the half-width difference between pad and knob, in integer pixels. A
                    // 200 px pad and a 60 px knob give 100 - 30 = 70; edgeLength below builds on
                    // it.
                    int success = (boundView.getWidth() / 2) - (knobView.getWidth() / 2);
                    float bx = boundView.getPivotX();
                    float by = boundView.getPivotY();
                    float x = event.getX(0);
                    float y = event.getY(0);
                    // Offsets are measured from the pad centre, and dy also uses the width, so the
                    // pad is treated as square.
                    float dx = x - (boundView.getWidth() / 2);
                    float dxAbs = Math.abs(dx);
                    float dy = y - (boundView.getWidth() / 2);
                    float dyAbs = Math.abs(dy);
                    // Right needs x past the pivot by the half-width difference and a mostly
                    // horizontal drag, while left only needs x below the pivot. With pivot 100,
                    // pad 200 and knob 60, right starts at x > 170 and left at x < 100. Equal
                    // dxAbs and dyAbs match no branch, so the flags stay as they were.
                    if (x > bx + (boundView.getWidth() / 2) - (knobView.getWidth() / 2) && dxAbs > dyAbs && bar.q) {
                        bar.g.setVisibility(View.VISIBLE);
                        bar.i.setVisibility(View.VISIBLE);
                        bar.h.setVisibility(View.GONE);
                        bar.j.setVisibility(View.GONE);
                        bar.k.setVisibility(View.GONE);
                        // The flag check sends each direction command once on entry rather than on
                        // every move. Entering a direction clears the other three flags, so coming
                        // back later sends that command again.
                        if (!bar.t) {
                            bar.t = true;
                            bar.s = false;
                            bar.u = false;
                            bar.v = false;
                            FeccBar.sendCommand(bar, 13);
                        }
                    } else if (x < bx && dxAbs > dyAbs && bar.q) {
                        bar.g.setVisibility(View.VISIBLE);
                        bar.h.setVisibility(View.VISIBLE);
                        bar.i.setVisibility(View.GONE);
                        bar.j.setVisibility(View.GONE);
                        bar.k.setVisibility(View.GONE);
                        if (!bar.s) {
                            bar.s = true;
                            bar.t = false;
                            bar.u = false;
                            bar.v = false;
                            FeccBar.sendCommand(bar, 12);
                        }
                    } else if (y > by + (boundView.getWidth() / 2) - (knobView.getWidth() / 2) && dyAbs > dxAbs && bar.r) {
                        bar.g.setVisibility(View.VISIBLE);
                        bar.h.setVisibility(View.GONE);
                        bar.i.setVisibility(View.GONE);
                        bar.j.setVisibility(View.GONE);
                        bar.k.setVisibility(View.VISIBLE);
                        if (!bar.v) {
                            bar.v = true;
                            bar.s = false;
                            bar.t = false;
                            bar.u = false;
                            FeccBar.sendCommand(bar, 21);
                        }
                    } else if (y < by && dyAbs > dxAbs && bar.r) {
                        bar.g.setVisibility(View.VISIBLE);
                        bar.h.setVisibility(View.GONE);
                        bar.i.setVisibility(View.GONE);
                        bar.k.setVisibility(View.GONE);
                        bar.j.setVisibility(View.VISIBLE);
                        if (!bar.u) {
                            bar.u = true;
                            bar.s = false;
                            bar.t = false;
                            bar.v = false;
                            FeccBar.sendCommand(bar, 20);
                        }
                    }
                    // The knob is placed on every move, whether or not a direction changed;
                    // distance is the straight-line offset from the pad centre.
                    double distance = Math.sqrt((double) (dx * dx + dy * dy));
                    // The limit is success plus 25. With success 70, the knob centre can travel 95
                    // px from the pad centre.
                    int edgeLength = (success - 10) + 35;
                    // Outside the pad: clamp the knob onto its edge along the touch direction
                    if (distance > edgeLength) {
                        float scale = (float) distance;
                        // The offset is rescaled to length edgeLength. For dx 190, dy 0 and
                        // edgeLength 95: 190 * 95 / 190 + 100 = 195.
                        float edgePointX = dx * edgeLength / scale + (boundView.getWidth() / 2);
                        float edgePointY = edgeLength * dy / scale + (boundView.getWidth() / 2);
                        // Each axis moves only when its flag allows it, so with bar.r false the
                        // knob slides horizontally only.
                        if (bar.q) {
                            knobView.setX(edgePointX - (knobView.getWidth() / 2));
                        }
                        if (bar.r) {
                            knobView.setY(edgePointY - (knobView.getWidth() / 2));
                        }
                    } else {
                        if (bar.q) {
                            knobView.setX(x - (knobView.getWidth() / 2));
                        }
                        if (bar.r) {
                            knobView.setY(y - (knobView.getWidth() / 2));
                        }
                    }
                    bar.invalidate();
                    break;
                }
                break;
        }
        // Returning true for every action keeps the gesture's move and up events coming to this
        // listener.
        return true;
    }

}
