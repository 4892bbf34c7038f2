/*
 * Tab click handler that moves the pager, kept in the binding field fontRGB of the owner's
 * fragment, to this tab's fixed position; the binding is read again on each click.
 */
package com.android.cloud.worktop;

import android.view.View;

import com.android.cloud.worktop.view.MyViewPager;

public final class PageTabClickListener implements View.OnClickListener {

    public final MenuPageData owner;
    public final int position;

    public PageTabClickListener(MenuPageData menuPageData, int position) {
        this.owner = menuPageData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((MyViewPager) this.owner.fragment.binding.fontRGB).setCurrentItem(this.position);
    }
}
