/*
 * Handles the two network replies of the address book screen: kind 0 parses a list of Tree nodes
 * and rebuilds the department rows, and any other kind parses one PageInfo of users and appends it
 * to the activity's userList. Each branch first dismisses the loading dialog. Each department row
 * gets a ClickDispatcher of kind 0, which adds a tab and loads that department. A user page sets
 * the footer from isLastPage, then either attaches a new UserListAdapter (page 1) or refreshes the
 * one the list already holds.
 */
package com.android.cloud.addressbook;

import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cloud.baselibrary.utils.listviewfoot.FooterListView;
import com.android.cloud.basemodel.page.PageInfo;
import com.android.cloud.basemodel.tree.Tree;
import com.android.yq.cloudtf.R;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.addressbook.UserListAdapter;
import dispatch.LayoutListener;
import dialog.LoadingDialog;
import app.network.ResponseCallback;
import util.ToastUtil;

public final class AddressInfoCallback implements ResponseCallback {
    public final int kind;
    public final AddressInfoActivity activity;
    public final LoadingDialog loader;

    @Override
    public final void onSuccess(String result) {
        switch (kind) {
            case 0:
                Log.i("Address", "initData: " + result);
                loader.dismiss();
                // The container is cleared before the null check, so stale rows are removed even
                // when parsing yields no list.
                List<Tree> data = activity.gson.fromJson(result, new TypeToken<List<Tree>>() {
                }.getType());
                ((LinearLayout) activity.binding.e).removeAllViews();
                if (data != null) {// 进行有效判断
                    for (int i = 0; i < data.size(); i++) {
                        View partView = activity.getLayoutInflater().inflate(R.layout.address_layout_part, null);
                        TextView txtPart = partView.findViewById(R.id.TxtPartName);
                        txtPart.setText(data.get(i).getText());
                        // The department id is kept as the TextView's tag; ClickDispatcher kind 0
                        // reads it back with getTag().toString() to add the tab and load that
                        // department.
                        txtPart.setTag(data.get(i).getId());
                        // 为布局增加事件监听。
                        partView.findViewById(R.id.RL_Part).setOnClickListener(new ClickDispatcher(0, activity, txtPart));
                        // 填充特定的布局。
                        ((LinearLayout) activity.binding.e).addView(partView);
                    }
                }
                // 设置刷新滚动条。
                ((LinearLayout) activity.binding.e).getViewTreeObserver().addOnGlobalLayoutListener(
                        new LayoutListener(5, activity));
                break;
            default:
                loader.dismiss();
                Log.i("Address", "initData: " + result);
                // 获得通讯录的人员信息
                PageInfo pageInfo = activity.gson.fromJson(result, new TypeToken<PageInfo>() {
                }.getType());
                // On the last page the end footer gets no click handler; otherwise the footer's
                // click goes to an OverlayPanel with kind 1.
                if (pageInfo.isLastPage()) {
                    ((FooterListView) activity.binding.f).setFooter("--我是有底线的--", false, null);
                } else {
                    ((FooterListView) activity.binding.f).setFooter("--点击加载更多--", false, new OverlayPanel(activity, 1));
                }

                // Pages accumulate here, so a new query must reset userList and pageNum first, as
                // SearchKeyListener does.
                activity.userList.addAll(pageInfo.getList());
                // 实例化适配器; later pages notify the one the list holds (over the same userList).
                BaseAdapter mUserListAdapter = activity.pageNum > 1
                        ? (BaseAdapter) ((HeaderViewListAdapter) ((FooterListView) activity.binding.f).getAdapter()).getWrappedAdapter()
                        : new UserListAdapter(activity.userList);
                // Only page 1 attaches the new adapter to the list.
                if (activity.pageNum > 1) {
                    // The cast above relies on the list wrapping its adapter in a
                    // HeaderViewListAdapter; unwrapping returns the UserListAdapter attached on
                    // page 1, which already holds the userList that received this page's users.
                    mUserListAdapter.notifyDataSetChanged();
                } else {
                    ((FooterListView) activity.binding.f).setAdapter(mUserListAdapter);
                }
                // 给每个ListView的item设置事件监听器
                ((FooterListView) activity.binding.f).setOnItemClickListener(
                        new ItemClickDispatcher(0, activity));
                break;
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        switch (kind) {
            case 0:
                loader.dismiss();
                // Kind 0 shows a fixed message that the organization info is empty instead of
                // errorMsg.
                ToastUtil.show("组织信息为空！");
                break;
            default:
                loader.dismiss();
                ToastUtil.show(errorMsg);
                break;
        }
    }

    /**
     * kind selects the branch in both callbacks: 0 for the department list, any other value for a
     * user page.
     */
    public AddressInfoCallback(AddressInfoActivity activity, LoadingDialog loader, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.loader = loader;
    }
}
