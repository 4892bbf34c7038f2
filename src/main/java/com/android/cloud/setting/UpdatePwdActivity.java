/*
 * Builds the change-password form. onCreate gathers the three password fields, their three eye
 * toggles and the tip text into a Views holder. It then gives back, cancel, submit and the three
 * toggles one UpdatePwdClickListener each, with indices 0 to 5. The listeners get this activity,
 * which offers buttonPanel and beforeRequest.
 */
package com.android.cloud.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import base.UpdatePwdActivityRef;

import com.android.cloud.basemodel.base.BaseBO;
import com.android.yq.cloudtf.R;

/**
 * Change-password screen: old, new and confirm fields with show/hide toggles; the rules and the
 * request are in UpdatePwdClickListener, the reply in ForgetPwdResponseCallback.
 */
public class UpdatePwdActivity extends AppCompatActivity implements UpdatePwdActivityRef {
    /**
     * Set in onCreate before any listener is attached, so the holder is filled before a click can
     * arrive.
     */
    public Views buttonPanel;
    public BaseBO request;

    /** The views the listeners read. */
    public static final class Views {
        public View oldPwdEdit;
        public View newPwdEdit;
        public View confirmPwdEdit;
        public View oldPwdToggle;
        public View newPwdToggle;
        public View confirmPwdToggle;
        public View tipText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        // findViewById returns null for an id that is not in activity_update_pwd, so the layout
        // must contain all seven ids.
        buttonPanel = new Views();
        buttonPanel.oldPwdEdit = findViewById(R.id.et_old_pwd);
        buttonPanel.newPwdEdit = findViewById(R.id.et_new_pwd);
        buttonPanel.confirmPwdEdit = findViewById(R.id.et_confirm_pwd);
        buttonPanel.oldPwdToggle = findViewById(R.id.iv_old_pwd_eye);
        buttonPanel.newPwdToggle = findViewById(R.id.iv_new_pwd_eye);
        buttonPanel.confirmPwdToggle = findViewById(R.id.iv_confirm_pwd_eye);
        buttonPanel.tipText = findViewById(R.id.tv_pwd_tip);
        findViewById(R.id.iv_back_pwd).setOnClickListener(new UpdatePwdClickListener(this, 0));
        findViewById(R.id.btn_cancel_pwd).setOnClickListener(new UpdatePwdClickListener(this, 1));
        findViewById(R.id.btn_submit_pwd).setOnClickListener(new UpdatePwdClickListener(this, 2));
        // Toggles use indices 3, 4 and 5, in the same order as the old, new and confirm fields.
        buttonPanel.oldPwdToggle.setOnClickListener(new UpdatePwdClickListener(this, 3));
        buttonPanel.newPwdToggle.setOnClickListener(new UpdatePwdClickListener(this, 4));
        buttonPanel.confirmPwdToggle.setOnClickListener(new UpdatePwdClickListener(this, 5));
    }

    /** Hides the keyboard before the request goes out. */
    public void beforeRequest() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
