package android.support.design.widget;

import android.content.Context;

/**
 * Stands in for the support library type that SmartRefreshLayout 2.0.5 (built against the support
 * library, not jetified) names; hands on to androidx's CoordinatorLayout.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
