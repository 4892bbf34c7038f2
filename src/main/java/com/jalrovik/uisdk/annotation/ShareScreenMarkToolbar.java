/*
 * Builds a screen-share toolbar on top of BaseWhiteboardToolbar, with a row of annotation tools
 * and a popup for picking a color. initAttributes inflates the layout, keeps the tool views and
 * attaches check-state listeners, while setupPopup builds the color selector popup. A color pick
 * goes through onColorSelected, which stores the color in the inherited currentPenColor, updates
 * the color button icon through getColorIcon, closes the popup and passes the pen and color to the
 * inherited listener. onColorSelected and getColorIcon compare against the same four color values,
 * so a change to one must be made in the other too.
 */
package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;

import app.ui.util.DisplayUtils;

import app.call.ui.ToolbarClickListener;

import annotation.PenPresenter;
import annotation.MarkToolbarListener;

public class ShareScreenMarkToolbar extends BaseWhiteboardToolbar {

    public static final int NO_TOOL = 0;

    public MarkView markView;

    public View shareFunLayout;
    public View markFunLayout;

    public MarkView brushPenView;
    public MarkView fluorescentPenView;
    public MarkView eraserView;
    public MarkView clearView;
    public MarkView colorView;

    public MarkView selectedToolView;

    public PenPresenter markState;

    public ShareScreenMarkToolbar(Context context) {
        super(context);
    }

    public ShareScreenMarkToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareScreenMarkToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initAttributes(Context context, AttributeSet attributeSet) {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_share_screen_toolbar, this);

        markView = (MarkView) findViewById(R.id.share_toolbar_mark_omv);
        MarkView backAppView = (MarkView) findViewById(R.id.share_toolbar_back_app_omv);
        MarkView shareStopView = (MarkView) findViewById(R.id.share_toolbar_stop_share_omv);

        // The same drawable resource is used for both the unchecked and the checked state, so the
        // back-to-app button looks the same either way.
        int resId = c_2.w(context);
        backAppView.setUncheckDrawable(context.getDrawable(resId));
        backAppView.setCheckedDrawable(context.getDrawable(resId));

        shareFunLayout = findViewById(R.id.share_fun_ll);
        markFunLayout = findViewById(R.id.mark_toolbar_fun_ll);

        brushPenView = (MarkView) findViewById(R.id.mark_brush_pen_omv);
        fluorescentPenView = (MarkView) findViewById(R.id.mark_fluorescent_pen_omv);
        eraserView = (MarkView) findViewById(R.id.mark_eraser_omv);
        clearView = (MarkView) findViewById(R.id.mark_clear_omv);
        colorView = (MarkView) findViewById(R.id.mark_color_omv);

        // The brush pen starts as the selected tool.
        selectedToolView = brushPenView;

        // Each of the three share buttons gets its own listener instance, told apart by the second
        // argument.
        markView.setOnCheckStateChangedListener(new MarkToolbarListener(this, 0));
        backAppView.setOnCheckStateChangedListener(new MarkToolbarListener(this, 1));
        shareStopView.setOnCheckStateChangedListener(new MarkToolbarListener(this, 2));

        // The four tool views share one listener instance with argument 3; the color button is
        // kept out of that group and gets its own instance with argument 4.
        MarkToolbarListener listener = new MarkToolbarListener(this, 3);
        brushPenView.setOnCheckStateChangedListener(listener);
        fluorescentPenView.setOnCheckStateChangedListener(listener);
        eraserView.setOnCheckStateChangedListener(listener);
        clearView.setOnCheckStateChangedListener(listener);

        colorView.setOnCheckStateChangedListener(new MarkToolbarListener(this, 4));
    }

    @Override
    public final void setupPopup(Context context) {
        final View root = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_share_mark_toolbar_color_selector,
                        this, false);
        // The popup is sized 114 by 26 dp, converted to pixels for the device density; the final
        // true makes the window focusable.
        int width = DisplayUtils.dpToPx(114.0F);
        int height = DisplayUtils.dpToPx(26.0F);
        popupWindow = new PopupWindow(root, width, height, true);

        // All four swatches share one listener with argument 3; onColorSelected tells the swatches
        // apart by view id.
        ToolbarClickListener listener = new ToolbarClickListener(this, 3);
        root.findViewById(R.id.mark_color_select_black_iv).setOnClickListener(listener);
        root.findViewById(R.id.mark_color_select_blue_iv).setOnClickListener(listener);
        root.findViewById(R.id.mark_color_select_yellow_iv).setOnClickListener(listener);
        root.findViewById(R.id.mark_color_select_red_iv).setOnClickListener(listener);
    }

    /**
     * Handles a click in the color selector popup. Pen colors are RGB values without alpha.
     */
    public static void onColorSelected(ShareScreenMarkToolbar toolbar, View v) {
        // The checks are separate ifs on distinct ids, so at most one matches; an unknown id
        // leaves currentPenColor unchanged but still runs every step below.
        if (v.getId() == R.id.mark_color_select_blue_iv) {
            toolbar.currentPenColor = 2130367;
        }

        if (v.getId() == R.id.mark_color_select_yellow_iv) {
            toolbar.currentPenColor = 16762726;
        }

        if (v.getId() == R.id.mark_color_select_black_iv) {
            toolbar.currentPenColor = 1579032;
        }

        if (v.getId() == R.id.mark_color_select_red_iv) {
            toolbar.currentPenColor = 16737894;
        }

        // The icon is looked up from the color just stored; if that color is none of the four
        // values, getColorIcon returns null and both drawables are set to null.
        toolbar.colorView.setChecked(true);
        toolbar.colorView.setUncheckDrawable(toolbar.getColorIcon());
        toolbar.colorView.setCheckedDrawable(toolbar.getColorIcon());

        toolbar.dismissPopup();

        // The listener is optional; when it is set, it gets the current pen together with the new
        // color.
        if (toolbar.listener != null) {
            toolbar.listener.onPenChanged(toolbar.currentPen, toolbar.currentPenColor);
        }
    }

    /**
     * Maps currentPenColor back to its swatch icon by exact equality with the four values set in
     * onColorSelected; any other value returns null.
     */
    private Drawable getColorIcon() {
        if (currentPenColor == 2130367) {
            return getResources().getDrawable(R.drawable.ic_mark_color_blue_selected_out);
        }

        if (currentPenColor == 16762726) {
            return getResources().getDrawable(R.drawable.ic_mark_color_yellow_selected_out);
        }

        if (currentPenColor == 1579032) {
            return getResources().getDrawable(R.drawable.ic_mark_color_black_selected_out);
        }

        if (currentPenColor == 16737894) {
            return getResources().getDrawable(R.drawable.ic_mark_color_red_selected_out);
        }

        return null;
    }
}
