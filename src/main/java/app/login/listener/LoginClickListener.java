/*
 * Click handler for the login screen, where action picks the button. Action 0 validates and
 * submits, 1 leaves, 2 clears both fields, and any other value clears only the password.
 * Submission checks the username, then the password, then the agreement checkbox. It stops at the
 * first failure with a toast and the activity's error animation, and only after all three pass
 * hands entryType and the two untrimmed texts to LoginManager.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.android.cloud.login.LoginActivity;

import app.ui.LoginManager;
import util.ToastUtil;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        switch (action) {
            case 0: {
                LoginActivity activity = this.activity;
                // 读取静态字段以确保类已初始化
                int i = LoginActivity.initFlag;
                activity.hideKeyboard();
                // flag becomes true only when every check passes. TextUtils.isEmpty treats text of
                // only spaces as non-empty, so such input passes these checks.
                boolean flag = false;
                if (TextUtils.isEmpty(activity.binding.usernameInput.getText().toString())) {
                    ToastUtil.show("用户名不能为空");
                    activity.binding.usernameInput.startAnimation(activity.errorAnimation);
                } else if (TextUtils.isEmpty(activity.binding.passwordInput.getText().toString())) {
                    ToastUtil.show("密码不能为空");
                    activity.binding.passwordInput.startAnimation(activity.errorAnimation);
                } else if (!((CheckBox) activity.binding.agreementCheck).isChecked()) {
                    ((CheckBox) activity.binding.agreementCheck).startAnimation(activity.errorAnimation);
                    ToastUtil.show("请勾选用户协议");
                } else {
                    flag = true;
                }
                if (flag) {
                    LoginManager.getInstance(activity).login(activity.entryType, activity.binding.usernameInput.getText().toString(), activity.binding.passwordInput.getText().toString());
                    return;
                }
                return;
            }
            case 1: {
                LoginActivity activity = this.activity;
                // Entry type 10 ends the whole process with System.exit(0); every other entry type
                // just finishes this activity.
                if (10 == activity.entryType) {
                    System.exit(0);
                    return;
                }
                activity.finish();
                return;
            }
            case 2: {
                LoginActivity activity = this.activity;
                activity.binding.usernameInput.setText("");
                activity.binding.passwordInput.setText("");
                // Clearing both fields only changes the text; the checkbox state and the clear
                // buttons are left to the other listeners.
                return;
            }
            default: {
                LoginActivity activity = this.activity;
                activity.binding.passwordInput.setText("");
                return;
            }
        }
    }
}
