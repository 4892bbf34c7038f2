/*
 * Builds the login form from LoginBinding and wires each input and button to shared listener
 * classes, told apart by an index, and may then log in at once. The username field is filled from
 * the BaseBO of c_2.y(). When entryType is not 401 and that object has isLogin "1" and a token,
 * LoginManager logs in with its account and password under type -100.
 */
package com.android.cloud.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.LoginBinding;
import app.login.listener.LoginClickListener;
import app.login.listener.LoginFocusListener;
import app.login.listener.LoginTextWatcher;
import app.login.listener.UserNameLoginClickListener;
import app.ui.LoginButtonWatcher;
import app.ui.LoginManager;
import app.ui.PasswordToggleListener;

import com.android.cloud.basemodel.base.BaseBO;
import com.android.yq.cloudtf.R;

/**
 * Login screen (the launcher). Extra "type": 401 when the session has expired or the user logged
 * out; any other value lets a saved session log in again by itself (type -100). After a login the
 * type goes to LoginManager, so -1 only closes this screen instead of opening Main.
 */
public class LoginActivity extends AppCompatActivity {
    public static int initFlag;
    public LoginBinding binding;
    public Animation errorAnimation;
    public int entryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Loaded once and kept in a field, so it exists before any listener is attached.
        errorAnimation = AnimationUtils.loadAnimation(this, R.anim.login_shake);
        // A missing extra reads as 0, which is not 401 and so still allows the automatic login
        // below.
        entryType = getIntent().getIntExtra("type", 0);

        binding.loginButton.setOnClickListener(new LoginClickListener(this, 0));
        binding.closeButton.setOnClickListener(new LoginClickListener(this, 1));
        binding.clearUsername.setOnClickListener(new LoginClickListener(this, 2));
        binding.clearPassword.setOnClickListener(new LoginClickListener(this, 3));
        binding.agreementLayout.setOnClickListener(new UserNameLoginClickListener(this, 1));
        binding.usernameInput.addTextChangedListener(new LoginTextWatcher(this, 0));
        binding.passwordInput.addTextChangedListener(new LoginTextWatcher(this, 1));
        // Each field gets two watchers; its LoginButtonWatcher is handed the other field and the
        // login button, so both fields feed the same button.
        binding.usernameInput.addTextChangedListener(new LoginButtonWatcher(this, binding.passwordInput, binding.loginButton, 0));
        binding.passwordInput.addTextChangedListener(new LoginButtonWatcher(this, binding.usernameInput, binding.loginButton, 0));
        binding.usernameInput.setOnFocusChangeListener(new LoginFocusListener(this, 0));
        binding.passwordInput.setOnFocusChangeListener(new LoginFocusListener(this, 1));
        ImageView eye = findViewById(R.id.iv_password_eye);
        eye.setOnClickListener(new PasswordToggleListener(binding.passwordInput, eye, 0));

        BaseBO saved = com.bumptech.glide.c_2.y();
        binding.usernameInput.setText(saved.account);
        // Example: type 0 with isLogin "1" and token "abc" logs in with -100; type 401 or an empty
        // token skips it and leaves the filled username. "1".equals and TextUtils.isEmpty also
        // treat null fields as no session.
        if (entryType != 401 && "1".equals(saved.isLogin) && !TextUtils.isEmpty(saved.token)) {
            LoginManager.getInstance(this).login(-100, saved.account, saved.password);
        }
    }

    public void hideKeyboard() {
        // hideSoftInputFromWindow needs a window token; with no focused view there is none, so
        // nothing is done.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
