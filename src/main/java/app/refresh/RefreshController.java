package app.refresh;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import android.view.animation.Interpolator;

import com.scwang.smart.refresh.layout.KernelAccess;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Drives the wrapped SmartRefreshLayout by reading and writing its fields directly, so each method
 * here depends on those fields keeping their current meaning.
 */
public final class RefreshController {
    public final SmartRefreshLayout refreshLayout;

    public RefreshController(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * The second argument to animSpinner is always 0. The layout's own mReboundDuration and interpolator mReboundInterpolator are reused, so
     * changing either on the layout also changes this animation.
     */
    public final ValueAnimator animateTo(int toY) {
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        Interpolator interpolator = KernelAccess.reboundInterpolator(refreshLayout);
        return KernelAccess.animSpinner(refreshLayout, toY, 0, interpolator, KernelAccess.reboundDuration(refreshLayout));
    }

    /**
     * Most pull and release states share one guard. If mState.isOpening is set, or isEnableRefreshOrLoadMore() on the relevant side is
     * false, only setViceState is called and notifyStateChanged is not. The pull-down and refresh states check mEnableRefresh;
     * the pull-up and load states check mEnableLoadMore.
     */
    public final void changeState(RefreshState toRefreshState) {
        SmartRefreshLayout refreshLayout;
        switch (toRefreshState) {
            case None:
                refreshLayout = this.refreshLayout;
                // A nonzero mSpinner leaves the state alone and only starts the animation back to 0.
                // When mState is already None and mSpinner is 0, nothing happens.
                if (KernelAccess.state(refreshLayout) != RefreshState.None && KernelAccess.spinner(refreshLayout) == 0) {
                    KernelAccess.notifyStateChanged(refreshLayout, RefreshState.None);
                    break;
                }
                if (KernelAccess.spinner(refreshLayout) != 0) {
                    this.animateTo(0);
                }
                break;
            case Refreshing:
                refreshLayout = this.refreshLayout;
                KernelAccess.setStateRefreshing(refreshLayout, true);
                break;
            case Loading:
                refreshLayout = this.refreshLayout;
                KernelAccess.setStateLoading(refreshLayout, true);
                break;
            case ReleaseToRefresh:
                refreshLayout = this.refreshLayout;
                if (KernelAccess.state(refreshLayout).isOpening || !KernelAccess.isEnableRefreshOrLoadMore(this.refreshLayout, KernelAccess.enableRefresh(this.refreshLayout))) {
                    KernelAccess.setViceState(this.refreshLayout, RefreshState.ReleaseToRefresh);
                    break;
                }
                KernelAccess.notifyStateChanged(this.refreshLayout, RefreshState.ReleaseToRefresh);
                break;
            case PullDownToRefresh:
                refreshLayout = this.refreshLayout;
                if (KernelAccess.state(refreshLayout).isOpening || !KernelAccess.isEnableRefreshOrLoadMore(this.refreshLayout, KernelAccess.enableRefresh(this.refreshLayout))) {
                    KernelAccess.setViceState(this.refreshLayout, RefreshState.PullDownToRefresh);
                    break;
                }
                KernelAccess.notifyStateChanged(this.refreshLayout, RefreshState.PullDownToRefresh);
                break;
            case PullUpToLoad:
                refreshLayout = this.refreshLayout;
                // The load states are also held back when mState.isFinishing is set, or when mFooterNoMoreData, mEnableFooterFollowWhenNoMoreData and mFooterNoMoreDataEffective all
                // hold.
                if (KernelAccess.state(refreshLayout).isOpening || KernelAccess.state(this.refreshLayout).isFinishing || KernelAccess.footerNoMoreData(this.refreshLayout) && KernelAccess.enableFooterFollowWhenNoMoreData(this.refreshLayout) && KernelAccess.footerNoMoreDataEffective(this.refreshLayout) || !KernelAccess.isEnableRefreshOrLoadMore(this.refreshLayout, KernelAccess.enableLoadMore(this.refreshLayout))) {
                    KernelAccess.setViceState(this.refreshLayout, RefreshState.PullUpToLoad);
                    break;
                }
                KernelAccess.notifyStateChanged(this.refreshLayout, RefreshState.PullUpToLoad);
                break;
            case PullDownCanceled:
                refreshLayout = this.refreshLayout;
                if (KernelAccess.state(refreshLayout).isOpening || !KernelAccess.isEnableRefreshOrLoadMore(this.refreshLayout, KernelAccess.enableRefresh(this.refreshLayout))) {
                    KernelAccess.setViceState(this.refreshLayout, RefreshState.PullDownCanceled);
                    break;
                }
                KernelAccess.notifyStateChanged(this.refreshLayout, RefreshState.PullDownCanceled);
                // Recursing into None finishes the cancel. With mSpinner at 0 the state resets at once;
                // otherwise the spinner animates back to 0 first. The None case never recurses, so
                // this stops after one level.
                changeState(RefreshState.None);
                break;
            case PullUpCanceled:
                refreshLayout = this.refreshLayout;
                if (KernelAccess.state(refreshLayout).isOpening || !KernelAccess.isEnableRefreshOrLoadMore(this.refreshLayout, KernelAccess.enableLoadMore(this.refreshLayout)) || KernelAccess.footerNoMoreData(this.refreshLayout) && KernelAccess.enableFooterFollowWhenNoMoreData(this.refreshLayout) && KernelAccess.footerNoMoreDataEffective(this.refreshLayout)) {
                    KernelAccess.setViceState(this.refreshLayout, RefreshState.PullUpCanceled);
                    break;
                }
                KernelAccess.notifyStateChanged(this.refreshLayout, RefreshState.PullUpCanceled);
                changeState(RefreshState.None);
                break;
            case ReleaseToTwoLevel:
                refreshLayout = this.refreshLayout;
                if (KernelAccess.state(refreshLayout).isOpening || !KernelAccess.isEnableRefreshOrLoadMore(this.refreshLayout, KernelAccess.enableRefresh(this.refreshLayout))) {
                    KernelAccess.setViceState(this.refreshLayout, RefreshState.ReleaseToTwoLevel);
                    break;
                }
                KernelAccess.notifyStateChanged(this.refreshLayout, RefreshState.ReleaseToTwoLevel);
                break;
            case RefreshReleased:
                refreshLayout = this.refreshLayout;
                if (KernelAccess.state(refreshLayout).isOpening || !KernelAccess.isEnableRefreshOrLoadMore(this.refreshLayout, KernelAccess.enableRefresh(this.refreshLayout))) {
                    KernelAccess.setViceState(this.refreshLayout, RefreshState.RefreshReleased);
                    break;
                }
                KernelAccess.notifyStateChanged(this.refreshLayout, RefreshState.RefreshReleased);
                break;
            case ReleaseToLoad:
                refreshLayout = this.refreshLayout;
                if (KernelAccess.state(refreshLayout).isOpening || KernelAccess.state(this.refreshLayout).isFinishing || KernelAccess.footerNoMoreData(this.refreshLayout) && KernelAccess.enableFooterFollowWhenNoMoreData(this.refreshLayout) && KernelAccess.footerNoMoreDataEffective(this.refreshLayout) || !KernelAccess.isEnableRefreshOrLoadMore(this.refreshLayout, KernelAccess.enableLoadMore(this.refreshLayout))) {
                    KernelAccess.setViceState(this.refreshLayout, RefreshState.ReleaseToLoad);
                    break;
                }
                KernelAccess.notifyStateChanged(this.refreshLayout, RefreshState.ReleaseToLoad);
                break;
            case LoadReleased:
                refreshLayout = this.refreshLayout;
                if (KernelAccess.state(refreshLayout).isOpening || !KernelAccess.isEnableRefreshOrLoadMore(this.refreshLayout, KernelAccess.enableLoadMore(this.refreshLayout))) {
                    KernelAccess.setViceState(this.refreshLayout, RefreshState.LoadReleased);
                    break;
                }
                KernelAccess.notifyStateChanged(this.refreshLayout, RefreshState.LoadReleased);
                break;
            // States without a case here, such as RefreshFinish and LoadFinish, go straight to notifyStateChanged
            // with no guard.
            default:
                refreshLayout = this.refreshLayout;
                KernelAccess.notifyStateChanged(refreshLayout, toRefreshState);
                break;
        }
    }

    /**
     * Stores an offset for the header or the footer, matched with equals. Any other component is ignored.
     */
    public final void setComponentOffset(RefreshComponent component, int newOffset) {
        // The Paint is created on the first nonzero offset and kept afterwards. moveSpinner only
        // invalidates for an offset when mPaint is non-null.
        if (KernelAccess.paint(this.refreshLayout) == null && newOffset != 0) {
            KernelAccess.setPaint(this.refreshLayout, new Paint());
        }
        if (component.equals(KernelAccess.header(this.refreshLayout))) {
            KernelAccess.setHeaderBackgroundColor(this.refreshLayout, newOffset);
        } else if (component.equals(KernelAccess.footer(this.refreshLayout))) {
            KernelAccess.setFooterBackgroundColor(this.refreshLayout, newOffset);
        }
    }

    public final void moveSpinner(int spinner, boolean isDragging) {
        SmartRefreshLayout refreshLayout = this.refreshLayout;

        // An unchanged spinner is skipped unless the header or the footer reports isSupportHorizontalDrag(), because those components
        // still get the onHorizontalDrag() call below on each call while dragging.
        if (KernelAccess.spinner(refreshLayout) == spinner
                && (KernelAccess.header(refreshLayout) == null || !KernelAccess.header(refreshLayout).isSupportHorizontalDrag())
                && (KernelAccess.footer(refreshLayout) == null || !KernelAccess.footer(refreshLayout).isSupportHorizontalDrag())) {
            return;
        }

        // lastSpinner keeps the old value. mSpinner is compared against it below to detect a real
        // change and a crossing through 0.
        int lastSpinner = KernelAccess.spinner(refreshLayout);
        KernelAccess.setSpinner(refreshLayout, spinner);
        float maxDragHeaderWithPercent = KernelAccess.headerTriggerRate(refreshLayout);
        float maxDragFooterWithPercent = KernelAccess.footerTriggerRate(refreshLayout);

        // For example, mHeaderTriggerRate = 2.5 with mHeaderHeight = 200 gives a 500 px threshold, while mHeaderTriggerRate = 300 means 300
        // px. A state is picked only while dragging and only if mViceState.isDragging or mViceState.isOpening. Beyond the threshold
        // it is a release state, otherwise a pull state. A spinner of 0 changes nothing, and mFooterNoMoreData
        // blocks both load states.
        if (isDragging && (KernelAccess.viceState(refreshLayout).isDragging || KernelAccess.viceState(refreshLayout).isOpening)) {
            // values below 10 are a ratio of the component height, otherwise pixels
            float targetH = maxDragHeaderWithPercent < 10
                    ? KernelAccess.headerHeight(refreshLayout) * maxDragHeaderWithPercent : maxDragHeaderWithPercent;
            float targetF = maxDragFooterWithPercent < 10
                    ? KernelAccess.footerHeight(refreshLayout) * maxDragFooterWithPercent : maxDragFooterWithPercent;
            if (spinner > targetH) {
                // ReleaseToTwoLevel is kept rather than being replaced by ReleaseToRefresh as the
                // pull continues.
                if (KernelAccess.state(refreshLayout) != RefreshState.ReleaseToTwoLevel) {
                    KernelAccess.kernel(refreshLayout).setState(RefreshState.ReleaseToRefresh);
                }
            } else if (-spinner > targetF && !KernelAccess.footerNoMoreData(refreshLayout)) {
                KernelAccess.kernel(refreshLayout).setState(RefreshState.ReleaseToLoad);
            } else if (spinner < 0 && !KernelAccess.footerNoMoreData(refreshLayout)) {
                KernelAccess.kernel(refreshLayout).setState(RefreshState.PullUpToLoad);
            } else if (spinner > 0) {
                KernelAccess.kernel(refreshLayout).setState(RefreshState.PullDownToRefresh);
            }
        }

        int moveOffset = 0;
        boolean onMove = false;
        RefreshContent multiPurposeListener = KernelAccess.content(refreshLayout);
        // Components with the TRANSLATE style are moved with setTranslationY below. Styles with
        // scale set are remeasured, and other styles are left where they are.
        SpinnerStyle noneAction = SpinnerStyle.Translate;
        boolean overlayBottom = KernelAccess.enableFooterTranslationContent(refreshLayout);
        boolean overlayTop = KernelAccess.enableHeaderTranslationContent(refreshLayout);

        // dispatch multiPurposeListener
        if (multiPurposeListener != null) {
            // At spinner 0 both blocks run and the second may overwrite the first, but moveOffset
            // is 0 either way.
            if (spinner >= 0) {
                if (KernelAccess.isEnableTranslationContent(refreshLayout, overlayTop, KernelAccess.header(refreshLayout))) {
                    moveOffset = spinner;
                    onMove = true;
                } else if (lastSpinner < 0) {
                    onMove = true;
                }
            }
            if (spinner <= 0) {
                if (KernelAccess.isEnableTranslationContent(refreshLayout, overlayBottom, KernelAccess.footer(refreshLayout))) {
                    moveOffset = spinner;
                    onMove = true;
                } else if (lastSpinner > 0) {
                    moveOffset = 0;
                    onMove = true;
                }
            }
            if (onMove) {
                KernelAccess.content(refreshLayout).moveSpinner(moveOffset,
                        KernelAccess.headerTranslationViewId(refreshLayout),
                        KernelAccess.footerTranslationViewId(refreshLayout));

                // The translation is clamped to 0 or more, so a negative offset puts the view back
                // at translation 0 rather than moving it up.
                if (KernelAccess.footerNoMoreData(refreshLayout) && KernelAccess.footerNoMoreDataEffective(refreshLayout) && KernelAccess.enableFooterFollowWhenNoMoreData(refreshLayout)
                        && KernelAccess.footer(refreshLayout) instanceof RefreshFooter
                        && KernelAccess.footer(refreshLayout).getSpinnerStyle() == noneAction
                        && KernelAccess.isEnableRefreshOrLoadMore(refreshLayout, KernelAccess.enableLoadMore(refreshLayout))) {
                    KernelAccess.footer(refreshLayout).getView().setTranslationY(Math.max(0, moveOffset));
                }

                boolean headerNoneMoveSpinner =
                        KernelAccess.enableClipHeaderWhenFixedBehind(refreshLayout)
                                && KernelAccess.header(refreshLayout) != null
                                && KernelAccess.header(refreshLayout).getSpinnerStyle() == SpinnerStyle.FixedBehind;
                headerNoneMoveSpinner = headerNoneMoveSpinner || (KernelAccess.headerBackgroundColor(refreshLayout) != 0);

                boolean footerNoneMoveSpinner =
                        KernelAccess.enableClipFooterWhenFixedBehind(refreshLayout)
                                && KernelAccess.footer(refreshLayout) != null
                                && KernelAccess.footer(refreshLayout).getSpinnerStyle() == SpinnerStyle.FixedBehind;
                footerNoneMoveSpinner = footerNoneMoveSpinner || (KernelAccess.footerBackgroundColor(refreshLayout) != 0);

                // Redraw only when a component with FIXED style or a nonzero background colour offset sits on
                // the side that moved or was just left.
                if ((headerNoneMoveSpinner && (moveOffset >= 0 || lastSpinner > 0))
                        || (footerNoneMoveSpinner && (moveOffset <= 0 || lastSpinner < 0))) {
                    refreshLayout.invalidate();
                }
            }
        }

        // The header side also runs when the spinner has just gone from positive to 0 or below, so the header
        // gets a final update at position 0.
        if ((spinner >= 0 || lastSpinner > 0) && KernelAccess.header(refreshLayout) != null) {
            int currentPos = Math.max(spinner, 0);
            int headerHeight = KernelAccess.headerHeight(refreshLayout);
            // The same threshold rule applies: mHeaderMaxDragRate = 2.0 with mHeaderHeight = 200 gives maxDragPx 400. percent
            // is relative to the mHeaderTriggerRate threshold. At 300 px with a 500 px threshold it is 0.6, and it
            // exceeds 1 past the threshold.
            int maxDragPx = (int) (KernelAccess.headerMaxDragRate(refreshLayout) < 10 ? KernelAccess.headerMaxDragRate(refreshLayout) * headerHeight : KernelAccess.headerMaxDragRate(refreshLayout));
            float headerHeightPlus = maxDragHeaderWithPercent < 10
                    ? maxDragHeaderWithPercent * headerHeight : maxDragHeaderWithPercent;
            float percent = currentPos * 1f / headerHeightPlus;

            // After RefreshFinish, with no drag, the header still follows the spinner even when isEnableRefreshOrLoadMore(mEnableRefresh) is
            // false.
            boolean offset = KernelAccess.isEnableRefreshOrLoadMore(refreshLayout, KernelAccess.enableRefresh(refreshLayout)) || KernelAccess.state(refreshLayout) == RefreshState.RefreshFinish && !isDragging;

            if (offset) {
                // Layout and onMoving() run only when the value actually changed. The drag step below
                // runs regardless.
                if (lastSpinner != KernelAccess.spinner(refreshLayout)) {
                    if (KernelAccess.header(refreshLayout).getSpinnerStyle() == noneAction) {
                        // mSpinner equals spinner here, and it can be negative when the spinner crossed
                        // past 0.
                        KernelAccess.header(refreshLayout).getView().setTranslationY(KernelAccess.spinner(refreshLayout));
                        if (KernelAccess.headerBackgroundColor(refreshLayout) != 0 && KernelAccess.paint(refreshLayout) != null
                                && !KernelAccess.isEnableTranslationContent(refreshLayout, overlayTop, KernelAccess.header(refreshLayout))) {
                            refreshLayout.invalidate();
                        }

                    } else if (KernelAccess.header(refreshLayout).getSpinnerStyle().scale) {
                        View headerView = KernelAccess.header(refreshLayout).getView();
                        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
                        // sDefaultMarginLP stands in when the view has no margin params, so the margins then
                        // come from sDefaultMarginLP.
                        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : KernelAccess.defaultMarginLP();
                        // The height is mSpinner minus both vertical margins, never below 0. With mSpinner =
                        // 120 and margins of 10 and 10 it measures 100 px; with mSpinner = 15 it
                        // measures 0.
                        headerView.measure(
                                View.MeasureSpec.makeMeasureSpec(headerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(Math.max(KernelAccess.spinner(refreshLayout) - mlp.bottomMargin - mlp.topMargin, 0), View.MeasureSpec.EXACTLY)
                        );

                        int left = mlp.leftMargin;
                        // The view is laid out from the top, shifted down by mHeaderInsetStart beyond its top
                        // margin.
                        int top = mlp.topMargin + KernelAccess.headerInsetStart(refreshLayout);
                        headerView.layout(left, top, left + headerView.getMeasuredWidth(), top + headerView.getMeasuredHeight());
                    }

                    KernelAccess.header(refreshLayout).onMoving(isDragging, percent, currentPos, headerHeight, maxDragPx);
                }

                // inertia is mLastTouchX truncated to int, and dragRate is mLastTouchX over the width: mLastTouchX = 540 with
                // width 1080 gives 0.5. A width of 0 is treated as 1 so that dragRate stays
                // finite.
                if (isDragging && KernelAccess.header(refreshLayout).isSupportHorizontalDrag()) {
                    int inertia = (int) KernelAccess.lastTouchX(this.refreshLayout);
                    int width = this.refreshLayout.getWidth();
                    float dragRate = KernelAccess.lastTouchX(this.refreshLayout) / (width == 0 ? 1 : width);
                    KernelAccess.header(refreshLayout).onHorizontalDrag(dragRate, inertia, width);
                }
            }
        }

        if ((spinner <= 0 || lastSpinner < 0) && KernelAccess.footer(refreshLayout) != null) {

            // currentPos is the distance on the negative side: spinner -80 gives 80, and positive
            // values give 0.
            int currentPos = -Math.min(spinner, 0);
            int footerHeight = KernelAccess.footerHeight(refreshLayout);
            int maxDragPx = (int) (KernelAccess.footerMaxDragRate(refreshLayout) < 10 ? KernelAccess.footerMaxDragRate(refreshLayout) * footerHeight : KernelAccess.footerMaxDragRate(refreshLayout));
            float maxDragHeightP = maxDragFooterWithPercent < 10
                    ? maxDragFooterWithPercent * footerHeight : maxDragFooterWithPercent;
            float percent = currentPos * 1f / maxDragHeightP;

            // Mirrors the header side, using LoadFinish and isEnableRefreshOrLoadMore(mEnableLoadMore).
            boolean offset = KernelAccess.isEnableRefreshOrLoadMore(refreshLayout, KernelAccess.enableLoadMore(refreshLayout)) || KernelAccess.state(refreshLayout) == RefreshState.LoadFinish && !isDragging;

            if (offset) {
                if (lastSpinner != KernelAccess.spinner(refreshLayout)) {
                    if (KernelAccess.footer(refreshLayout).getSpinnerStyle() == noneAction) {
                        KernelAccess.footer(refreshLayout).getView().setTranslationY(KernelAccess.spinner(refreshLayout));
                        if (KernelAccess.footerBackgroundColor(refreshLayout) != 0 && KernelAccess.paint(refreshLayout) != null
                                && !KernelAccess.isEnableTranslationContent(refreshLayout, overlayBottom, KernelAccess.footer(refreshLayout))) {
                            refreshLayout.invalidate();
                        }
                    } else if (KernelAccess.footer(refreshLayout).getSpinnerStyle().scale) {
                        View footerView = KernelAccess.footer(refreshLayout).getView();
                        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
                        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : KernelAccess.defaultMarginLP();

                        // Same as the header side but with -mSpinner. For example, mSpinner = -120 with margins
                        // of 10 and 10 measures 100 px.
                        footerView.measure(View.MeasureSpec.makeMeasureSpec(footerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(Math.max(-KernelAccess.spinner(refreshLayout) - mlp.bottomMargin - mlp.topMargin, 0), View.MeasureSpec.EXACTLY));

                        int left = mlp.leftMargin;
                        // The view is bottom-aligned. Its bottom edge sits at the layout's
                        // measured height plus the top margin minus mFooterInsetStart, and it extends upward by
                        // its measured height.
                        int top = refreshLayout.getMeasuredHeight() + mlp.topMargin - KernelAccess.footerInsetStart(refreshLayout);
                        footerView.layout(left, top - footerView.getMeasuredHeight(), left + footerView.getMeasuredWidth(), top);
                    }

                    KernelAccess.footer(refreshLayout).onMoving(isDragging, percent, currentPos, footerHeight, maxDragPx);
                }

                // Same rate calculation as on the header side.
                if (isDragging && KernelAccess.footer(refreshLayout).isSupportHorizontalDrag()) {
                    int inertia = (int) KernelAccess.lastTouchX(this.refreshLayout);
                    int width = this.refreshLayout.getWidth();
                    float dragRate = KernelAccess.lastTouchX(this.refreshLayout) / (width == 0 ? 1 : width);
                    KernelAccess.footer(refreshLayout).onHorizontalDrag(dragRate, inertia, width);
                }
            }
        }
    }
}
