/*
 * Models a user-directory result: a count plus a list of ListBean user entries. Each ListBean
 * holds contact details, the user's current organisation and top organisation, a list of
 * OrgListBean entries for the organisations the user appears in, and an OtherInfoBean with three
 * int flags. Two ListBean fields, firstLetter and isCollection, do not appear in the sample keys
 * and are filled or defaulted on this side. Every method reads or writes exactly one field, so no
 * value here is derived from another.
 */
package com.android.cloud.addressbook.model.trxf;

import java.util.List;

/**
 * 用户资源
 */

public class UserInfo {
    /**
     * count : 1
     * list : [{"access_level":"0","email":"1","friend_permit":0,"is_vip":0,"mobile_phone":"1","office_phone":"1","org_id":"1",
     * "org_list":[{"org_id":"1","org_name":"ASDA","org_path_name":"ASDA","parent_org_id":"0","parent_org_name":"ASDASD",
     * "top_org_id":"1","top_org_name":"ASDADS"}],"org_name":" ! ! ","other_info":{"is_ban":0,"is_party_home":0,"is_vip":0},
     * "photoUrl":"http://203.0.113.18/img/head_icon/qq_icon.jpg","position_name":"1",
     * "top_org_id":"1","top_org_name":"总公司","user_id":"2703","user_name":"李四"}]
     */

    private int count;
    /**
     * count is a separate int and is never computed from list. In the sample both agree, with
     * count 1 and a one-element list, but the setters can leave them different, and list is null
     * until set.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One user entry; its org_id and org_name name a single current organisation, while org_list
     * can hold several organisations with their parents and top organisation.
     */
    public static class ListBean {
        /**
         * access_level : 0
         * email : 1
         * friend_permit : 0
         * is_vip : 0
         * mobile_phone : 1
         * office_phone : 1
         * org_id : 1
         * org_list : [{"org_id":"1","org_name":"ASDA","org_path_name":"ASDA","parent_org_id":"0","parent_org_name":"ASDASD",
         * "top_org_id":"1","top_org_name":"ASDADS"}]
         * org_name :
         * other_info : {"is_ban":0,"is_party_home":0,"is_vip":0}
         * photoUrl : http://203.0.113.18/img/head_icon/qq_icon.jpg
         * position_name : 1
         * top_org_id : 1
         * top_org_name : 总公司
         * user_id : 2703
         * user_name : 李四
         */

        private String access_level;
        private String email;
        /**
         * Stored as a primitive int, so it reads 0 when never set, the same as an explicit 0.
         */
        private int friend_permit;
        /**
         * 是否是企业高级用户
         * 0： 非VIP用户
         * 1： VIP用户
         * -1：用户在其他企业也是vip身份，无法关联手机号。
         */
        private int is_vip;
        private String mobile_phone;
        private String office_phone;
        /**
         * 当前用户所属部门ID
         */
        private String org_id;
        private String org_name;
        private OtherInfoBean other_info;
        /**
         * 用户头像
         */
        private String photoUrl;
        private String position_name;
        private String top_org_id;
        private String top_org_name;
        private String user_id;
        private String user_name;
        /**
         * firstLetter and org_path_name are not among the top-level sample keys above
         * (org_path_name appears only inside org_list), so they stay null unless set.
         */
        private String firstLetter;
        private String org_path_name;
        /**
         * 排序号
         */
        private int order_num;
        /**
         * Each org_list entry carries its own top_org_id and top_org_name next to the ListBean's
         * top_org_id and top_org_name; nothing here checks that they agree.
         */
        private List<OrgListBean> org_list;
        /**
         * 收藏标记，默认 "0"
         */
        private String isCollection = "0";

        public String getAccess_level() {
            return access_level;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public int getFriend_permit() {
            return friend_permit;
        }

        /**
         * The collection flag is text, so compare it with String.equals rather than ==; it reads
         * "0" until setIsCollection changes it.
         */
        public String getIsCollection() {
            return isCollection;
        }

        /**
         * This is_vip is held apart from other_info.is_vip; the two are set separately and can
         * hold different values.
         */
        public int getIs_vip() {
            return is_vip;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getOffice_phone() {
            return office_phone;
        }

        /**
         * order_num is an int here but a String in OrgListBean, so comparing the two needs a
         * conversion, such as Integer.parseInt on the String side.
         */
        public int getOrder_num() {
            return order_num;
        }

        public String getOrg_id() {
            return org_id;
        }

        /**
         * Returns the stored list reference, or null when none was set, so callers iterating it
         * need a null check.
         */
        public List<OrgListBean> getOrg_list() {
            return org_list;
        }

        public String getOrg_name() {
            return org_name;
        }

        public String getOrg_path_name() {
            return org_path_name;
        }

        /**
         * other_info is null until set, so calling getIs_ban on the result needs a null check
         * first.
         */
        public OtherInfoBean getOther_info() {
            return other_info;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getTop_org_id() {
            return top_org_id;
        }

        public String getTop_org_name() {
            return top_org_name;
        }

        /**
         * user_id is a string, for example "2703" in the sample, so compare ids with equals, not
         * ==.
         */
        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAccess_level(String access_level) {
            this.access_level = access_level;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public void setFriend_permit(int friend_permit) {
            this.friend_permit = friend_permit;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public void setOffice_phone(String office_phone) {
            this.office_phone = office_phone;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public void setOrg_list(List<OrgListBean> org_list) {
            this.org_list = org_list;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public void setOrg_path_name(String org_path_name) {
            this.org_path_name = org_path_name;
        }

        public void setOther_info(OtherInfoBean other_info) {
            this.other_info = other_info;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public void setTop_org_id(String top_org_id) {
            this.top_org_id = top_org_id;
        }

        public void setTop_org_name(String top_org_name) {
            this.top_org_name = top_org_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * One organisation the user belongs to, with its parent and top organisation; in the
         * sample, organisation 1 lists top_org_id 1, its own id, and parent_org_id 0.
         */
        public static class OrgListBean {
            /**
             * org_id : 1
             * org_name : ASDA
             * org_path_name : ASDA
             * parent_org_id : 0
             * parent_org_name : ASDASD
             * top_org_id : 1
             * top_org_name : ASDADS
             */

            private String order_num;
            private String org_id;
            private String org_name;
            private String org_path_name;
            private String parent_org_id;
            private String parent_org_name;
            private String top_org_id;
            private String top_org_name;

            /**
             * Unlike ListBean's order number, this order_num is a String and is null when absent,
             * so sorting on it numerically needs parsing and a null case.
             */
            public String getOrder_num() {
                return order_num;
            }

            /**
             * All OrgListBean ids are strings, so "01" and "1" differ under equals.
             */
            public String getOrg_id() {
                return org_id;
            }

            public String getOrg_name() {
                return org_name;
            }

            public String getOrg_path_name() {
                return org_path_name;
            }

            public String getParent_org_id() {
                return parent_org_id;
            }

            public String getParent_org_name() {
                return parent_org_name;
            }

            public String getTop_org_id() {
                return top_org_id;
            }

            public String getTop_org_name() {
                return top_org_name;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public void setOrg_id(String org_id) {
                this.org_id = org_id;
            }

            public void setOrg_name(String org_name) {
                this.org_name = org_name;
            }

            public void setOrg_path_name(String org_path_name) {
                this.org_path_name = org_path_name;
            }

            public void setParent_org_id(String parent_org_id) {
                this.parent_org_id = parent_org_id;
            }

            public void setParent_org_name(String parent_org_name) {
                this.parent_org_name = parent_org_name;
            }

            public void setTop_org_id(String top_org_id) {
                this.top_org_id = top_org_id;
            }

            public void setTop_org_name(String top_org_name) {
                this.top_org_name = top_org_name;
            }
        }

        /**
         * Three flags held as primitive ints, each reading 0 when unset, so an absent flag and a
         * flag of 0 cannot be told apart; is_vip here is separate from ListBean.is_vip.
         */
        public static class OtherInfoBean {
            /**
             * is_ban : 0
             * is_party_home : 0
             * is_vip : 0
             */

            private int is_ban;
            private int is_party_home;
            private int is_vip;

            public int getIs_ban() {
                return is_ban;
            }

            public int getIs_party_home() {
                return is_party_home;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_ban(int is_ban) {
                this.is_ban = is_ban;
            }

            public void setIs_party_home(int is_party_home) {
                this.is_party_home = is_party_home;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }
        }
    }
}
