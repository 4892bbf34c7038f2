/*
 * Click handler for the username login page, where action picks the control. Action 0 closes the
 * activity, 1 opens the privacy page through ActivityRouter, and any other value validates and
 * submits. Submission requires the agreement checkbox first, then a non-blank username, then a
 * non-blank password, all after trimming. Each failure marks the offending control in red and
 * plays the error animation. Only when all checks pass does it call LoginManager with entryType
 * and the trimmed texts.
 */
package app.login.listener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.android.cloud.login.LoginActivity;

import app.ui.LoginManager;
import router.ActivityRouter;

/** * 用户名登录页的点击处理 */
public final class UserNameLoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public UserNameLoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        switch (action) {
            case 0: {
                LoginActivity activity = this.activity;
                // 读取静态字段以确保类已初始化
                int i = LoginActivity.initFlag;
                activity.finish();
                return;
            }
            case 1: {
                LoginActivity activity = this.activity;
                int i = LoginActivity.initFlag;
                activity.getClass();
                // The Bundle carries the page name under "url" as the router's extras, and target
                // names the screen to start by its class name string.
                Bundle bundle = new Bundle();
                bundle.putString("url", "Privacy_Html.html");
                ActivityRouter router = ActivityRouter.with(activity);
                router.target = "com.android.cloud.webviewkt.WebView";
                router.extras = bundle;
                router.start();
                return;
            }
            default: {
                LoginActivity activity = this.activity;

                if (!((CheckBox) activity.binding.agreementCheck).isChecked()) {
                    ((CheckBox) activity.binding.agreementCheck).setTextColor(Color.RED);
                    activity.binding.agreementLayout.startAnimation(activity.errorAnimation);
                    return;
                }
                ((CheckBox) activity.binding.agreementCheck).setTextColor(Color.parseColor("#333333"));

                // Because of trimming, input of only spaces counts as empty below, unlike in
                // LoginClickListener, and the trimmed values are what get sent.
                String username = activity.binding.usernameInput.getText().toString().trim();
                String password = activity.binding.passwordInput.getText().toString().trim();

                // An empty username stops here before the password is checked, so at most one
                // field is flagged per click.
                if (username == null || username.length() <= 0) {
                    activity.binding.usernameInput.setHintTextColor(Color.RED);
                    activity.binding.usernameInput.startAnimation(activity.errorAnimation);
                    activity.hideKeyboard();
                    return;
                }

                if (password == null || password.length() <= 0) {
                    activity.binding.passwordInput.startAnimation(activity.errorAnimation);
                    activity.binding.passwordInput.setHintTextColor(Color.RED);
                    activity.hideKeyboard();
                    return;
                }

                LoginManager.getInstance(activity).login(activity.entryType, username, password);
                return;
            }
        }
    }
}
