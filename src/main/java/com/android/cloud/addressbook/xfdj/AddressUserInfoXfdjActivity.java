/*
 * Parses the contact's JSON with the bean class that userType picks, since the three lists send
 * different field names, and show fills the views and keeps the id. showFriend sets isFriend and
 * picks which of the add and delete buttons is visible; changeFriendShip sends the id, and
 * onSuccess flips that state and sets RESULT_OK. The back icon and both buttons share one listener
 * class, told apart by its kind.
 */
package com.android.cloud.addressbook.xfdj;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.cloud.addressbook.model.trxf.ContactVo;
import com.android.cloud.addressbook.model.trxf.Friendship;
import com.android.cloud.addressbook.model.trxf.UserInfo;
import com.android.cloud.addressbook.model.trxf.UsualContact;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;

import java.util.Collections;

import app.network.NetworkClient;
import app.network.ResponseCallback;
import util.ToastUtil;

/**
 * A contact's page ("user" is the contact's JSON; "userType" 0 a contact found by the search, 1 a
 * usual contact, 2 a contact of the own departments): name, department, mobile (a tap dials it)
 * and email (a tap writes to it); a usual contact can be deleted from the usual contacts, any
 * other one added to them.
 */
public class AddressUserInfoXfdjActivity extends AppCompatActivity implements ResponseCallback {
    public final Gson gson = new Gson();
    /**
     * The contact's id as show read it; changeFriendShip sends it.
     */
    public String userId;
    /**
     * Whether the delete button is the one shown; it starts from userType alone, not from the
     * server, and flips after each kept change.
     */
    public boolean isFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_user_info_xfdj);
        TopView topView = new TopView(findViewById(R.id.titlebar));
        topView.getTxtTitle().setText("联系人");
        topView.getIVBack().setOnClickListener(new FriendActionClickListener(this, 0));
        findViewById(R.id.tv_add_friend).setOnClickListener(new FriendActionClickListener(this, 1));
        findViewById(R.id.tv_delete_friend).setOnClickListener(new FriendActionClickListener(this, 2));
        // A missing extra gives 0, so any type but 1 or 2 is read as a search result with its
        // snake_case fields.
        int userType = getIntent().getIntExtra("userType", 0);
        String user = getIntent().getStringExtra("user");
        if (userType == 1) {
            UsualContact.ListBean contact = gson.fromJson(user, UsualContact.ListBean.class);
            show(contact.getUserId(), contact.getRealName(), contact.getOrgName(), contact.getMobile(), contact.getEmail());
        } else if (userType == 2) {
            ContactVo.ListBean contact = gson.fromJson(user, ContactVo.ListBean.class);
            show(contact.getUserId(), contact.getRealName(), contact.getOrgName(), contact.getMobile(), contact.getEmail());
        } else {
            UserInfo.ListBean contact = gson.fromJson(user, UserInfo.ListBean.class);
            show(contact.getUser_id(), contact.getUser_name(), contact.getOrg_name(), contact.getMobile_phone(), contact.getEmail());
        }
        // Only a usual contact starts as a friend; a department contact shows the add button even
        // if it is also a usual contact.
        showFriend(userType == 1);
    }

    private void show(String id, String name, String org, String mobile, String email) {
        userId = id;
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_org)).setText(org);
        TextView mobileView = findViewById(R.id.tv_mobile);
        mobileView.setText(mobile);
        // Kind 1 goes with the mobile and 0 with the email; the listener is given the text itself.
        mobileView.setOnClickListener(new ContactActionClickListener(this, mobile, 1));
        TextView emailView = findViewById(R.id.tv_email);
        emailView.setText(email);
        emailView.setOnClickListener(new ContactActionClickListener(this, email, 0));
    }

    private void showFriend(boolean friend) {
        isFriend = friend;
        // GONE, unlike INVISIBLE, frees the hidden button's space.
        findViewById(R.id.tv_add_friend).setVisibility(friend ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_delete_friend).setVisibility(friend ? View.VISIBLE : View.GONE);
    }

    /** Sends the friendship change (URL_ADD_FRIEND_SHIP or URL_DELETE_FRIEND_SHIP) for this contact. */
    public void changeFriendShip(String apiName) {
        // The body is a Friendship whose friend list has one element holding only this contact's
        // id, sent as JSON.
        Friendship.FriendListBean friend = new Friendship.FriendListBean();
        friend.setUserId(userId);
        Friendship friendship = new Friendship();
        friendship.setFriendList(Collections.singletonList(friend));
        NetworkClient.getInstance().requestWithToken("https://server.example", apiName, gson.toJson(friendship),
                e_2.q(), e_2.p(), this);
    }

    /** The change is kept: the buttons turn, and the opening list loads again. */
    @Override
    public void onSuccess(String message) {
        // The reply is read as a JSON string and shown as it is.
        ToastUtil.show(gson.fromJson(message, String.class));
        // onSuccess is not told which change was sent, so it flips the state the shown button
        // stood for.
        showFriend(!isFriend);
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onFailure(String errorMsg) {
        // The server's message is not shown; every failure gets the same fixed text.
        ToastUtil.show("操作失败，请稍后再试");
    }
}
