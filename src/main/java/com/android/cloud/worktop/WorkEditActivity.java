package com.android.cloud.worktop;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.worktop.adapter.WorkDeleteGridAdapter;
import com.android.cloud.worktop.adapter.WorkEditRecyclerAdapter;
import com.android.cloud.worktop.model.MenuInfo;
import com.android.cloud.worktop.view.MyGridView;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.network.NetworkClient;
import app.network.ResponseCallback;
import dialog.LoadingDialog;
import util.ToastUtil;

/**
 * Editing the work page's common menus (opened by WorkEditClickListener): the saved common menus on
 * top, every menu group of URL_MENUINLIST below; a tap on a group's menu adds it to or removes it
 * from the saved list (WorkEditItemClickListener). The result is OK, so the work page reloads its
 * common menus on return.
 */
public class WorkEditActivity extends AppCompatActivity {

    public MyGridView commonGrid;
    public RecyclerView menuGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_edit);
        TopView topView = new TopView(findViewById(R.id.titlebar));
        topView.getTxtTitle().setText("编辑应用");
        topView.getIVBack().setOnClickListener(v -> finish());
        commonGrid = findViewById(R.id.gv_common_menu);
        menuGroups = findViewById(R.id.rv_menu_groups);
        menuGroups.setLayoutManager(new LinearLayoutManager(this));
        setResult(RESULT_OK);
        refreshCommonMenu();

        final LoadingDialog loading = new LoadingDialog(this);
        loading.show();
        NetworkClient.getInstance().requestAsync("URL_MENUINLIST", e_2.q(), e_2.p(), new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                loading.dismiss();
                List<MenuInfo> menus = new Gson().fromJson(data, new TypeToken<List<MenuInfo>>() {}.getType());
                menuGroups.setAdapter(new WorkEditRecyclerAdapter(WorkEditActivity.this,
                        menus == null ? new ArrayList<>() : menus, true));
            }

            @Override
            public void onFailure(String errorMsg) {
                loading.dismiss();
                ToastUtil.show(errorMsg);
            }
        });
    }

    /** Shows the saved common menus again (after a tap changed them). */
    public void refreshCommonMenu() {
        String json = (String) e_2.j("", "MY_COMMON_APP_MENU");
        List<MenuInfo.CbMenuInfoListBean> commonMenus = new Gson().fromJson(json, new TypeToken<List<MenuInfo.CbMenuInfoListBean>>() {}.getType());
        commonGrid.setAdapter(new WorkDeleteGridAdapter(this, commonMenus == null ? new ArrayList<>() : commonMenus, true));
        commonGrid.setVisibility(commonMenus == null || commonMenus.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
