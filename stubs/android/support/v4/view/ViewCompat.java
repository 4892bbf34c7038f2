package android.support.v4.view;

/**
 * Stands in for the support library type that SmartRefreshLayout 2.0.5 (built against the support
 * library, not jetified) names; hands on to androidx.core's ViewCompat, whose static helpers it inherits.
 */
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
