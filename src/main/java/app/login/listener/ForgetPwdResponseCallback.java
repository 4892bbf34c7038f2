/*
 * Network callback shared by two screens and tagged by switchingId: tag 0 serves the
 * forgot-password request and tag 1 the update-password request. Both tags dismiss the
 * LoadingDialog first on every outcome. On success, tag 0 does nothing more, while tag 1 toasts
 * the returned text and finishes the UpdatePwdActivity. On failure, tag 0 shows an error toast,
 * while tag 1 writes the message into the activity's tip label.
 */
package app.login.listener;

import android.widget.TextView;

import com.android.cloud.login.ForgetPassWordActivity;
import com.android.cloud.setting.UpdatePwdActivity;

import app.network.ResponseCallback;
import app.ui.util.DisplayUtils;
import base.UpdatePwdActivityRef;
import dialog.LoadingDialog;
import util.ToastUtil;

public final class ForgetPwdResponseCallback implements ResponseCallback {
    /**
     * Set by the constructor used: the (dialog, UpdatePwdActivity) order gives 1 and the
     * (ForgetPassWordActivity, dialog) order gives 0. Any value other than 0 takes the
     * UpdatePwdActivity branch.
     */
    public final int switchingId;
    public final UpdatePwdActivityRef activity;
    public final LoadingDialog progressDialog;

    public ForgetPwdResponseCallback(LoadingDialog progressDialog, UpdatePwdActivity activity) {
        this.switchingId = 1;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    public ForgetPwdResponseCallback(ForgetPassWordActivity activity, LoadingDialog progressDialog) {
        this.switchingId = 0;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override public final void onSuccess(String s) {
        switch (switchingId) {
            case 0: {
                progressDialog.dismiss();
                return;
            }
            default: {
                progressDialog.dismiss();
                ToastUtil.show(s);
                // The cast holds because only the tag-1 constructor stores an UpdatePwdActivity in
                // this field.
                UpdatePwdActivity activity = (UpdatePwdActivity) this.activity;
                activity.finish();
                return;
            }
        }
    }

    @Override public final void onFailure(String s) {
        switch (switchingId) {
            case 0: {
                progressDialog.dismiss();
                ToastUtil.showError(s);
                break;
            }
            default: {
                progressDialog.dismiss();
                UpdatePwdActivity activity = (UpdatePwdActivity) this.activity;
                // On failure here the message goes into the tip label instead of a toast, so the
                // views must exist by now.
                DisplayUtils.checkNotNull(activity.buttonPanel);
                ((TextView) activity.buttonPanel.tipText).setText(s);
                break;
            }
        }
    }
}
