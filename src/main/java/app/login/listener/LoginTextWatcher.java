/*
 * Text watcher that keeps the login screen's controls in step with typed text; it reacts only in
 * onTextChanged, and the before and after callbacks are empty. Action 0 toggles the username clear
 * button. Any other action toggles the password clear button and also enables the login button
 * only while the password has text.
 */
package app.login.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.android.cloud.login.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {
    public final int action;
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (action) {
            case 0: {
                LoginActivity activity = this.activity;
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ((ImageView) activity.binding.clearUsername).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) activity.binding.clearUsername).setVisibility(View.GONE);
                }
                return;
            }
            default: {
                LoginActivity activity = this.activity;
                // Here the button follows the text alone, not focus. A null or empty sequence,
                // e.g. after deleting the last password character, hides the clear button and
                // disables login.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    activity.binding.clearPassword.setVisibility(View.VISIBLE);
                    activity.binding.loginButton.setEnabled(true);
                } else {
                    activity.binding.clearPassword.setVisibility(View.GONE);
                    activity.binding.loginButton.setEnabled(false);
                }
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {


    }
}
