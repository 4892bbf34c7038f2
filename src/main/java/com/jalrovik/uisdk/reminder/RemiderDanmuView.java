/*
 * Provides a collapsible list of danmu messages with a toggle button, inflated into this
 * LinearLayout. The constructor wires a DanmuListAdapter into a vertical RecyclerView with 500 ms
 * add and remove animations and a divider. It also makes the switch button call expandDanmu with
 * the opposite of the current expanded flag. expandDanmu shows or hides the list and restyles the
 * button. setVisible shows or hides the whole view and, on a change to visible, sizes and places
 * it from the parent's size and the screen orientation.
 */
package com.jalrovik.uisdk.reminder;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.log.L;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.d_2;

import compat.DrawableLoader;
import app.ui.util.DisplayUtils;

import danmu.DanmuListAdapter;
import danmu.DanmuListener;

public class RemiderDanmuView extends LinearLayout {
  public TextView       switchButton;
  public RecyclerView   danmuList;
  public DanmuListAdapter danmuAdapter;
  /**
   * Last value passed to setVisible. getVisible reports it, and setVisible compares against it so
   * the layout is recomputed only on a change.
   */
  public boolean          visible;
  public boolean          hasShowed;
  /**
   * True while the list is shown. The switch click toggles it through expandDanmu.
   */
  public boolean          expanded;

  public RemiderDanmuView(Context context) {
    this(context, null);
  }

  public RemiderDanmuView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RemiderDanmuView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LayoutInflater.from(getContext())
            .inflate(R.layout.layout_danmu_view, this);
    switchButton = (TextView) findViewById(R.id.danmuSwitch);
    danmuList = (RecyclerView) findViewById(R.id.danmuList);

    danmuAdapter = new DanmuListAdapter(getContext());
    danmuList.setAdapter(danmuAdapter);
    // add and remove durations of the item animator
    DefaultItemAnimator defaultItemAnimator =
              new DefaultItemAnimator();
    defaultItemAnimator.setAddDuration(500L);
    defaultItemAnimator.setRemoveDuration(500L);
    danmuList.setItemAnimator(defaultItemAnimator);
    danmuList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    Drawable drawable = DrawableLoader.getDrawable(getContext(), R.drawable.popup_item_divider);
    // The divider is required: if DrawableLoader returns no drawable, the constructor throws
    // instead of building the view.
    if (drawable == null) {
      throw new IllegalArgumentException("Drawable cannot be null.");
    }
    itemDecoration.setDrawable(drawable);
    danmuList.addItemDecoration(itemDecoration);


    switchButton.setOnClickListener(v -> expandDanmu(!expanded));
  }

  /**
   * Sets expanded to needExpend and reapplies the whole style even when the value is unchanged, so
   * repeating a call is harmless. The layout params cast requires the switch button's parent to be
   * a LinearLayout.
   */
  public final void expandDanmu(boolean needExpend) {
    L.i("DanmuView", "expandDanmu : " + needExpend);
    if (expanded != needExpend) {
      expanded = needExpend;
    }
    danmuList.setVisibility(expanded? View.VISIBLE: View.GONE);
    // When expanded, the button gets a start margin, the close icon and the hide label. When
    // collapsed, it gets a top margin, the expand icon and no text.
    if(expanded){
      int marginStart = d_2.H(getContext(), 7);
      LinearLayout.LayoutParams layoutParams = (LayoutParams) switchButton.getLayoutParams();
      layoutParams.setMargins(marginStart, 0, 0, 0);
      switchButton.setLayoutParams(layoutParams);
      switchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danmu_close,0,0,0);
      switchButton.setText(R.string.danmu_switch_hide);
    }else{
      int marginTop = d_2.H(getContext(), 5);
      LinearLayout.LayoutParams layoutParams = (LayoutParams) switchButton.getLayoutParams();
      layoutParams.setMargins(0, marginTop, 0, 0);
      switchButton.setLayoutParams(layoutParams);
      switchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danmu_expand,0,0,0);
      switchButton.setText("");
    }

  }

  public void setHasShowed(boolean hasShowed) {
    this.hasShowed = hasShowed;
  }

  public boolean getVisible() {
    return visible;
  }

  /**
   * The view's visibility is applied on every call, but size and position are recomputed only when
   * the flag changes to true; hiding leaves the last layout params in place. The casts below need
   * this view to sit in a RelativeLayout.
   */
  public void setVisible(boolean setVisible) {
    L.i("DanmuView", "setVisible, setVisible : " + setVisible);
    setVisibility(setVisible? View.VISIBLE: View.GONE);
    if (visible != setVisible) {
      visible = setVisible;
      if (visible) {
        ViewGroup parent = (ViewGroup) getParent();
        int parentWidth = 0;
        int parentHeight = 0;
        // Without a parent, both sizes stay 0, so the margins below are computed from zero.
        if (parent != null) {
          parentWidth = parent.getWidth();
          parentHeight = parent.getHeight();
        }
        // Only landscape and portrait are handled; any other orientation value leaves the layout
        // params as they were.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
          layoutParams.width = getMaxWidth();
          layoutParams.height = getMaxHeight();
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          // Places the bottom edge just above the parent's shorter side. For example, a 1920x1080
          // parent gives 1080 minus the view height, then 5 dp less.
          int topMargin = Math.min(parentHeight, parentWidth) - layoutParams.height;
          topMargin -= DisplayUtils.dp2px(5);
          layoutParams.topMargin = topMargin;
          setLayoutParams(layoutParams);
          L.i("DanmuView", "layoutByOrientation, parentWidth : " + parentWidth + ", parentHeight : " + parentHeight
            + ", top : " + topMargin);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
          // Treats videoHeight*4 as the occupied height and puts the view halfway into the space
          // below it. For example, width 1080 and height 1920 give videoHeight 540*9/16 = 303 by
          // integer division, a stack of 1212, and topMargin (1920-1212)/2 + 1212 = 1566.
          int videoHeight = parentWidth / 2 * 9 / 16;
          int topMargin = (parentHeight - videoHeight * 4) / 2 + (videoHeight * 4);
          L.i("DanmuView", "layoutByOrientation, parentWidth : " + parentWidth + ", parentHeight : " + parentHeight
            + ", top : " + topMargin);
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
          layoutParams.width = getMaxWidth();
          layoutParams.height = getMaxHeight();
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          layoutParams.topMargin = topMargin;
          setLayoutParams(layoutParams);
        }
      }
    }
  }

  public void setDanmuListener(DanmuListener listener) {
    // The listener is not used.
  }

  /**
   * Reads the count from the adapter built in the constructor.
   */
  public int getDanmuCount() {
    return danmuAdapter.getDanmuCount();
  }

  public int getSwitchHeight() {
    return d_2.H(getContext(), 50);
  }

  /**
   * Height and width come from d_2.H with the fixed arguments 108 and 215; setVisible applies them
   * to the layout params.
   */
  public int getMaxHeight() {
    return d_2.H(getContext(), 108);
  }

  public int getMaxWidth() {
    return d_2.H(getContext(), 215);
  }


}
