package android.support.design.widget;

import android.content.Context;

/**
 * Stands in for the support library type that SmartRefreshLayout 2.0.5 (built against the support
 * library, not jetified) names; hands on to material's AppBarLayout; its offset listener is handed on with this layout as the source.
 */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((BaseOnOffsetChangedListener<com.google.android.material.appbar.AppBarLayout>) (layout, offset) -> listener.onOffsetChanged(this, offset));
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
