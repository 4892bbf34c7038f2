/*
 * Sets up the forgot-password screen: onCreate shows the layout and keeps the BaseBO from c_2.y()
 * in the public field request before the get-code button gets its ForgetPwdClickListener (index
 * 0), so the field is already set when the first click can arrive.
 */
package com.android.cloud.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.login.listener.ForgetPwdClickListener;
import base.UpdatePwdActivityRef;

import com.android.cloud.basemodel.base.BaseBO;
import com.android.yq.cloudtf.R;

/**
 * Forgot-password screen: asks the server for a password-change code for the saved account.
 */
public class ForgetPassWordActivity extends AppCompatActivity implements UpdatePwdActivityRef {
    public static int initFlag;
    public BaseBO request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        request = com.bumptech.glide.c_2.y();
        findViewById(R.id.btn_get_code).setOnClickListener(new ForgetPwdClickListener(this, 0));
    }
}
