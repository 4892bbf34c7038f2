/*
 * Parses a contact-search response into UserInfo, tags each entry with the uppercased first
 * character of f_2.D applied to its user name, sorts by that letter, and hands the list to the
 * activity.
 */
package com.android.cloud.addressbook.xfdj;

import android.util.Log;

import com.android.cloud.addressbook.model.trxf.UserInfo;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.network.ResponseCallback;

/**
 * 解析联系人搜索结果，按首字母排序后交给界面显示
 */
public final class AddressSearchCallback implements ResponseCallback {

    public final AddressSearchXFDJActivity activity;

    public AddressSearchCallback(AddressSearchXFDJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        UserInfo user_info = activity.gson.fromJson(message, UserInfo.class);
        List<UserInfo.ListBean> list = user_info.getList();
        // The list must not be null, and each name must give a non-empty result from D, otherwise
        // substring(0, 1) throws.
        for (int j = 0; j < user_info.getList().size(); j++) {
            String pinyin = com.bumptech.glide.f_2.D(list.get(j).getUser_name()).substring(0, 1).toUpperCase(Locale.getDefault());
            list.get(j).setFirstLetter(pinyin);
        }
        // List.sort is stable, so contacts with the same letter keep their response order. A null
        // letter would throw inside the comparator.
        list.sort(Comparator.comparing(it -> it.getFirstLetter()));
        activity.showContacts(list);
    }

    @Override
    public void onFailure(String message) {
        // A failure is only logged. The activity gets no callback, so the list it shows stays as
        // it was.
        Log.i("TAG", "error: " + message);
    }
}
