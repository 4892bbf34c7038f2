/*
 * Annotation toolbar that inflates its layout, wires the pen, eraser, clear and color buttons to
 * shared listeners, and builds a popup with four color swatches. toolbarType chooses the form: 0
 * shows the tool buttons on a whiteboard background, and any other value shows the start-mark
 * button instead. A color choice goes through onColorClicked, which stores the color, updates the
 * color button's icons, closes the popup and reports pen and color to the PenListener. Touches
 * reach a gesture detector for dragging only while the start-mark button is hidden.
 */
package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import annotation.MarkViewCheckListener;
import annotation.ToolbarCallback;
import annotation.ToolbarClickListener;

import app.ui.util.DisplayUtils;

import app.call.ui.AttrIds;

import com.android.yq.cloudtf.R;

import app.gesture.DispatchingGestureListener;

public class MarkToolbar extends BaseWhiteboardToolbar {

  public static final int DEFAULT_TOOLBAR_TYPE;

  static {
    DEFAULT_TOOLBAR_TYPE = 0;
  }

  /**
   * These initializers run after the base constructor, so both flags are false again once
   * initAttributes has run.
   */
  public boolean ready = false;
  public boolean annotationEnabled = false;

  /**
   * 0 is the whiteboard form; any other value is the start-mark form.
   */
  public int toolbarType;

  public View toolbarContainer;

  public ConstraintLayout startMarkLayout;
  public View funContainer;

  public MarkView selectedPen;
  public MarkView brushPen;
  public MarkView fluorescentPen;
  public MarkView eraser;
  public MarkView clearView;
  public MarkView colorView;
  public ImageView blueColorView;
  public ImageView stopMarkView;

  public GestureDetector gestureDetector;
  public DispatchingGestureListener gestureListener;
  public int startRawX;
  public int startRawY;
  public int dragLeft;
  public int dragTop;
  public boolean hasDragged;

  public ToolbarCallback markToolbarListener;

  public MarkToolbar(Context context) {
    super(context);
  }

  public MarkToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MarkToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void initAttributes(Context context, AttributeSet attrs) {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_mark_toolbar, this);
    startMarkLayout = (ConstraintLayout) findViewById(R.id.mark_toolbar_start_mark_tv);
    stopMarkView =  (ImageView) findViewById(R.id.mark_toolbar_stop_mark_iv);
    toolbarContainer = findViewById(R.id.mark_toolbar_ll);
    funContainer = findViewById(R.id.mark_toolbar_fun_ll);

    brushPen = (MarkView) findViewById(R.id.mark_brush_pen_omv);
    fluorescentPen = (MarkView) findViewById(R.id.mark_fluorescent_pen_omv);
    eraser = (MarkView) findViewById(R.id.mark_eraser_omv);
    clearView = (MarkView) findViewById(R.id.mark_clear_omv);
    colorView = (MarkView) findViewById(R.id.mark_color_omv);
    selectedPen = brushPen;

    TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.markToolbarAttrs);
    // Index 0 of markToolbarAttrs holds the type, which is 0 when the attribute is not set.
    toolbarType = a.getInt(0, 0);
    a.recycle();

    if (toolbarType == 0) {
      startMarkLayout.setVisibility(GONE);
      stopMarkView.setVisibility(GONE);
      funContainer.setVisibility(VISIBLE);
      toolbarContainer.setBackgroundResource(R.drawable.bg_mark_toolbar_whiteboard);
    } else {
      // Unlike setToolbarType, this branch leaves stopMarkView's visibility and the container
      // background as inflated.
      startMarkLayout.setVisibility(VISIBLE);
      funContainer.setVisibility(GONE);
    }

    // The second argument tells the shared listener class which button fired, 0 for start and 1
    // for stop. The four tool buttons share one check listener with 0, while the color button uses
    // 1.
    startMarkLayout.setOnClickListener(new ToolbarClickListener(this, 0));
    stopMarkView.setOnClickListener(new ToolbarClickListener(this, 1));
    MarkViewCheckListener toolPrimaryClickListener = new MarkViewCheckListener(this, 0);
    brushPen.setOnCheckStateChangedListener(toolPrimaryClickListener);
    fluorescentPen.setOnCheckStateChangedListener(toolPrimaryClickListener);
    eraser.setOnCheckStateChangedListener(toolPrimaryClickListener);
    clearView.setOnCheckStateChangedListener(toolPrimaryClickListener);
    colorView.setOnCheckStateChangedListener(new MarkViewCheckListener(this, 1));

    // support drag toolbar within parent view
    gestureListener = new DispatchingGestureListener(1, this);
    gestureDetector = new GestureDetector(getContext(), gestureListener);
    gestureDetector.setIsLongpressEnabled(true);
    gestureDetector.setOnDoubleTapListener(gestureListener);
  }

  @Override
  public final void setupPopup(Context context) {
    // Inflated against this view for layout parameters only and not attached, since the popup
    // window holds it.
    View content = LayoutInflater.from(context).inflate(R.layout.layout_mark_toolbar_color_selector, this, false);
    int width = DisplayUtils.dpToPx(176);
    int height = DisplayUtils.dpToPx(44);
    // The popup is fixed at 176 by 44 dp, converted to pixels for the device density.
    popupWindow = new PopupWindow(content, width, height, true);

    OnClickListener listener = new app.call.ui.ToolbarClickListener(this, 1);
    content.findViewById(R.id.mark_color_select_black_iv).setOnClickListener(listener);
    // Blue is kept in a field so that selectDefaultPen can click it.
    blueColorView = (ImageView) content.findViewById(R.id.mark_color_select_blue_iv);
    blueColorView.setOnClickListener(listener);
    content.findViewById(R.id.mark_color_select_yellow_iv).setOnClickListener(listener);
    content.findViewById(R.id.mark_color_select_red_iv).setOnClickListener(listener);
  }

  private Drawable getColorIcon() {
    // Each value assigned in onColorClicked maps to one icon, so the two must stay in step; any
    // other value gives null.
    if (currentPenColor == 2130367) {
      return getResources().getDrawable(R.drawable.ic_mark_select_color_blue);
    } else if (currentPenColor == 16762726) {
      return getResources().getDrawable(R.drawable.ic_mark_select_color_yellow);
    } else if (currentPenColor == 1579032) {
      return getResources().getDrawable(R.drawable.ic_mark_select_color_black);
    } else if (currentPenColor == 16737894) {
      return getResources().getDrawable(R.drawable.ic_mark_select_color_red);
    }
    return null;
  }

  /**
   * Selects the brush pen and the blue color.
   */
  public final void selectDefaultPen() {
    // The brush is clicked only when unchecked, so an already selected brush gets no second click.
    if (!brushPen.isChecked()) {
      brushPen.performClick();
    }
    // The blue swatch is always clicked, through the same listener as a user tap.
    blueColorView.performClick();
  }

  public final void stopMarking() {
    // The stop button is clicked only while the tool buttons show; callOnClick runs its listener
    // without the click sound or accessibility event that performClick would add.
    if (funContainer.getVisibility() == VISIBLE) {
      stopMarkView.callOnClick();
    }
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Raw screen coordinates of the down point; up and cancel reset them to 0.
        startRawX = (int) ev.getRawX();
        startRawY = (int) ev.getRawY();
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        startRawX = 0;
        startRawY = 0;
        break;
    }

    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        startRawX = 0;
        startRawY = 0;
        break;
    }

    // The toolbar is only dragged while the start-mark button is hidden
    boolean isCollaborationStatus = startMarkLayout.getVisibility() == VISIBLE;
    // While the start-mark button shows, events are still consumed by returning true but never
    // reach the detector, so no drag starts.
    if (!isCollaborationStatus) {
      gestureDetector.onTouchEvent(event);
    }
    return true;
  }

  public void setAnnotationEnabled(boolean enabled) {
    // The whiteboard form ignores this call, leaving its visibility and annotationEnabled
    // unchanged.
    if (toolbarType == 0) {
      return;
    }
    annotationEnabled = enabled;
    setVisibility(enabled ? VISIBLE : GONE);
  }

  public void setToolbarType(int type) {
    if (type == 0) {
      startMarkLayout.setVisibility(GONE);
      stopMarkView.setVisibility(GONE);
      funContainer.setVisibility(VISIBLE);
      toolbarContainer.setBackgroundResource(R.drawable.bg_mark_toolbar_whiteboard);
    } else {
      // Removes the whiteboard background that the type 0 branch set.
      toolbarContainer.setBackground(null);
      startMarkLayout.setVisibility(VISIBLE);
      funContainer.setVisibility(GONE);
    }
    // Stored last; setAnnotationEnabled reads it to decide whether to act.
    toolbarType = type;
  }

  public int getDragLeft() {
    return dragLeft;
  }

  public int getDragTop() {
    return dragTop;
  }

  public void setDragLeft(int left) {
    dragLeft = left;
  }

  public void setDragTop(int top) {
    dragTop = top;
  }

  public void setHasDraged(boolean hasDragged) {
    this.hasDragged = hasDragged;
  }

  public void setOnMarkToolbarListener(ToolbarCallback listener) {
    this.markToolbarListener = listener;
  }

  public static void onColorClicked(MarkToolbar self, View v) {
    if (v.getId() == R.id.mark_color_select_blue_iv) {
      // An id outside the four swatches leaves the color as it was, but the icon update, dismissal
      // and callback still run.
      self.currentPenColor = 2130367;
    }
    if (v.getId() == R.id.mark_color_select_yellow_iv) {
      self.currentPenColor = 16762726;
    }
    if (v.getId() == R.id.mark_color_select_black_iv) {
      self.currentPenColor = 1579032;
    }
    if (v.getId() == R.id.mark_color_select_red_iv) {
      self.currentPenColor = 16737894;
    }
    self.colorView.setChecked(true);
    // Both icons come from getColorIcon, so the button shows the chosen color whether it is
    // checked or not.
    self.colorView.setUncheckDrawable(self.getColorIcon());
    self.colorView.setCheckedDrawable(self.getColorIcon());
    self.dismissPopup();
    if (self.listener != null) {
      // currentPen is reported as it stands, alongside the new color.
      self.listener.onPenChanged(self.currentPen, self.currentPenColor);
    }
  }
}
