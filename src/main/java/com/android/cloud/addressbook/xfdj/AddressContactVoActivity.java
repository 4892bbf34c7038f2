/*
 * Asks the server once, on create, for the own departments' contacts; onSuccess parses the reply
 * into ContactVo and shows its list through ContactVoAdapter, and onFailure only toasts the
 * message.
 */
package com.android.cloud.addressbook.xfdj;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.addressbook.model.trxf.ContactVo;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;

import app.addressbook.ContactVoAdapter;
import app.network.NetworkClient;
import app.network.ResponseCallback;
import util.ToastUtil;

/**
 * 本部门: the contacts of the user's own departments; a tap opens the contact's page.
 */
public class AddressContactVoActivity extends AppCompatActivity implements ResponseCallback {
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_contact_vo);
        TopView topView = new TopView(findViewById(R.id.titlebar));
        topView.getTxtTitle().setText("本部门");
        topView.getIVBack().setOnClickListener(v -> finish());
        // Found before the request goes out, so the reply's callback has the list to fill.
        list = findViewById(R.id.rv_contacts);
        // A RecyclerView shows no items without a layout manager, so it is set before any adapter.
        list.setLayoutManager(new LinearLayoutManager(this));
        NetworkClient.getInstance().requestAsync("URL_DEPT_CONTACTS", e_2.q(), e_2.p(), this);
    }

    @Override
    public void onSuccess(String data) {
        // Each reply builds a new adapter and replaces the old one.
        list.setAdapter(new ContactVoAdapter(this, new Gson().fromJson(data, ContactVo.class).getList()));
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
    }
}
