/*
 * Focus handler that shows a login field's clear button only while that field has focus and holds
 * text. Action 0 handles the username field and its button, and any other value handles the
 * password field. Losing focus, or an empty field, hides the button with GONE, so it takes no
 * space.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.cloud.login.LoginActivity;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final LoginActivity activity;

    public LoginFocusListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (action) {
            case 0: {
                LoginActivity activity = this.activity;
                // Both conditions must hold, e.g. focusing an empty username field keeps its clear
                // button hidden until text is present.
                if (hasFocus && !TextUtils.isEmpty(activity.binding.usernameInput.getText().toString())) {
                    ((ImageView) activity.binding.clearUsername).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) activity.binding.clearUsername).setVisibility(View.GONE);
                }
                return;
            }
            default: {
                LoginActivity activity = this.activity;
                if (hasFocus && !TextUtils.isEmpty(activity.binding.passwordInput.getText().toString())) {
                    activity.binding.clearPassword.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.clearPassword.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
