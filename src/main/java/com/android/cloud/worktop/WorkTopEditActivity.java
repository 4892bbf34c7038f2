package com.android.cloud.worktop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.cloud.addressbook.ItemClickDispatcher;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.basemodel.base.BaseBO;
import com.android.cloud.worktop.adapter.WorktopGridAdapter;
import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The work page's menus (opened from the last cell of its grids for request 100, with its menu
 * groups and common menus as JSON under "menuList" and "commonMenus"): the common menus on top,
 * each group's menus below. "编辑" switches editing: then a tap on a common menu removes it and a
 * tap on a group's menu adds it (ItemClickDispatcher kind 2, kept on the server through
 * MenuEditCallback, which sets result 101 so the work page reloads its common menus).
 */
public class WorkTopEditActivity extends AppCompatActivity {
    public boolean isEditing;
    public List<MenuInfo.CbMenuInfoListBean> myMenus;
    public List<MenuInfo> menuList;
    public BaseBO params = c_2.y();
    public LinearLayout myListLayout;
    public LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worktop_edit);
        TopView topView = new TopView(findViewById(R.id.titlebar));
        topView.getTxtTitle().setText("全部应用");
        topView.getIVBack().setOnClickListener(v -> finish());
        Gson gson = new Gson();
        myMenus = gson.fromJson(getIntent().getStringExtra("commonMenus"), new TypeToken<List<MenuInfo.CbMenuInfoListBean>>() {}.getType());
        menuList = gson.fromJson(getIntent().getStringExtra("menuList"), new TypeToken<List<MenuInfo>>() {}.getType());
        if (myMenus == null) myMenus = new ArrayList<>();
        if (menuList == null) menuList = new ArrayList<>();
        myListLayout = findViewById(R.id.LL_Mylist);
        listLayout = findViewById(R.id.LL_list);
        TextView edit = findViewById(R.id.txt_edit);
        edit.setOnClickListener(v -> {
            isEditing = !isEditing;
            edit.setText(isEditing ? "完成" : "编辑");
            showMyMenus(myMenus);
            showMenuGroups();
        });
        showMyMenus(myMenus);
        showMenuGroups();
    }

    /** Redraws the common menus; while editing each one carries the remove marker (type "1"). */
    public void showMyMenus(List<MenuInfo.CbMenuInfoListBean> menus) {
        myListLayout.removeAllViews();
        myListLayout.addView(grid(menus, 1, null));
    }

    /** Redraws every group under its title; while editing each menu carries the add marker (type "2"). */
    private void showMenuGroups() {
        listLayout.removeAllViews();
        for (MenuInfo group : menuList) {
            listLayout.addView(grid(group.getCbMenuInfoList(), 2, group.getMenuMode()));
        }
    }

    private View grid(List<MenuInfo.CbMenuInfoListBean> menus, int type, String title) {
        View list = LayoutInflater.from(this).inflate(R.layout.worktop_layout_list, null);
        LinearLayout titles = list.findViewById(R.id.LL_Titles);
        if (title == null) {
            titles.setVisibility(View.GONE);
        } else {
            View titleView = LayoutInflater.from(this).inflate(R.layout.worktop_layout_menu_title, titles, false);
            ((TextView) titleView.findViewById(R.id.Txt_MenuMode)).setText(title);
            titles.addView(titleView);
        }
        GridView gridView = list.findViewById(R.id.Gv_Item);
        gridView.setAdapter(new WorktopGridAdapter(menus, type, isEditing ? 1 : 0, true));
        gridView.setOnItemClickListener(new ItemClickDispatcher(2, this));
        return list;
    }
}
