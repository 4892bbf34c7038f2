package android.support.v4.view;

import android.view.View;

/**
 * Stands in for the support library type that SmartRefreshLayout 2.0.5 (built against the support
 * library, not jetified) names; hands on to androidx.core's NestedScrollingChildHelper.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
