/*
 * Turns the responses of the work-top menu requests into views on WorkTopFragment, with type
 * choosing the path. Type 0 parses a list of MenuInfo categories into fragment.menuList, builds a
 * strip with one title per category, and fills fragment.binding.listLayout with the grid of the
 * category at fragment.currentIndex. Any other type parses a flat list of entries into
 * fragment.commonMenus and fills fragment.binding.myListLayout with one grid and no titles. Both
 * paths dismiss the LoadingDialog passed in with the request, and on failure that dialog is
 * dismissed and the message is toasted.
 */
package com.android.cloud.worktop;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ResponseCallback;

import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import dialog.LoadingDialog;
import util.ToastUtil;

/**
 * 回调类，处理异步响应。
 */
public final class MenuDataCallback implements ResponseCallback {

    /**
     * Picks the branch in both callbacks: 0 for the categorized menu, any other value for the
     * common-menu list.
     */
    public final int type;
    public final WorkTopFragment fragment;
    public final LoadingDialog loading;

    public MenuDataCallback(WorkTopFragment fragment, LoadingDialog loadingDialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.loading = loadingDialog;
    }

    @Override
    public final void onSuccess(String response) {
        switch (this.type) {
            case 0: {
                Log.i("WorkTop.Fragment", "initData: " + response);
                this.loading.dismiss();
                // Each response replaces the whole list on the fragment, and the grid below then
                // reads it by currentIndex.
                this.fragment.menuList = (List) this.fragment.gson.fromJson(response, new TypeToken<List<MenuInfo>>() {}.getType());
                // On a null or empty list the dialog is already closed, and listLayout keeps
                // whatever it showed before.
                if (this.fragment.menuList == null || this.fragment.menuList.size() <= 0) break;
                View view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.worktop_layout_list, null);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.LL_Titles);
                // With exactly one category the strip is hidden, but its single title is still
                // built and added below.
                if (this.fragment.menuList.size() == 1) {
                    linearLayout.setVisibility(View.GONE);
                }
                // Clears any children the inflated layout already has in LL_Titles before one
                // title per category is appended.
                linearLayout.removeAllViews();
                for (int index = 0; index < this.fragment.menuList.size(); ++index) {
                    MenuInfo menuInfo = this.fragment.menuList.get(index);
                    View titleView = LayoutInflater.from(view.getContext()).inflate(R.layout.worktop_layout_menu_title, linearLayout, false);
                    TextView textView = (TextView) titleView.findViewById(R.id.Txt_MenuMode);
                    textView.setText(menuInfo.getMenuMode());
                    View lineView = titleView.findViewById(R.id.View_Line);
                    // The tab at currentIndex is drawn as the selected tab when the strip is rebuilt.
                    if (index == this.fragment.currentIndex) {
                        // The selected title gets dark text with a blue line; the else branch
                        // gives grey text and a white line.
                        textView.setTextColor(Color.parseColor("#222222"));
                        lineView.setBackgroundColor(Color.parseColor("#1677FF"));
                    } else {
                        lineView.setBackgroundColor(Color.parseColor("#ffffff"));
                        textView.setTextColor(Color.parseColor("#999999"));
                    }
                    // Each title's click handler gets its own index together with the strip, the
                    // menu list and this inflated view, so it works on the objects built here.
                    titleView.setOnClickListener(new MenuEntry(this.fragment, linearLayout, index, this.fragment.menuList, view));
                    linearLayout.addView(titleView);
                }
                // currentIndex must be a valid position in the new list; for example, a value of 2
                // against a two-category response makes get throw.
                MenuInfo menuInfo = this.fragment.menuList.get(this.fragment.currentIndex);
                // Clearing first keeps a single inflated list in listLayout when a response
                // arrives again.
                this.fragment.binding.listLayout.removeAllViews();
                this.fragment.bindGrid(menuInfo.getCbMenuInfoList(), view, this.fragment.menuType);
                this.fragment.binding.listLayout.addView(view);
                break;
            }
            default: {
                Log.i("WorkTop.Fragment", "initData: " + response);
                this.loading.dismiss();
                this.fragment.commonMenus = this.fragment.gson.fromJson(response, new TypeToken<List<MenuInfo.CbMenuInfoListBean>>() {}.getType());
                // Common menus have no categories, so the title strip of this inflated list is
                // hidden.
                View view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.worktop_layout_list, null);
                ((LinearLayout) view.findViewById(R.id.LL_Titles)).setVisibility(View.GONE);
                this.fragment.binding.myListLayout.removeAllViews();
                // listType marks this grid as the common list, against menuType used for the
                // categorized grid.
                this.fragment.bindGrid(this.fragment.commonMenus, view, this.fragment.listType);
                this.fragment.binding.myListLayout.addView(view);
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        // Both types act the same on failure: the dialog closes, the message is toasted and no
        // view changes.
        switch (this.type) {
            case 0: {
                this.loading.dismiss();
                ToastUtil.show(message);
                break;
            }
            default: {
                this.loading.dismiss();
                ToastUtil.show(message);
            }
        }
    }
}
