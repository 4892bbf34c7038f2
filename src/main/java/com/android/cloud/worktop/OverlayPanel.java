/*
 * Builds the work page's menu pager from a JSON response. The fragment's Gson parses the list of
 * menu groups, and for each group a four-column grid page and a title TextView are made in step,
 * so page i and title i belong to the same group. The pager gets the pages and the indicator gets
 * the row of titles. On failure the loading dialog closes and the message is toasted.
 */
package com.android.cloud.worktop;

import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cloud.worktop.adapter.WorkAppGridAdapter;
import com.android.cloud.worktop.model.MenuInfo;
import com.android.cloud.worktop.view.MyGridView;
import com.android.cloud.worktop.view.MyViewPager;
import com.google.gson.reflect.TypeToken;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseCallback;
import dialog.LoadingDialog;
import util.ToastUtil;

/**
 * The work page's answer to URL_MENUINLIST: one pager page (a grid of its menus) per menu group,
 * and a title per group in the indicator that turns the pager to that page.
 */
public final class OverlayPanel implements ResponseCallback {

    public final int type;
    public final WorkTrxfFragment fragment;
    public final LoadingDialog loading;

    public OverlayPanel(WorkTrxfFragment fragment, LoadingDialog loadingDialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.loading = loadingDialog;
    }

    @Override
    public final void onSuccess(String response) {
        Log.i("WorkTrxf.Fragment", "initData: " + response);
        // The dialog is dismissed before parsing, so it also closes when the parse yields null and
        // the method returns early.
        loading.dismiss();
        List<MenuInfo> menus = fragment.gson.fromJson(response, new TypeToken<List<MenuInfo>>() {}.getType());
        // A null result, as Gson gives for an empty body, leaves the pager and indicator as they
        // were.
        if (menus == null) {
            return;
        }
        ArrayList pages = new ArrayList();
        // One MenuPageData is shared by every title's listener, and each listener gets its own
        // index i.
        MenuPageData pageData = new MenuPageData(fragment, menus);
        LinearLayout titles = new LinearLayout(fragment.getContext());
        for (int i = 0; i < menus.size(); i++) {
            MyGridView grid = new MyGridView(fragment.getContext());
            grid.setNumColumns(4);
            grid.setAdapter(new WorkAppGridAdapter(fragment.getContext(), menus.get(i).getCbMenuInfoList()));
            grid.setOnItemClickListener(new MenuItemClickListener(fragment, menus.get(i), 1));
            pages.add(grid);

            TextView title = new TextView(fragment.getContext());
            title.setText(menus.get(i).getMenuMode());
            title.setPadding(24, 8, 24, 8);
            // Only the first title starts in the selected colour, matching the pager's first page;
            // with three groups, titles 1 and 2 start grey.
            title.setTextColor(Color.parseColor(i == 0 ? "#222222" : "#999999"));
            title.setOnClickListener(new PageTabClickListener(pageData, i));
            titles.addView(title);
        }
        ((MyViewPager) fragment.binding.fontRGB).setAdapter(new MenuPagerAdapter(pages));
        MagicIndicator indicator = (MagicIndicator) fragment.binding.backgroundAlpha;
        // Old titles are removed first, so a repeated response replaces the row instead of adding
        // a second one.
        indicator.removeAllViews();
        indicator.addView(titles);
    }

    @Override
    public final void onFailure(String message) {
        loading.dismiss();
        ToastUtil.show(message);
    }
}
