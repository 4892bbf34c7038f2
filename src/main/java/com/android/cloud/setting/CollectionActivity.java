/*
 * Parses BaseBO.collects from c_2.y() as a JSON list of CollectionBean into collections, builds
 * the list of titles in the same order and shows it in a ListView. Taps go to ItemClickDispatcher
 * kind 1 with this activity.
 */
package com.android.cloud.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.cloud.addressbook.ItemClickDispatcher;
import com.android.cloud.basemodel.collection.CollectionBean;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the saved session's collected pages (BaseBO.collects) by title; a tap opens the page
 * in the web container (ItemClickDispatcher kind 1, which indexes collections by row).
 */
public class CollectionActivity extends AppCompatActivity {
    /**
     * Starts empty, so with no saved collects the loop below runs zero times and the screen shows
     * an empty list.
     */
    public List<CollectionBean> collections = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        String collects = c_2.y().collects;
        if (!TextUtils.isEmpty(collects)) {
            collections = new Gson().fromJson(collects, new TypeToken<List<CollectionBean>>() {}.getType());
        }
        // Titles keep the order of collections, so row n of the list is collections.get(n).
        List<String> titles = new ArrayList<>();
        for (CollectionBean collection : collections) {
            titles.add(collection.getTitle());
        }
        ListView list = findViewById(R.id.lv_collection);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new ItemClickDispatcher(1, this));
    }
}
