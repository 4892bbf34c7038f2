package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import annotation.ClearAnnotationListener;
import annotation.IndicatorAdapter;
import annotation.PalettePresenter;
import annotation.ToolbarCallback;
import annotation.ToolbarTouchHelper;

import app.call.ui.CallEventHandler;

import com.bumptech.glide.c_2;
import com.jalrovik.uisdk.XyCallActivity;
import com.valvirex.sdk.otf.CallbackHandler;

/**
 * The shared content on the call screen: the photo slides (f) with their dots, the annotation
 * surface over them (remote lines through the presenter) and the mark toolbar, which turns
 * drawing on and off and is dragged within the display.
 */
public class ShareContentView extends FrameLayout implements ToolbarCallback {
    public static int initMarker;

    /** Whether this side is marking (drawing) now. */
    public static final class MarkState {
        public boolean marking;
    }

    public final ShareImageView f;
    public final PaletteView paletteView;
    public final GridView indicator;
    public final IndicatorAdapter indicatorAdapter;
    public final MarkToolbar markToolbar;
    public final PalettePresenter presenter;
    public final MarkState state = new MarkState();
    public ToolbarTouchHelper touchHelper;

    public ShareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = new ShareImageView(context);
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paletteView = new PaletteView(context, null);
        addView(paletteView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        presenter = new PalettePresenter(paletteView);
        indicatorAdapter = new IndicatorAdapter(context, new int[0]);
        indicator = new GridView(context);
        indicator.setAdapter(indicatorAdapter);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        markToolbar = new MarkToolbar(context);
        markToolbar.setToolbarType(1);
        markToolbar.listener = new ClearAnnotationListener(new CallEventHandler(paletteView));
        markToolbar.setOnMarkToolbarListener(this);
        addView(markToolbar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        f.indexListener = new CallbackHandler(0, this);
        if (context instanceof XyCallActivity) {
            touchHelper = new ToolbarTouchHelper((XyCallActivity) context, c_2.T(context));
            touchHelper.view = markToolbar;
            touchHelper.callback = new CallEventHandler(this);
            markToolbar.setOnTouchListener(touchHelper.touchListener);
        }
    }

    /** Lays out the dots for the slides, the first one marked. */
    public void setImageCount(int count) {
        indicatorAdapter.values = new int[count];
        indicatorAdapter.selectedIndex = 0;
        indicator.setNumColumns(Math.max(1, count));
        indicatorAdapter.notifyDataSetChanged();
    }

    /** Shows or hides the mark toolbar; hiding it ends this side's marking. */
    public void setMarkbarVisiable(int visibility) {
        if (visibility != View.VISIBLE) {
            markToolbar.stopMarking();
        }
        markToolbar.setVisibility(visibility);
    }

    @Override
    public void onToolbarMoved(float x, float y, MarkToolbar toolbar) {
        // The toolbar keeps its dragged place itself.
    }

    @Override
    public void onToolbarVisibilityChanged(MarkToolbar toolbar, boolean shown) {
        state.marking = shown;
        paletteView.setEnableDraw(shown);
    }
}
