/*
 * Navigator adapter holding the menu list and the fragment whose binding PageTabClickListener uses
 * to switch pages.
 */
package com.android.cloud.worktop;

import java.util.List;

import indicator.NavigatorAdapter;

public final class MenuPageData extends NavigatorAdapter {

    public final WorkTrxfFragment fragment;
    public final List menus;

    public MenuPageData(WorkTrxfFragment workTrxfFragment, List list) {
        this.fragment = workTrxfFragment;
        this.menus = list;
    }
}
