package com.android.cloud.addressbook;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.cloud.addressbook.model.DeptInfo;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.basemodel.users.UserInfo;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.e_2;
import com.valvirex.util.JsonUtil;

import java.util.Map;

import app.network.NetworkClient;
import app.network.ResponseCallback;

/**
 * A user's info page (opened with "userId" from the address book, which asks the server for the
 * user, or with "user", the JSON of the settings' own user): name, departments, phone and email;
 * a tap on the phone calls it (ContactClickListener kind 0), on the email writes to it (kind 1).
 */
public class UserInfoPageActivity extends AppCompatActivity implements ResponseCallback {
    public UserInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_page);
        TopView topView = new TopView(findViewById(R.id.titlebar));
        topView.getTxtTitle().setText("个人信息");
        topView.getIVBack().setOnClickListener(new FinishClickListener(this));
        String user = getIntent().getStringExtra("user");
        if (user != null) {
            onSuccess(JsonUtil.fromJson(user, String.class));
        } else {
            Map<String, String> params = e_2.q();
            params.put("id", getIntent().getStringExtra("userId"));
            NetworkClient.getInstance().requestAsync("URL_getUser", params, e_2.p(), this);
        }
    }

    @Override
    public void onSuccess(String data) {
        info = JsonUtil.toObject(data, UserInfo.class);
        ((TextView) findViewById(R.id.tv_user_name)).setText(info.getUserName());
        StringBuilder depts = new StringBuilder();
        if (info.getDeptList() != null) {
            for (DeptInfo dept : info.getDeptList()) {
                depts.append(depts.length() > 0 ? " / " : "").append(dept.getDeptName());
            }
        }
        ((TextView) findViewById(R.id.tv_user_dept)).setText(depts);
        TextView mobile = findViewById(R.id.tv_user_mobile);
        mobile.setText(info.getUserMobile());
        mobile.setOnClickListener(new ContactClickListener(this, info, 0));
        TextView email = findViewById(R.id.tv_user_email);
        email.setText(info.getUserEmail());
        email.setOnClickListener(new ContactClickListener(this, info, 1));
    }

    /** The user can't be had: says why, and its button closes the page. */
    @Override
    public void onFailure(String errorMsg) {
        new AlertDialog.Builder(this).setMessage(errorMsg).setCancelable(false)
                .setPositiveButton("确定", new DialogClickDispatcher(0, this)).show();
    }
}
