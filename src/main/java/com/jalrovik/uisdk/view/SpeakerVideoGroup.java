package com.jalrovik.uisdk.view;

import android.content.Context;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.MarkToolbar;
import com.jalrovik.uisdk.annotation.PaletteView;

import annotation.ClearAnnotationListener;
import annotation.PalettePresenter;
import annotation.ToolbarCallback;

import app.call.ui.CallEventHandler;

/**
 * The speaker layout of the call's video page (its cells, the first one large); remembers whether
 * its toolbar is to be shown. Over the cells lie the whiteboard and the annotation surface, each
 * shown only while it runs; their strokes go to the page's callback. The annotation's mark bar
 * (pens, colours, clear for its surface, and its stop) shows over them while the annotation runs.
 */
public class SpeakerVideoGroup extends VideoCellGroup implements ToolbarCallback {
    public boolean toolbarVisible;

    public SpeakerVideoGroup(Context context) {
        super(context, false);
        whiteboardView = new PaletteView(context, null);
        whiteboardView.whiteboard = true;
        whiteboardView.setBackgroundColor(android.graphics.Color.WHITE);
        drawView = new PaletteView(context, null);
        for (PaletteView surface : new PaletteView[]{whiteboardView, drawView}) {
            surface.setVisibility(GONE);
            addView(surface, -1, -1);
        }
        whiteboardLines = new PalettePresenter(whiteboardView);
        annotationLines = new PalettePresenter(drawView);
        markToolbar = new MarkToolbar(context);
        markToolbar.setToolbarType(1);
        markToolbar.listener = new ClearAnnotationListener(new CallEventHandler(drawView));
        markToolbar.setOnMarkToolbarListener(this);
        markToolbar.setVisibility(GONE);
        addView(markToolbar);
    }

    public void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
    }

    // The whiteboard (SpeakerWhiteboardConsumer): its surface over the cells while one is shared.
    /** True while a whiteboard is shared in the speaker layout. */
    public static boolean E;
    /** The whiteboard surface; what is drawn on it is sent as whiteboard data. */
    public final PaletteView whiteboardView;

    /** Starts the whiteboard: a white drawing surface comes over the cells. */
    public void v(Object content) {
        whiteboardView.bringToFront();
        whiteboardView.setVisibility(VISIBLE);
        whiteboardView.setEnableDraw(true);
    }

    /** Stops the whiteboard: its lines go and its surface hides. */
    public void w() {
        E = false;
        whiteboardView.clear();
        whiteboardView.setEnableDraw(false);
        whiteboardView.setVisibility(GONE);
    }

    // The annotation over a shared content (SpeakerVideoListener).
    /** Whether this side's annotation runs. */
    public static final class AnnotationController {
        public boolean started;
    }

    public final AnnotationController annotationController = new AnnotationController();
    /** The annotation surface; what is drawn on it is sent as annotation lines. */
    public final PaletteView drawView;
    public final MarkToolbar markToolbar;

    /** Shows the annotation surface over the content, taking strokes, or hides it. */
    public void setShowingAnnotation(boolean showing) {
        annotationController.started = showing;
        drawView.bringToFront();
        drawView.setVisibility(showing ? VISIBLE : GONE);
        drawView.setEnableDraw(showing);
        markToolbar.bringToFront();
        markToolbar.setVisibility(showing ? VISIBLE : GONE);
        // The bar opens with its tools and its stop control.
        if (showing && markToolbar.funContainer.getVisibility() != VISIBLE) {
            markToolbar.startMarkLayout.callOnClick();
        }
    }

    @Override
    public void onToolbarMoved(float x, float y, MarkToolbar toolbar) {
    }

    /** The bar's stop ends the annotation in the call, as the more menu's second 标注 does. */
    @Override
    public void onToolbarVisibilityChanged(MarkToolbar toolbar, boolean shown) {
        if (!shown && annotationController.started) {
            XyCallActivity activity = (XyCallActivity) getContext();
            activity.callMenuViewModel.r.setValue(false);
            activity.E(49, null);
        }
    }

    /** The other sides' lines, reassembled from their pieces, for each surface. */
    public final PalettePresenter whiteboardLines;
    public final PalettePresenter annotationLines;

    /** Where another side's lines go: the annotation surface while it runs, else the whiteboard. */
    public PalettePresenter lines() {
        return annotationController.started ? annotationLines : whiteboardLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        markToolbar.measure(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        whiteboardView.layout(0, 0, right - left, bottom - top);
        drawView.layout(0, 0, right - left, bottom - top);
        // The mark bar at the left, halfway down.
        int barTop = (bottom - top - markToolbar.getMeasuredHeight()) / 2;
        markToolbar.layout(0, barTop, markToolbar.getMeasuredWidth(), barTop + markToolbar.getMeasuredHeight());
    }
}
