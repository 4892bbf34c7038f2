package android.support.v4.widget;

import android.content.Context;

/**
 * Stands in for the support library type that SmartRefreshLayout 2.0.5 (built against the support
 * library, not jetified) names; hands on to androidx.core's NestedScrollView.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
