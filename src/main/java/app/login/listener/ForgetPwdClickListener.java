/*
 * Click handler for the forgot-password screen. Action 0 shows a LoadingDialog, puts the account
 * under "username" in the activity's request map, and sends that map asynchronously under the
 * URL_UPDATE_PWD_CODE key with a ForgetPwdResponseCallback that dismisses the dialog on success or
 * failure. Any other action only reads the activity's static initFlag.
 */
package app.login.listener;

import android.view.View;

import com.android.cloud.login.ForgetPassWordActivity;

import app.network.NetworkClient;
import dialog.LoadingDialog;

public final class ForgetPwdClickListener implements View.OnClickListener {
    public final int action;
    public final ForgetPassWordActivity activity;

    public ForgetPwdClickListener(ForgetPassWordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        switch (action) {
            case 0: {
                ForgetPassWordActivity activity = this.activity;
                // 读取静态字段以确保类已初始化
                int i = ForgetPassWordActivity.initFlag;
                activity.getClass();
                // The dialog is created before the request and handed to the callback, which is
                // then responsible for dismissing it.
                LoadingDialog progressDialog = new LoadingDialog(activity);
                progressDialog.show();
                // The map field is reassigned from e_2.q() before "username" is added, so the key
                // lands in the map that is sent.
                activity.request.maps = com.bumptech.glide.e_2.q();
                activity.request.maps.put("username", activity.request.account);
                NetworkClient.getInstance().requestAsyncAlt("URL_UPDATE_PWD_CODE", activity.request.maps,
                        com.bumptech.glide.e_2.y(), new ForgetPwdResponseCallback(activity,
                        progressDialog));
                return;
            }
            default: {
                ForgetPassWordActivity activity = this.activity;
                int i = ForgetPassWordActivity.initFlag;
                activity.getClass();
                return;
            }
        }
    }
}
