package android.support.v4.content;

/**
 * Stands in for the support library type that SmartRefreshLayout 2.0.5 (built against the support
 * library, not jetified) names; hands on to androidx.core's ContextCompat, whose static helpers it inherits.
 */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
