/*
 * Handles a tap on one menu-group title. Every title in the row is recoloured so that only the
 * tapped one looks selected, with dark text and a blue underline. The fragment then records the
 * index and rebinds the grid with that group's menus.
 */
package com.android.cloud.worktop;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;

import java.util.List;

/**
 * A menu-group title of the work-top page: it marks itself selected (the colours MenuDataCallback
 * draws), the others not, and shows its group's menus in the list's grid.
 */
public final class MenuEntry implements View.OnClickListener {
    public final WorkTopFragment fragment;
    public final LinearLayout titles;
    public final int index;
    public final List<MenuInfo> menus;
    public final View list;

    public MenuEntry(WorkTopFragment fragment, LinearLayout titles, int index, List<MenuInfo> menus, View list) {
        this.fragment = fragment;
        this.titles = titles;
        this.index = index;
        this.menus = menus;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        // index is both the title's position among the children of titles and the group's position
        // in menus, so the two must keep the same order.
        for (int i = 0; i < titles.getChildCount(); i++) {
            View title = titles.getChildAt(i);
            ((TextView) title.findViewById(R.id.Txt_MenuMode)).setTextColor(Color.parseColor(i == index ? "#222222" : "#999999"));
            title.findViewById(R.id.View_Line).setBackgroundColor(Color.parseColor(i == index ? "#1677FF" : "#ffffff"));
        }
        fragment.currentIndex = index;
        fragment.bindGrid(menus.get(index).getCbMenuInfoList(), list, fragment.menuType);
    }
}
