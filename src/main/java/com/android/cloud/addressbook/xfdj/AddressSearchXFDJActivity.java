package com.android.cloud.addressbook.xfdj;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.addressbook.model.trxf.SearchType;
import com.android.cloud.addressbook.model.trxf.UserInfo;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import app.addressbook.AddressBookAdapter;
import app.network.NetworkClient;

/**
 * 联系人搜索页 (opened by the address book's search icon): the search key (Enter) asks the
 * contact service for a mobile number when only digits are given, else for a name; the contacts
 * found are listed by first letter (AddressSearchCallback), and a tap opens the contact's page.
 */
public class AddressSearchXFDJActivity extends AppCompatActivity {
    public final Gson gson = new Gson();
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_search_xfdj);
        TopView topView = new TopView(findViewById(R.id.titlebar));
        topView.getTxtTitle().setText("搜索");
        topView.getIVBack().setOnClickListener(v -> finish());
        list = findViewById(R.id.rv_contacts);
        list.setLayoutManager(new LinearLayoutManager(this));
        EditText search = findViewById(R.id.et_search);
        search.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString().trim());
            return true;
        });
    }

    public void search(String value) {
        Map<String, String> params = e_2.q();
        params.put("search_type", value.matches("\\d+") ? SearchType.phone : SearchType.userName);
        params.put("search_value", value);
        params.put("org_id", "");
        params.put("current_user_id", c_2.y().userId);
        NetworkClient.getInstance().requestDataAsync("URL_CONTACT_INFO", params, e_2.p(), new AddressSearchCallback(this));
    }

    public void showContacts(List<UserInfo.ListBean> contacts) {
        list.setAdapter(new AddressBookAdapter(this, contacts));
    }
}
