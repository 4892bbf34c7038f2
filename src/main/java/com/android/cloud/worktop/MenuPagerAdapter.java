/*
 * Pager adapter over a fixed list of page views, where each page view also serves as its own key.
 */
package com.android.cloud.worktop;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MenuPagerAdapter extends PagerAdapter {

    public final List pages;

    public MenuPagerAdapter(ArrayList list) {
        pages = list;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Returning the same view that was added lets isViewFromObject match it by identity.
        viewGroup.addView((View) this.pages.get(position));
        return this.pages.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // The view to remove is looked up by position in the list; it is the same view as object.
        viewGroup.removeView((View) this.pages.get(position));
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }
}
