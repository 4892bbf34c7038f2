/*
 * Builds the work-top screen: it checks the inflated layout, sets up the title bar, and sends two
 * menu requests whose responses MenuDataCallback turns into grids. Type 1 (loadMenus) fills the
 * common-menu area myListLayout, and type 0 fills listLayout with titled categories whose grid
 * follows currentIndex. The callback writes menuList and commonMenus back onto this fragment and
 * calls bindGrid, so these fields and binding are state shared by both classes. Result 101 for
 * request 100 reloads the common menus, and a scan result is toasted and, if it passes a check,
 * wrapped in a NinePalaces.
 */
package com.android.cloud.worktop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.z_2;

import com.android.cloud.addressbook.ItemClickDispatcher;
import com.android.cloud.addressbook.IndexedClickListener;
import com.android.cloud.addressbook.xfdj.AddressBookClickListener;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.basemodel.webview.NinePalaces;
import com.android.cloud.worktop.adapter.WorktopGridAdapter;
import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import app.network.NetworkClient;
import base.BaseFragment;
import bindings.WorkTopBinding;
import dialog.LoadingDialog;
import titlebar.TitleBarBinding;
import util.ToastUtil;

import java.util.List;

public class WorkTopFragment extends BaseFragment {


    /**
     * Passed as the first argument of every WorktopGridAdapter this fragment creates.
     */
    public final int columnCount = 9;
    public final int listType = 1; // GridView 列表 类型
    public final int menuType = 2; // GridView 菜单 类型

    public static final int DEFAULT_INDEX = 0;
    /**
     * Chooses the category whose grid MenuDataCallback shows; a fresh fragment starts at the first
     * one.
     */
    public int currentIndex = DEFAULT_INDEX;

    /**
     * Written by MenuDataCallback from the latest response of each type.
     */
    public List<MenuInfo> menuList;
    public List<MenuInfo.CbMenuInfoListBean> commonMenus;

    /**
     * Assigned in onCreateView before either request is sent, so the callbacks find it set.
     */
    public WorkTopBinding binding;
    public TopView topView;

    public WorkTopFragment() {
        // Required empty public constructor
    }


    /**
     * view must contain Gv_Item; clicks always go to ItemClickDispatcher kind 3, whatever
     * detailType is.
     */
    public final void bindGrid(List<MenuInfo.CbMenuInfoListBean> menus, View view, int detailType) {
        GridView itemGridView = (GridView) view.findViewById(R.id.Gv_Item);
        // Each call builds a new adapter, so a later response replaces the grid's contents instead
        // of adding to them.
        itemGridView.setAdapter(new WorktopGridAdapter(columnCount, detailType, menus));
        itemGridView.setOnItemClickListener(new ItemClickDispatcher(3, this));
    }

    /**
     * Shows its own loading dialog and requests the tenant's common menus; MenuDataCallback type 1
     * dismisses that dialog and fills myListLayout. Called from onCreateView and again after the
     * result below.
     */
    public final void loadMenus() {
        LoadingDialog loading = new LoadingDialog(getActivity());
        loading.show();

        // baseBO.maps is reassigned before each request, and only this method adds tenantId to it.
        baseBO.maps = e_2.q();
        baseBO.maps.put("tenantId", baseBO.tenantId);
        NetworkClient.getInstance().requestAsync("URL_MENU_MY_LIST",
                baseBO.maps, e_2.p(), new MenuDataCallback(this, loading, 1));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 answered with 101 reloads only the common menus; the categorized list stays
        // as it is.
        if (requestCode == 100 && resultCode == 101) {
            loadMenus();
        }

        // 扫描二维码/条码回传
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // getStringExtra gives null when SCAN_RESULT is absent, and that null still
                // reaches the toast and the check.
                String content = data.getStringExtra("SCAN_RESULT");
                ToastUtil.show(content);
                // Only content that passes this check becomes a NinePalaces entry, with the
                // scanned text as URL and a fixed label.
                if (e_2.J(content)){
                    NinePalaces ninePalaces = new NinePalaces();
                    ninePalaces.setUrl(content);
                    ninePalaces.setText("网页");
                    z_2 webNavigator = new z_2(5);
                    webNavigator.i(ninePalaces);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.worktop_fragment, container, false);
        // Look up every required child view; a missing one is reported by its resource name
        int id = R.id.EDT_Search;
        // id always holds the ID about to be looked up, so the final exception names the first
        // missing view; for example, if Img_Hot_Thr is absent, id was set to it just before that
        // lookup and the message names Img_Hot_Thr.
        TextView searchText = (TextView) d_2.M(view, R.id.EDT_Search);
        if (searchText != null) {
            id = R.id.Img_Hot_One;
            // The hot images, the marquee, the parent layout and the scroll view are only checked
            // for presence and are not kept.
            if ((ImageView) d_2.M(view, R.id.Img_Hot_One) != null) {
                id = R.id.Img_Hot_Thr;
                if ((ImageView) d_2.M(view, R.id.Img_Hot_Thr) != null) {
                    id = R.id.Img_Hot_Two;
                    if ((ImageView) d_2.M(view, R.id.Img_Hot_Two) != null) {
                        id = R.id.Img_Url;
                        if ((ImageView) d_2.M(view, R.id.Img_Url) != null) {
                            id = R.id.LL_list;
                            LinearLayout listLayout = (LinearLayout) d_2.M(view, R.id.LL_list);
                            if (listLayout != null) {
                                id = R.id.LL_Mylist;
                                LinearLayout myListLayout = (LinearLayout) d_2.M(view, R.id.LL_Mylist);
                                if (myListLayout != null) {
                                    id = R.id.LL_NotiecMarquee;
                                    if ((LinearLayout) d_2.M(view, R.id.LL_NotiecMarquee) != null) {
                                        id = R.id.ll_worktop_parent;
                                        if ((LinearLayout) d_2.M(view, R.id.ll_worktop_parent) != null) {
                                            id = R.id.scroll_layout;
                                            if ((ScrollView) d_2.M(view, R.id.scroll_layout) != null) {
                                                id = R.id.titlebar;
                                                View titleBar = d_2.M(view, R.id.titlebar);
                                                if (titleBar != null) {
                                                    // The title bar binding is created but its return
                                                    // value is not kept.
                                                    TitleBarBinding.bind(titleBar);
                                                    id = R.id.v_hot_strut;
                                                    View hotStrut = d_2.M(view, R.id.v_hot_strut);
                                                    if (hotStrut != null) {
                                                        LinearLayout root = (LinearLayout) view;
                                                        // Only root, searchText, listLayout, myListLayout
                                                        // and hotStrut stay available through binding.
                                                        binding = new WorkTopBinding(root, searchText, listLayout, myListLayout, hotStrut);

                                                        // The title bar reads the work-top title, hides back
                                                        // and shows scan, whose clicks go to
                                                        // IndexedClickListener kind 11 with this fragment.
                                                        topView = new TopView(root);
                                                        topView.getTxtTitle().setText("工作台");
                                                        topView.getIVBack().setVisibility(View.GONE);
                                                        binding.searchText.setOnClickListener(new AddressBookClickListener(14));
                                                        topView.getIvScan().setVisibility(View.VISIBLE);
                                                        topView.getIvScan().setOnClickListener(new IndexedClickListener(11,this));
                                                        // Two requests go out here, each with its own
                                                        // LoadingDialog that only its own callback
                                                        // dismisses: type 1 for the common menus, then type
                                                        // 0 for the categorized menus.
                                                        loadMenus();

                                                        /* 加载 工作台-菜单 数据 */
                                                        final LoadingDialog loading = new LoadingDialog(getActivity());
                                                        loading.show();

                                                        baseBO.maps = e_2.q();
                                                        // The type 0 response rebuilds listLayout and picks
                                                        // the category at currentIndex, which is still 0 on
                                                        // a fresh fragment.
                                                        NetworkClient.getInstance().requestAsync("URL_MENUINLIST", baseBO.maps,
                                                                e_2.p(), new MenuDataCallback(this, loading, 0));

                                                        return binding.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; binding setup and both requests are then skipped.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
