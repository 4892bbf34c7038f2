package com.android.cloud.addressbook.xfdj;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.addressbook.AddressInfoActivity;
import com.android.cloud.addressbook.model.trxf.UsualContact;
import com.android.cloud.addressbook.xfdj.view.SideBar;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;

import app.addressbook.UsualContactAdapter;
import app.network.NetworkClient;
import app.network.ResponseCallback;
import util.ToastUtil;

/**
 * 通讯录页 (opened by the address book's title-bar button and by the web bridge by name): the
 * search entry, the org browser and the own departments' contacts on top, under them the usual
 * contacts by first letter, with the side bar's letters to jump to. A contact's page is opened
 * through userInfoLauncher, and the list is asked for again when it closes.
 */
public class AddressBookXFDJActivity extends AppCompatActivity implements ResponseCallback {
    public final ActivityResultLauncher<Intent> userInfoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> loadContacts());
    public final Gson gson = new Gson();
    public Binding binding;
    public UsualContactAdapter adapter;

    /** The views that the side bar drives. */
    public static final class Binding {
        public final RecyclerView recyclerView;

        public Binding(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_xfdj);
        TopView topView = new TopView(findViewById(R.id.titlebar));
        topView.getTxtTitle().setText("通讯录");
        topView.getIVBack().setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> startActivity(new Intent(this, AddressSearchXFDJActivity.class)));
        findViewById(R.id.tv_org).setOnClickListener(v -> startActivity(new Intent(this, AddressInfoActivity.class)));
        findViewById(R.id.tv_dept_contacts).setOnClickListener(v -> startActivity(new Intent(this, AddressContactVoActivity.class)));
        binding = new Binding(findViewById(R.id.rv_contacts));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SideBar sideBar = findViewById(R.id.sidebar);
        sideBar.setTextView(findViewById(R.id.tv_letter_hint));
        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
        loadContacts();
    }

    public void loadContacts() {
        NetworkClient.getInstance().requestAsync("URL_USUAL_CONTACT", e_2.q(), e_2.p(), this);
    }

    @Override
    public void onSuccess(String data) {
        adapter = new UsualContactAdapter(this, gson.fromJson(data, UsualContact.class).getList());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.show(errorMsg);
    }
}
