package com.android.cloud.worktop;

import app.network.ResponseCallback;

import dialog.LoadingDialog;
import util.ToastUtil;

/**
 * The server's answer to a common menu removed (type 1, URL_MENU_MY_DEL) or added (type 0,
 * URL_MENU_MY_ADD) on WorkTopEditActivity: closes the dialog; on success the result 101 tells the
 * work page to reload its common menus.
 */
public final class MenuEditCallback implements ResponseCallback {
    public final WorkTopEditActivity activity;
    public final LoadingDialog dialog;
    public final int type;

    public MenuEditCallback(WorkTopEditActivity activity, LoadingDialog dialog, int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onSuccess(String data) {
        dialog.dismiss();
        activity.setResult(101);
        ToastUtil.show(type == 1 ? "删除成功" : "添加成功");
    }

    @Override
    public void onFailure(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }
}
