/*
 * Item view for a navigation rail. It points NavigationBarItemView at the rail item layout and
 * icon margin dimension. In onMeasure it keeps an unconstrained height from falling below what the
 * layout measured.
 */
package app.ui.nav;

import android.content.Context;
import android.view.View;

import com.android.yq.cloudtf.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationRailItemView extends NavigationBarItemView {
    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    public NavigationRailItemView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an unspecified height, take at least the measured height
        if (MeasureSpec.getMode(heightMeasureSpec) == 0) {
            // Mode 0 is MeasureSpec.UNSPECIFIED. The height becomes the larger of the spec size
            // and the measured height, so spec 0 with a measured 120 gives 120.
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int measuredHeight = getMeasuredHeight();
            if (measuredHeight > size) {
                size = measuredHeight;
            }
            // The width and its state flags from super.onMeasure are kept, and resolveSizeAndState
            // returns size unchanged in this unspecified mode.
            setMeasuredDimension(getMeasuredWidthAndState(), View.resolveSizeAndState(size, heightMeasureSpec, 0));
        }
    }
}
