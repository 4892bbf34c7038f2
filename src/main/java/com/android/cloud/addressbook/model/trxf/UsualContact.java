/*
 * Holds the usual contacts as Gson fills them by field name: the same fields as a department
 * contact plus the first letter, read through getters only.
 */
package com.android.cloud.addressbook.model.trxf;

import java.util.List;

/**
 * The user's usual contacts (the friends added from a contact's page), sorted by the first
 * letter of their names.
 */
public class UsualContact {
    /**
     * Null when the reply has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userId;
        private String realName;
        private String headImg;
        private String mobile;
        private String email;
        private String orgName;
        /**
         * The letter the contact is grouped under; it comes from the reply and is not worked out
         * here.
         */
        private String firstLetter;

        public String getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getFirstLetter() {
            return firstLetter;
        }
    }
}
