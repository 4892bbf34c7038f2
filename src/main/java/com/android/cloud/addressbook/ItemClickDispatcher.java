/*
 * Routes list item taps by kind. Kind 0 opens UserInfoPageActivity for the tapped user, kind 1
 * opens the tapped collection entry in the web view screen through ActivityRouter, kind 2 edits or
 * opens a work-top menu, and any other kind opens a menu from WorkTopFragment. Row data is read
 * back from view tags set when the rows were built, so these tag ids must match the adapters. In
 * editing mode kind 2 updates activity.myMenus locally, sends the matching add or delete request,
 * and redraws at once without waiting for the reply.
 */
package com.android.cloud.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.z_2;

import com.android.cloud.basemodel.collection.CollectionBean;
import com.android.cloud.basemodel.webview.NinePalaces;
import com.android.cloud.setting.CollectionActivity;
import com.android.cloud.worktop.MenuEditCallback;
import com.android.cloud.worktop.WorkTopEditActivity;
import com.android.cloud.worktop.WorkTopFragment;
import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;
import com.google.gson.Gson;

import java.math.BigDecimal;

import dialog.LoadingDialog;
import app.network.NetworkClient;
import router.ActivityRouter;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0:
                {
                    AddressInfoActivity activity = (AddressInfoActivity) target;
                    TextView txtName = view.findViewById(R.id.txt_Name);
                    txtName.getText().toString();
                    // Only user rows take taps (UserListAdapter.isEnabled); their txt_Name carries
                    // the user id as its tag.
                    String userId = txtName.getTag().toString();
                    Intent intent = new Intent(activity, UserInfoPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    intent.putExtras(bundle);
                    // Launched through userInfoLauncher, so a RESULT_OK from UserInfoPageActivity
                    // (see DialogClickDispatcher kind 0) returns to AddressInfoActivity.
                    activity.userInfoLauncher.launch(intent);
                    break;
                }

            case 1:
                {
                    CollectionActivity activity = (CollectionActivity) target;
                    Bundle bundle = new Bundle();
                    NinePalaces ninePalaces = new NinePalaces();
                    // Position i indexes activity.collections directly, so the list must show that
                    // collection in the same order with no header rows.
                    ninePalaces.setUrl(activity.collections.get(i).getUrl());
                    ninePalaces.setText(activity.collections.get(i).getTitle());
                    // The web view screen receives the url and title as NinePalaces JSON under the
                    // key data.
                    bundle.putString("data", new Gson().toJson(ninePalaces));
                    ActivityRouter router = ActivityRouter.with(activity);
                    router.className = "com.android.cloud.webviewkt.WebView";
                    router.extras = bundle;
                    router.navigate();
                    break;
                }

            case 2:
                {
                    WorkTopEditActivity activity = (WorkTopEditActivity) target;
                    TextView txtMenuName = view.findViewById(R.id.text);
                    final String menuName = txtMenuName.getText().toString();
                    final String menuUrl = txtMenuName.getTag().toString();
                    View valueView = view.findViewById(R.id.View_Value);
                    // Every tag is read with toString, so a row missing any of these tags throws
                    // NullPointerException.
                    final String menuId = valueView.getTag(R.id.worktop_menuid).toString();
                    final String menuIconurl = valueView.getTag(R.id.worktop_menuiconurl).toString();
                    if (activity.isEditing) {
                        String menuType = valueView.getTag(R.id.worktop_menutype).toString();
                        // menuType 1 marks a menu already in myMenus, so tapping removes it; 2
                        // marks one that can be added; any other value changes nothing but still
                        // redraws.
                        if ("1".equals(menuType)) {
                            // 已添加的删除常用操作
                            for (MenuInfo.CbMenuInfoListBean item : activity.myMenus) {
                                // Menus are matched by menuId, while the delete request sends the
                                // item's own id.
                                if (menuId.equals(item.getMenuId().toString())) {
                                    // The break right after remove leaves the for-each before its
                                    // iterator advances, which would otherwise throw
                                    // ConcurrentModificationException.
                                    activity.myMenus.remove(item);
                                    final String id = item.getId().toString();
                                    // 服务器端同步修改
                                    activity.params.maps = com.bumptech.glide.e_2.q();
                                    activity.params.maps.put("id", id);
                                    final LoadingDialog dialog = new LoadingDialog(activity);
                                    dialog.show();
                                    // 加入网络请求
                                    NetworkClient.getInstance().requestAsync("URL_MENU_MY_DEL", activity.params.maps, com.bumptech.glide.e_2.p(),
                                            new MenuEditCallback(activity, dialog, 1));
                                    break;
                                }
                            }

                        } else if ("2".equals(menuType)) {
                            for (MenuInfo.CbMenuInfoListBean item : activity.myMenus) {
                                if (menuId.equals(item.getMenuId().toString())) {
                                    // A menu already present returns early, skipping both the
                                    // request and the redraw, so the same menuId is never added
                                    // twice.
                                    return;
                                }
                            }
                            MenuInfo.CbMenuInfoListBean menuItem = new MenuInfo.CbMenuInfoListBean();
                            // id and menuId both come from the tag; for example, tag "17" gives 17
                            // for each, and a non-numeric tag makes new BigDecimal throw
                            // NumberFormatException.
                            menuItem.setId(new BigDecimal(menuId));
                            menuItem.setMenuId(new BigDecimal(menuId));
                            menuItem.setMenuName(menuName);
                            menuItem.setMenuUrl(menuUrl);
                            menuItem.setMenuIconurl(menuIconurl);
                            activity.myMenus.add(menuItem);
                            // 服务器端同步修改
                            activity.params.maps = com.bumptech.glide.e_2.q();
                            activity.params.maps.put("menuId", menuId);
                            final LoadingDialog dialog = new LoadingDialog(activity);
                            dialog.show();
                            // 加入网络请求
                            NetworkClient.getInstance().requestAsync("URL_MENU_MY_ADD", activity.params.maps, com.bumptech.glide.e_2.p(),
                                    new MenuEditCallback(activity, dialog, 0));
                        }
                        // Redrawn from the local list right after the request is sent, so the
                        // screen shows the change before the server answers.
                        activity.showMyMenus(activity.myMenus);

                    } else {
                        new z_2(activity, menuName, menuUrl).a();
                    }
                    break;
                }

            default:
                {
                    WorkTopFragment fragment = (WorkTopFragment) target;
                    TextView txtMenuName = view.findViewById(R.id.text);
                    final String menuName = txtMenuName.getText().toString();
                    final String menuUrl = txtMenuName.getTag().toString();
                    // The fragment's menu list and its common menus are passed on as JSON,
                    // serialized with the fragment's own Gson.
                    String menuListJson = fragment.gson.toJson(fragment.menuList);
                    String commonMenusJson = fragment.gson.toJson(fragment.commonMenus);
                    new z_2(fragment, menuName, menuUrl, menuListJson, commonMenusJson).a();
                    break;
                }
        }
    }

    /**
     * target must be the type that kind's case casts it to.
     */
    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
