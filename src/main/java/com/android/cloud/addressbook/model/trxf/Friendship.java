/*
 * Holds a group id and a list of FriendListBean entries, each pairing a user id with a bizType
 * string.
 */
package com.android.cloud.addressbook.model.trxf;

import java.util.List;

/**
 * 设置单聊
 */

public class Friendship {
    /**
     * The list is stored and returned by reference and is null until setFriendList is called.
     */
    private List<FriendListBean> friendList;
    private String groupId;

    public List<FriendListBean> getFriendList() {
        return friendList;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setFriendList(List<FriendListBean> friendList) {
        this.friendList = friendList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * One list entry; bizType starts as "0" unless setBizType changes it, while userId stays null
     * until set.
     */
    public static class FriendListBean {
        /**
         * bizType : 0
         * userId :
         */

        private String bizType = "0";
        private String userId;

        public String getBizType() {
            return bizType;
        }

        public String getUserId() {
            return userId;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
