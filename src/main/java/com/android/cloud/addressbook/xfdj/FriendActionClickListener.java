/*
 * Handles the contact detail page's buttons. Action 0 closes the activity, 1 asks changeFriendShip
 * to add a friend by passing the key string "URL_ADD_FRIEND_SHIP", and any other value passes the
 * delete key.
 */
package com.android.cloud.addressbook.xfdj;

import android.view.View;

/**
 * 联系人详情页返回、添加好友、删除好友点击事件
 */
public final class FriendActionClickListener implements View.OnClickListener {
    public final int action;
    public final AddressUserInfoXfdjActivity activity;

    public FriendActionClickListener(AddressUserInfoXfdjActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The key is passed as a literal string, so it must match exactly the name that
                // changeFriendShip expects.
                activity.changeFriendShip("URL_ADD_FRIEND_SHIP");
                break;
            default:
                activity.changeFriendShip("URL_DELETE_FRIEND_SHIP");
                break;
        }
    }
}
