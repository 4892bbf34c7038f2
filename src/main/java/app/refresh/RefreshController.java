package app.refresh;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import animation.SpinnerInterpolator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import component.PullComponent;
import component.PullFooter;
import listener.MultiPurposeListener;
import style.SpinnerMode;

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
     * The second argument to m is always 0. The layout's own f and interpolator B are reused, so
     * changing either on the layout also changes this animation.
     */
    public final ValueAnimator animateTo(int toY) {
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        SpinnerInterpolator interpolator = refreshLayout.B;
        return refreshLayout.m(toY, 0, refreshLayout.f, interpolator);
    }

    /**
     * Most pull and release states share one guard. If x0.e is set, or o() on the relevant side is
     * false, only setViceState is called and r is not. The pull-down and refresh states check D;
     * the pull-up and load states check E.
     */
    public final void changeState(RefreshState toRefreshState) {
        SmartRefreshLayout refreshLayout;
        switch (toRefreshState) {
            case None:
                refreshLayout = this.refreshLayout;
                // A nonzero b_3 leaves the state alone and only starts the animation back to 0.
                // When x0 is already None and b_3 is 0, nothing happens.
                if (refreshLayout.x0 != RefreshState.None && refreshLayout.b_3 == 0) {
                    refreshLayout.r(RefreshState.None);
                    break;
                }
                if (refreshLayout.b_3 != 0) {
                    this.animateTo(0);
                }
                break;
            case Refreshing:
                refreshLayout = this.refreshLayout;
                refreshLayout.setStateRefreshing(true);
                break;
            case Loading:
                refreshLayout = this.refreshLayout;
                refreshLayout.setStateLoading(true);
                break;
            case ReleaseToRefresh:
                refreshLayout = this.refreshLayout;
                if (refreshLayout.x0.e || !this.refreshLayout.o(this.refreshLayout.D)) {
                    this.refreshLayout.setViceState(RefreshState.ReleaseToRefresh);
                    break;
                }
                this.refreshLayout.r(RefreshState.ReleaseToRefresh);
                break;
            case PullDownToRefresh:
                refreshLayout = this.refreshLayout;
                if (refreshLayout.x0.e || !this.refreshLayout.o(this.refreshLayout.D)) {
                    this.refreshLayout.setViceState(RefreshState.PullDownToRefresh);
                    break;
                }
                this.refreshLayout.r(RefreshState.PullDownToRefresh);
                break;
            case PullUpToLoad:
                refreshLayout = this.refreshLayout;
                // The load states are also held back when x0.f is set, or when V, J and W all
                // hold.
                if (refreshLayout.x0.e || this.refreshLayout.x0.f || this.refreshLayout.V && this.refreshLayout.J && this.refreshLayout.W || !this.refreshLayout.o(this.refreshLayout.E)) {
                    this.refreshLayout.setViceState(RefreshState.PullUpToLoad);
                    break;
                }
                this.refreshLayout.r(RefreshState.PullUpToLoad);
                break;
            case PullDownCanceled:
                refreshLayout = this.refreshLayout;
                if (refreshLayout.x0.e || !this.refreshLayout.o(this.refreshLayout.D)) {
                    this.refreshLayout.setViceState(RefreshState.PullDownCanceled);
                    break;
                }
                this.refreshLayout.r(RefreshState.PullDownCanceled);
                // Recursing into None finishes the cancel. With b_3 at 0 the state resets at once;
                // otherwise the spinner animates back to 0 first. The None case never recurses, so
                // this stops after one level.
                changeState(RefreshState.None);
                break;
            case PullUpCanceled:
                refreshLayout = this.refreshLayout;
                if (refreshLayout.x0.e || !this.refreshLayout.o(this.refreshLayout.E) || this.refreshLayout.V && this.refreshLayout.J && this.refreshLayout.W) {
                    this.refreshLayout.setViceState(RefreshState.PullUpCanceled);
                    break;
                }
                this.refreshLayout.r(RefreshState.PullUpCanceled);
                changeState(RefreshState.None);
                break;
            case ReleaseToTwoLevel:
                refreshLayout = this.refreshLayout;
                if (refreshLayout.x0.e || !this.refreshLayout.o(this.refreshLayout.D)) {
                    this.refreshLayout.setViceState(RefreshState.ReleaseToTwoLevel);
                    break;
                }
                this.refreshLayout.r(RefreshState.ReleaseToTwoLevel);
                break;
            case RefreshReleased:
                refreshLayout = this.refreshLayout;
                if (refreshLayout.x0.e || !this.refreshLayout.o(this.refreshLayout.D)) {
                    this.refreshLayout.setViceState(RefreshState.RefreshReleased);
                    break;
                }
                this.refreshLayout.r(RefreshState.RefreshReleased);
                break;
            case ReleaseToLoad:
                refreshLayout = this.refreshLayout;
                if (refreshLayout.x0.e || this.refreshLayout.x0.f || this.refreshLayout.V && this.refreshLayout.J && this.refreshLayout.W || !this.refreshLayout.o(this.refreshLayout.E)) {
                    this.refreshLayout.setViceState(RefreshState.ReleaseToLoad);
                    break;
                }
                this.refreshLayout.r(RefreshState.ReleaseToLoad);
                break;
            case LoadReleased:
                refreshLayout = this.refreshLayout;
                if (refreshLayout.x0.e || !this.refreshLayout.o(this.refreshLayout.E)) {
                    this.refreshLayout.setViceState(RefreshState.LoadReleased);
                    break;
                }
                this.refreshLayout.r(RefreshState.LoadReleased);
                break;
            // States without a case here, such as RefreshFinish and LoadFinish, go straight to r
            // with no guard.
            default:
                refreshLayout = this.refreshLayout;
                refreshLayout.r(toRefreshState);
                break;
        }
    }

    /**
     * Stores an offset for r0 or s0, matched with equals. Any other component is ignored.
     */
    public final void setComponentOffset(PullComponent component, int newOffset) {
        // The Paint is created on the first nonzero offset and kept afterwards. moveSpinner only
        // invalidates for an offset when u0 is non-null.
        if (this.refreshLayout.u0 == null && newOffset != 0) {
            this.refreshLayout.u0 = new Paint();
        }
        if (component.equals(this.refreshLayout.r0)) {
            this.refreshLayout.A0 = newOffset;
        } else if (component.equals(this.refreshLayout.s0)) {
            this.refreshLayout.B0 = newOffset;
        }
    }

    public final void moveSpinner(int spinner, boolean isDragging) {
        SmartRefreshLayout refreshLayout = this.refreshLayout;

        // An unchanged spinner is skipped unless r0 or s0 reports g(), because those components
        // still get the h() call below on each call while dragging.
        if (refreshLayout.b_3 == spinner
                && (refreshLayout.r0 == null || !((SimpleComponent) refreshLayout.r0).g())
                && (refreshLayout.s0 == null || !((SimpleComponent) refreshLayout.s0).g())) {
            return;
        }

        // lastSpinner keeps the old value. b_3 is compared against it below to detect a real
        // change and a crossing through 0.
        int lastSpinner = refreshLayout.b_3;
        refreshLayout.b_3 = spinner;
        float maxDragHeaderWithPercent = refreshLayout.o0;
        float maxDragFooterWithPercent = refreshLayout.p0;

        // For example, o0 = 2.5 with g0 = 200 gives a 500 px threshold, while o0 = 300 means 300
        // px. A state is picked only while dragging and only if y0.d or y0.e. Beyond the threshold
        // it is a release state, otherwise a pull state. A spinner of 0 changes nothing, and V
        // blocks both load states.
        if (isDragging && (refreshLayout.y0.d || refreshLayout.y0.e)) {
            // values below 10 are a ratio of the component height, otherwise pixels
            float targetH = maxDragHeaderWithPercent < 10
                    ? refreshLayout.g0 * maxDragHeaderWithPercent : maxDragHeaderWithPercent;
            float targetF = maxDragFooterWithPercent < 10
                    ? refreshLayout.i0 * maxDragFooterWithPercent : maxDragFooterWithPercent;
            if (spinner > targetH) {
                // ReleaseToTwoLevel is kept rather than being replaced by ReleaseToRefresh as the
                // pull continues.
                if (refreshLayout.x0 != RefreshState.ReleaseToTwoLevel) {
                    refreshLayout.w0.changeState(RefreshState.ReleaseToRefresh);
                }
            } else if (-spinner > targetF && !refreshLayout.V) {
                refreshLayout.w0.changeState(RefreshState.ReleaseToLoad);
            } else if (spinner < 0 && !refreshLayout.V) {
                refreshLayout.w0.changeState(RefreshState.PullUpToLoad);
            } else if (spinner > 0) {
                refreshLayout.w0.changeState(RefreshState.PullDownToRefresh);
            }
        }

        int moveOffset = 0;
        boolean onMove = false;
        MultiPurposeListener multiPurposeListener = refreshLayout.t0;
        // Components with the TRANSLATE style are moved with setTranslationY below. Styles with
        // scale set are remeasured, and other styles are left where they are.
        SpinnerMode noneAction = SpinnerMode.TRANSLATE;
        boolean overlayBottom = refreshLayout.I;
        boolean overlayTop = refreshLayout.H;

        // dispatch multiPurposeListener
        if (multiPurposeListener != null) {
            // At spinner 0 both blocks run and the second may overwrite the first, but moveOffset
            // is 0 either way.
            if (spinner >= 0) {
                if (refreshLayout.p(overlayTop, refreshLayout.r0)) {
                    moveOffset = spinner;
                    onMove = true;
                } else if (lastSpinner < 0) {
                    onMove = true;
                }
            }
            if (spinner <= 0) {
                if (refreshLayout.p(overlayBottom, refreshLayout.s0)) {
                    moveOffset = spinner;
                    onMove = true;
                } else if (lastSpinner > 0) {
                    moveOffset = 0;
                    onMove = true;
                }
            }
            if (onMove) {
                refreshLayout.t0.onSpinnerMoved(moveOffset,
                        refreshLayout.u,
                        refreshLayout.v);

                // The translation is clamped to 0 or more, so a negative offset puts the view back
                // at translation 0 rather than moving it up.
                if (refreshLayout.V && refreshLayout.W && refreshLayout.J
                        && refreshLayout.s0 instanceof PullFooter
                        && refreshLayout.s0.getSpinnerStyle() == noneAction
                        && refreshLayout.o(refreshLayout.E)) {
                    refreshLayout.s0.getView().setTranslationY(Math.max(0, moveOffset));
                }

                boolean headerNoneMoveSpinner =
                        refreshLayout.F
                                && refreshLayout.r0 != null
                                && refreshLayout.r0.getSpinnerStyle() == SpinnerMode.FIXED;
                headerNoneMoveSpinner = headerNoneMoveSpinner || (refreshLayout.A0 != 0);

                boolean footerNoneMoveSpinner =
                        refreshLayout.G
                                && refreshLayout.s0 != null
                                && refreshLayout.s0.getSpinnerStyle() == SpinnerMode.FIXED;
                footerNoneMoveSpinner = footerNoneMoveSpinner || (refreshLayout.B0 != 0);

                // Redraw only when a component with FIXED style or a nonzero A0/B0 offset sits on
                // the side that moved or was just left.
                if ((headerNoneMoveSpinner && (moveOffset >= 0 || lastSpinner > 0))
                        || (footerNoneMoveSpinner && (moveOffset <= 0 || lastSpinner < 0))) {
                    refreshLayout.invalidate();
                }
            }
        }

        // The r0 side also runs when the spinner has just gone from positive to 0 or below, so r0
        // gets a final update at position 0.
        if ((spinner >= 0 || lastSpinner > 0) && refreshLayout.r0 != null) {
            int currentPos = Math.max(spinner, 0);
            int headerHeight = refreshLayout.g0;
            // The same threshold rule applies: m0 = 2.0 with g0 = 200 gives maxDragPx 400. percent
            // is relative to the o0 threshold. At 300 px with a 500 px threshold it is 0.6, and it
            // exceeds 1 past the threshold.
            int maxDragPx = (int) (refreshLayout.m0 < 10 ? refreshLayout.m0 * headerHeight : refreshLayout.m0);
            float headerHeightPlus = maxDragHeaderWithPercent < 10
                    ? maxDragHeaderWithPercent * headerHeight : maxDragHeaderWithPercent;
            float percent = currentPos * 1f / headerHeightPlus;

            // After RefreshFinish, with no drag, r0 still follows the spinner even when o(D) is
            // false.
            boolean offset = refreshLayout.o(refreshLayout.D) || refreshLayout.x0 == RefreshState.RefreshFinish && !isDragging;

            if (offset) {
                // Layout and i() run only when the value actually changed. The g()/h() step below
                // runs regardless.
                if (lastSpinner != refreshLayout.b_3) {
                    if (refreshLayout.r0.getSpinnerStyle() == noneAction) {
                        // b_3 equals spinner here, and it can be negative when the spinner crossed
                        // past 0.
                        refreshLayout.r0.getView().setTranslationY(refreshLayout.b_3);
                        if (refreshLayout.A0 != 0 && refreshLayout.u0 != null
                                && !refreshLayout.p(overlayTop, refreshLayout.r0)) {
                            refreshLayout.invalidate();
                        }

                    } else if (refreshLayout.r0.getSpinnerStyle().scale) {
                        View headerView = refreshLayout.r0.getView();
                        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
                        // H0 stands in when the view has no margin params, so the margins then
                        // come from H0.
                        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : SmartRefreshLayout.H0;
                        // The height is b_3 minus both vertical margins, never below 0. With b_3 =
                        // 120 and margins of 10 and 10 it measures 100 px; with b_3 = 15 it
                        // measures 0.
                        headerView.measure(
                                View.MeasureSpec.makeMeasureSpec(headerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(Math.max(refreshLayout.b_3 - mlp.bottomMargin - mlp.topMargin, 0), View.MeasureSpec.EXACTLY)
                        );

                        int left = mlp.leftMargin;
                        // The view is laid out from the top, shifted down by k0 beyond its top
                        // margin.
                        int top = mlp.topMargin + refreshLayout.k0;
                        headerView.layout(left, top, left + headerView.getMeasuredWidth(), top + headerView.getMeasuredHeight());
                    }

                    ((SimpleComponent) refreshLayout.r0).i(percent, currentPos, headerHeight, maxDragPx, isDragging);
                }

                // inertia is j truncated to int, and dragRate is j over the width: j = 540 with
                // width 1080 gives 0.5. A width of 0 is treated as 1 so that dragRate stays
                // finite.
                if (isDragging && ((SimpleComponent) refreshLayout.r0).g()) {
                    int inertia = (int) this.refreshLayout.j;
                    int width = this.refreshLayout.getWidth();
                    float dragRate = this.refreshLayout.j / (width == 0 ? 1 : width);
                    ((SimpleComponent) refreshLayout.r0).h(inertia, dragRate, width);
                }
            }
        }

        if ((spinner <= 0 || lastSpinner < 0) && refreshLayout.s0 != null) {

            // currentPos is the distance on the negative side: spinner -80 gives 80, and positive
            // values give 0.
            int currentPos = -Math.min(spinner, 0);
            int footerHeight = refreshLayout.i0;
            int maxDragPx = (int) (refreshLayout.n0 < 10 ? refreshLayout.n0 * footerHeight : refreshLayout.n0);
            float maxDragHeightP = maxDragFooterWithPercent < 10
                    ? maxDragFooterWithPercent * footerHeight : maxDragFooterWithPercent;
            float percent = currentPos * 1f / maxDragHeightP;

            // Mirrors the r0 side, using LoadFinish and o(E).
            boolean offset = refreshLayout.o(refreshLayout.E) || refreshLayout.x0 == RefreshState.LoadFinish && !isDragging;

            if (offset) {
                if (lastSpinner != refreshLayout.b_3) {
                    if (refreshLayout.s0.getSpinnerStyle() == noneAction) {
                        refreshLayout.s0.getView().setTranslationY(refreshLayout.b_3);
                        if (refreshLayout.B0 != 0 && refreshLayout.u0 != null
                                && !refreshLayout.p(overlayBottom, refreshLayout.s0)) {
                            refreshLayout.invalidate();
                        }
                    } else if (refreshLayout.s0.getSpinnerStyle().scale) {
                        View footerView = refreshLayout.s0.getView();
                        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
                        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : SmartRefreshLayout.H0;

                        // Same as the r0 side but with -b_3. For example, b_3 = -120 with margins
                        // of 10 and 10 measures 100 px.
                        footerView.measure(View.MeasureSpec.makeMeasureSpec(footerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(Math.max(-refreshLayout.b_3 - mlp.bottomMargin - mlp.topMargin, 0), View.MeasureSpec.EXACTLY));

                        int left = mlp.leftMargin;
                        // The view is bottom-aligned. Its bottom edge sits at the layout's
                        // measured height plus the top margin minus l0_3, and it extends upward by
                        // its measured height.
                        int top = refreshLayout.getMeasuredHeight() + mlp.topMargin - refreshLayout.l0_3;
                        footerView.layout(left, top - footerView.getMeasuredHeight(), left + footerView.getMeasuredWidth(), top);
                    }

                    ((SimpleComponent) refreshLayout.s0).i(percent, currentPos, footerHeight, maxDragPx, isDragging);
                }

                // Same rate calculation as on the r0 side.
                if (isDragging && ((SimpleComponent) refreshLayout.s0).g()) {
                    int inertia = (int) this.refreshLayout.j;
                    int width = this.refreshLayout.getWidth();
                    float dragRate = this.refreshLayout.j / (width == 0 ? 1 : width);
                    ((SimpleComponent) refreshLayout.s0).h(inertia, dragRate, width);
                }
            }
        }
    }
}
