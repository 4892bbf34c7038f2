/*
 * Fills the settings header from the URL_getUser reply. onSuccess keeps the raw JSON in
 * fragment.user, parses it into UserInfo and writes the name, the joined departments, the tenant
 * and the avatar into the fragment's binding. onFailure only shows the error text.
 */
package com.android.cloud.setting;

import android.text.TextUtils;

import app.network.ResponseCallback;

import com.android.cloud.addressbook.model.DeptInfo;
import com.android.cloud.basemodel.users.UserInfo;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import util.ToastUtil;

/**
 * Reply of the settings screen's URL_getUser request: name, departments, tenant and avatar.
 */
public final class CallHolder implements ResponseCallback {
    public final SettingFragment fragment;
    public final int index;

    public CallHolder(SettingFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onSuccess(String data) {
        // The reply can arrive after the fragment's view is gone, and then the binding must not be
        // touched.
        if (fragment.getView() == null) return;
        fragment.user = data;
        UserInfo info = new Gson().fromJson(data, UserInfo.class);
        fragment.binding.tvUserName.setText(info.getUserName());
        StringBuilder depts = new StringBuilder();
        if (info.getDeptList() != null) {
            for (DeptInfo dept : info.getDeptList()) {
                // The separator goes before every name but the first: A and B give "A / B". With
                // no list the label is set empty.
                depts.append(depts.length() > 0 ? " / " : "").append(dept.getDeptName());
            }
        }
        fragment.binding.tvUserDepartment.setText(depts);
        // An empty tenant name or avatar leaves what the layout already shows.
        if (!TextUtils.isEmpty(info.getTenantName())) {
            fragment.binding.tvBusinessName.setText(info.getTenantName());
        }
        if (!TextUtils.isEmpty(info.getUserAvatar())) {
            Glide.with(fragment).load(info.getUserAvatar()).into(fragment.binding.ivUserHead);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
    }
}
