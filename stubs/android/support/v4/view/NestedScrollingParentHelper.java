package android.support.v4.view;

import android.view.ViewGroup;

/**
 * Stands in for the support library type that SmartRefreshLayout 2.0.5 (built against the support
 * library, not jetified) names; hands on to androidx.core's NestedScrollingParentHelper.
 */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
