package com.android.cloud.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.tabs.BottomTabAdapter;

import com.android.cloud.main.model.MobileSet;
import com.android.yq.cloudtf.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen after login: bottom tabs over a pager of the work, address-book,
 * public-account and settings pages. Tabs other than the first need a login.
 */
public class Main extends AppCompatActivity {
    /**
     * Page fragment of each tab type ("0" to "3"), made by class name. The address book's
     * AddressBookXFDJFragment holds no view: PublicAccountFragment draws its page.
     */
    public static final String[] PAGES = {
            "com.android.cloud.worktop.WorkTopFragment",
            "com.android.cloud.addressbook.PublicAccountFragment",
            "com.android.cloud.addressbook.PublicAccountFragment",
            "com.android.cloud.setting.SettingFragment"};
    public List<MobileSet> tabs;
    public BottomTabAdapter adapter;
    public TabLayout tabLayout;
    public ViewPager2 pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new ArrayList<>();
        tabs.add(new MobileSet(getString(R.string.tab_work), "0", "layui-icon-home"));
        tabs.add(new MobileSet(getString(R.string.tab_address_book), "1", "layui-icon-user"));
        tabs.add(new MobileSet(getString(R.string.tab_public_account), "2", "layui-icon-app"));
        tabs.add(new MobileSet(getString(R.string.tab_my), "3", "layui-icon-set"));
        pager = findViewById(R.id.main_pager);
        tabLayout = findViewById(R.id.main_tabs);
        adapter = new BottomTabAdapter(this, tabs, 0);
        pager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, pager, (tab, position) ->
                tab.setCustomView(adapter.createTabView(position, pager.getCurrentItem()))).attach();
        adapter.setupTabListener(tabLayout);
    }
}
