package com.android.cloud.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.e3_2;

import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkClient;
import dialog.LoadingDialog;

/**
 * 通讯录 (org parts and their users): the tabs on top are the parts opened so far (the unit
 * first), under them the open part's sub-parts and its users, a page at a time. A tap on a part
 * opens it, on a tab goes back to it; Enter in the search box searches the open part's users by
 * name. A tap on a user row opens UserInfoPageActivity through userInfoLauncher
 * (ItemClickDispatcher kind 0).
 */
public class AddressInfoActivity extends AppCompatActivity {
    public final ActivityResultLauncher<Intent> userInfoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
    public final Gson gson = new Gson();
    public e3_2 binding;
    /** The part id of each open tab by its position; the last one is the open part. */
    public HashMap<Integer, String> levelIds = new HashMap<>();
    public List userList = new ArrayList<>();
    public int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_info);
        EditText search = findViewById(R.id.et_search);
        binding = new e3_2(findViewById(android.R.id.content), findViewById(R.id.ll_part_tabs), findViewById(R.id.hsv_part_tabs),
                findViewById(R.id.ll_parts), findViewById(R.id.lv_users), new b0_2(search, findViewById(R.id.ll_search_box)));
        TopView topView = new TopView(findViewById(R.id.titlebar));
        topView.getTxtTitle().setText("通讯录");
        topView.getIVBack().setOnClickListener(v -> finish());
        search.setOnKeyListener(new SearchKeyListener(this));
        String unit = c_2.y().tenantName;
        addPartTab(-1, "0", unit.isEmpty() ? "组织架构" : unit);
        loadPart("0");
    }

    /** Adds a tab for a part (tabId -1), or goes back to the tab at tabId, closing those after it. */
    public void addPartTab(int tabId, String partId, String partName) {
        LinearLayout tabs = (LinearLayout) binding.c;
        if (tabId >= 0) {
            while (tabs.getChildCount() > tabId + 1) {
                tabs.removeViewAt(tabs.getChildCount() - 1);
                levelIds.remove(levelIds.size() - 1);
            }
            return;
        }
        TextView tab = new TextView(this);
        tab.setId(levelIds.size());
        tab.setTag(partId);
        tab.setText(partName);
        tab.setPadding(24, 16, 24, 16);
        tab.setOnClickListener(new TextViewClickListener(this, tab));
        levelIds.put(levelIds.size(), partId);
        tabs.addView(tab);
    }

    /** Shows a part: its sub-parts and the first page of its users. */
    public void loadPart(String partId) {
        pageNum = 1;
        userList = new ArrayList<>();
        Map<String, String> params = e_2.q();
        params.put("pid", partId);
        LoadingDialog loader = new LoadingDialog(this);
        loader.show();
        NetworkClient.getInstance().requestAsync("URL_DEPT_TREE", params, e_2.p(), new AddressInfoCallback(this, loader, 0));
        searchUsers(partId, "");
    }

    /** Asks for page pageNum of the part's users whose names hold userName (all for ""). */
    public void searchUsers(String partId, String userName) {
        Map<String, String> params = e_2.q();
        params.put("deptId", partId);
        params.put("userName", userName);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        LoadingDialog loader = new LoadingDialog(this);
        loader.show();
        NetworkClient.getInstance().requestAsync("URL_DEPT_USERS", params, e_2.p(), new AddressInfoCallback(this, loader, 1));
    }
}
