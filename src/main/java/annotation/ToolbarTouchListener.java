/*
 * Handles touches for one of two targets, chosen by the type code given at construction. Type 0
 * drags a toolbar through a ToolbarTouchHelper: it records raw and view-local coordinates and asks
 * the helper to move its view. During a drag it turns off drawing on the ShareContentView palette,
 * and turns it back on afterwards while marking is active. Any other type only mirrors the pressed
 * state into a PopupPanel's view model, and every event is consumed.
 */
package annotation;

import android.log.L;
import android.view.MotionEvent;
import android.view.View;

import app.call.ui.CallEventHandler;

import com.jalrovik.uisdk.annotation.PaletteView;
import com.jalrovik.uisdk.annotation.ShareContentView;

import popup.PopupPanel;

public final class ToolbarTouchListener implements View.OnTouchListener {
    /**
     * Type 0 casts target to ToolbarTouchHelper and any other value casts it to PopupPanel, so a
     * target that does not match its type throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ToolbarTouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ToolbarTouchHelper toolbarTouchHelper = (ToolbarTouchHelper) target;
                toolbarTouchHelper.getClass();
                L.i("ToolbarTouchHelper", "action:" + event.getAction() + ",x:" + event.getX() + ", y:" + event.getY() + ", rawX:" + event.getRawX() + ", rawY:" + event.getRawY());
                int action = event.getAction();
                // These are MotionEvent action codes: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL; other
                // actions do nothing but are still consumed.
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            // CANCEL ends the drag without moving the view, and restores drawing
                            // only while marking is on.
                            if (action == 3) {
                                CallEventHandler callEventHandler = toolbarTouchHelper.callback;
                                if (callEventHandler != null) {
                                    ShareContentView shareContentView = (ShareContentView) callEventHandler.target;
                                    if (shareContentView.state.marking) {
                                        shareContentView.paletteView.setEnableDraw(true);
                                    }
                                }
                                toolbarTouchHelper.dragging = false;
                            }
                        } else {
                            // On the first MOVE of a gesture, dragging is false, so the last point
                            // is reset to this one and moveView shifts by zero. For example, DOWN
                            // at 100 followed by a first MOVE at 108 moves the view by 0.
                            toolbarTouchHelper.rawX = event.getRawX();
                            float rawY = event.getRawY();
                            toolbarTouchHelper.rawY = rawY;
                            if (!toolbarTouchHelper.dragging) {
                                toolbarTouchHelper.lastRawX = toolbarTouchHelper.rawX;
                                toolbarTouchHelper.lastRawY = rawY;
                            }
                            toolbarTouchHelper.viewX = event.getX();
                            toolbarTouchHelper.viewY = event.getY();
                            CallEventHandler callEventHandler2 = toolbarTouchHelper.callback;
                            if (callEventHandler2 != null) {
                                ShareContentView shareContentView2 = (ShareContentView) callEventHandler2.target;
                                PaletteView paletteView = shareContentView2.paletteView;
                                // no drawing while the toolbar is being dragged
                                if (paletteView.drawEnabled && shareContentView2.state.marking) {
                                    paletteView.setEnableDraw(false);
                                }
                            }
                            toolbarTouchHelper.moveView();
                            // dragging is set only after moveView, so the next MOVE measures from
                            // this event's point.
                            toolbarTouchHelper.dragging = true;
                        }
                    } else {
                        // UP applies the final delta before drawing is re-enabled, so the view
                        // ends where the finger lifted.
                        toolbarTouchHelper.rawX = event.getRawX();
                        toolbarTouchHelper.rawY = event.getRawY();
                        toolbarTouchHelper.moveView();
                        CallEventHandler callEventHandler3 = toolbarTouchHelper.callback;
                        if (callEventHandler3 != null) {
                            ShareContentView shareContentView3 = (ShareContentView) callEventHandler3.target;
                            if (shareContentView3.state.marking) {
                                shareContentView3.paletteView.setEnableDraw(true);
                            }
                        }
                        toolbarTouchHelper.dragging = false;
                    }
                } else {
                    // DOWN makes the last and current points equal, so moveView below moves
                    // nothing but still re-clamps the view into the display area.
                    toolbarTouchHelper.lastRawX = event.getRawX();
                    toolbarTouchHelper.lastRawY = event.getRawY();
                    toolbarTouchHelper.rawX = toolbarTouchHelper.lastRawX;
                    toolbarTouchHelper.rawY = toolbarTouchHelper.lastRawY;
                    toolbarTouchHelper.viewX = event.getX();
                    toolbarTouchHelper.viewY = event.getY();
                    CallEventHandler callEventHandler4 = toolbarTouchHelper.callback;
                    if (callEventHandler4 != null) {
                        // On DOWN the callback is only logged; drawing is not changed until a MOVE
                        // arrives.
                        L.i("ToolbarTouchHelper", "touch down callback");
                        callEventHandler4.getClass();
                        L.i("ShareContentView", "onTouchDown");
                    }
                    toolbarTouchHelper.moveView();
                }
                return true;
            default:
                // Any type other than 0 only tracks whether the panel is being touched.
                PopupPanel popupPanel = (PopupPanel) target;
                popupPanel.getClass();
                // DOWN sets the touching flag, and UP or CANCEL clears it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    popupPanel.viewModel.touching.setValue(Boolean.TRUE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    popupPanel.viewModel.touching.setValue(Boolean.FALSE);
                }
                // Returning true, including on DOWN, keeps the rest of the gesture coming to this
                // listener, so UP or CANCEL can clear the flag.
                return true;
        }
    }
}
