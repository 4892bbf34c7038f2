/*
 * Static pass-throughs that let code outside this package read and write SmartRefreshLayout's
 * protected fields and call its protected methods. They work because the class sits in the
 * layout's own package, where Java's protected access also reaches. Every method takes the layout
 * instance as its first argument and acts directly on it. The class keeps no state of its own, so
 * calls through it and calls inside the layout see the same values in the same order they were
 * made.
 */
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Opens SmartRefreshLayout's protected state and steps to app.refresh.RefreshController, which
 * drives a layout from outside its package.
 */
public final class KernelAccess {
    /**
     * Private and never called here, so the class cannot be instantiated; every member is used
     * statically.
     */
    private KernelAccess() {
    }

    public static int spinner(SmartRefreshLayout l) { return l.mSpinner; }
    /**
     * Only assigns the field. Nothing in this method relayouts, redraws or notifies listeners; an
     * animated move goes through animSpinner instead.
     */
    public static void setSpinner(SmartRefreshLayout l, int spinner) { l.mSpinner = spinner; }
    /**
     * Returns the layout's current state object as it is, with no copy or snapshot, so a later
     * state change is not reflected in a value already read.
     */
    public static RefreshState state(SmartRefreshLayout l) { return l.mState; }
    public static RefreshState viceState(SmartRefreshLayout l) { return l.mViceState; }
    /**
     * The kernel, content, header and footer getters hand back the layout's own objects, not
     * copies, so calling into them acts on the live layout.
     */
    public static RefreshKernel kernel(SmartRefreshLayout l) { return l.mKernel; }
    public static RefreshContent content(SmartRefreshLayout l) { return l.mRefreshContent; }
    public static RefreshComponent header(SmartRefreshLayout l) { return l.mRefreshHeader; }
    public static RefreshComponent footer(SmartRefreshLayout l) { return l.mRefreshFooter; }
    public static Paint paint(SmartRefreshLayout l) { return l.mPaint; }
    /**
     * Replaces the layout's paint object outright rather than changing the old one's settings.
     */
    public static void setPaint(SmartRefreshLayout l, Paint paint) { l.mPaint = paint; }
    public static int headerBackgroundColor(SmartRefreshLayout l) { return l.mHeaderBackgroundColor; }
    /**
     * The background color setters store the int as given, with no check of its value.
     */
    public static void setHeaderBackgroundColor(SmartRefreshLayout l, int color) { l.mHeaderBackgroundColor = color; }
    public static int footerBackgroundColor(SmartRefreshLayout l) { return l.mFooterBackgroundColor; }
    public static void setFooterBackgroundColor(SmartRefreshLayout l, int color) { l.mFooterBackgroundColor = color; }
    public static Interpolator reboundInterpolator(SmartRefreshLayout l) { return l.mReboundInterpolator; }
    public static int reboundDuration(SmartRefreshLayout l) { return l.mReboundDuration; }
    public static boolean enableRefresh(SmartRefreshLayout l) { return l.mEnableRefresh; }
    public static boolean enableLoadMore(SmartRefreshLayout l) { return l.mEnableLoadMore; }
    public static boolean footerNoMoreData(SmartRefreshLayout l) { return l.mFooterNoMoreData; }
    public static boolean footerNoMoreDataEffective(SmartRefreshLayout l) { return l.mFooterNoMoreDataEffective; }
    public static boolean enableFooterFollowWhenNoMoreData(SmartRefreshLayout l) { return l.mEnableFooterFollowWhenNoMoreData; }
    public static boolean enableHeaderTranslationContent(SmartRefreshLayout l) { return l.mEnableHeaderTranslationContent; }
    public static boolean enableFooterTranslationContent(SmartRefreshLayout l) { return l.mEnableFooterTranslationContent; }
    public static boolean enableClipHeaderWhenFixedBehind(SmartRefreshLayout l) { return l.mEnableClipHeaderWhenFixedBehind; }
    public static boolean enableClipFooterWhenFixedBehind(SmartRefreshLayout l) { return l.mEnableClipFooterWhenFixedBehind; }
    public static int headerTranslationViewId(SmartRefreshLayout l) { return l.mHeaderTranslationViewId; }
    public static int footerTranslationViewId(SmartRefreshLayout l) { return l.mFooterTranslationViewId; }
    public static int headerHeight(SmartRefreshLayout l) { return l.mHeaderHeight; }
    public static int footerHeight(SmartRefreshLayout l) { return l.mFooterHeight; }
    public static int headerInsetStart(SmartRefreshLayout l) { return l.mHeaderInsetStart; }
    public static int footerInsetStart(SmartRefreshLayout l) { return l.mFooterInsetStart; }
    public static float headerMaxDragRate(SmartRefreshLayout l) { return l.mHeaderMaxDragRate; }
    public static float footerMaxDragRate(SmartRefreshLayout l) { return l.mFooterMaxDragRate; }
    public static float headerTriggerRate(SmartRefreshLayout l) { return l.mHeaderTriggerRate; }
    public static float footerTriggerRate(SmartRefreshLayout l) { return l.mFooterTriggerRate; }
    public static float lastTouchX(SmartRefreshLayout l) { return l.mLastTouchX; }
    /**
     * Returns the class-wide static instance itself, so changing its margins changes them for
     * every caller that reads it.
     */
    public static ViewGroup.MarginLayoutParams defaultMarginLP() { return SmartRefreshLayout.sDefaultMarginLP; }

    /**
     * Forwards all four arguments unchanged and in the same order, and returns the animator the
     * layout's own method gives back.
     */
    public static ValueAnimator animSpinner(SmartRefreshLayout l, int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        return l.animSpinner(endSpinner, startDelay, interpolator, duration);
    }
    public static void notifyStateChanged(SmartRefreshLayout l, RefreshState state) { l.notifyStateChanged(state); }
    /**
     * The notify flag is passed straight through; whether listeners hear of the change is decided
     * inside the layout.
     */
    public static void setStateRefreshing(SmartRefreshLayout l, boolean notify) { l.setStateRefreshing(notify); }
    public static void setStateLoading(SmartRefreshLayout l, boolean notify) { l.setStateLoading(notify); }
    public static void setViceState(SmartRefreshLayout l, RefreshState state) { l.setViceState(state); }
    /**
     * The flag passed in goes to the layout's own check unchanged, and its answer is returned as
     * it is.
     */
    public static boolean isEnableRefreshOrLoadMore(SmartRefreshLayout l, boolean enable) { return l.isEnableRefreshOrLoadMore(enable); }
    public static boolean isEnableTranslationContent(SmartRefreshLayout l, boolean enable, RefreshComponent internal) {
        return l.isEnableTranslationContent(enable, internal);
    }
}
