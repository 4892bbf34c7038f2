/*
 * Carries the parameters of one directory search request: which interface to call, who is asking,
 * how many results to return, whether photos are wanted, and a search_type with its search_value.
 * Three fields have defaults: admin_key is empty, max_count is 100 and photo_required is true. The
 * other fields start null. Field names match the keys in the sample above, so keep them aligned
 * with that sample when changing a field.
 */
package com.android.cloud.addressbook.model.trxf;

/**
 * 书中网请求
 */

public class Request_Data {
    /**
     * current_user_id : 2703
     * interface_name : checkAppMobile
     * max_count : 100
     * org_id : 1
     * photo_required : true
     * search_type : ORGID
     * search_value : 1
     */

    private String admin_key = "";
    private String current_user_id;
    private String interface_name;
    /**
     * The setter accepts any int, including zero or negative values; nothing here clamps it.
     */
    private int max_count = 100;
    private String org_id;
    private boolean photo_required = true;
    /**
     * search_type takes one of the SearchType strings and decides how search_value is read. For
     * example, ORGID takes search_value "1" as in the sample, and USERIDS takes several ids joined
     * by commas.
     */
    private String search_type;
    private String search_value;

    public String getAdmin_key() {
        return admin_key;
    }

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public String getInterface_name() {
        return interface_name;
    }

    public int getMax_count() {
        return max_count;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getSearch_type() {
        return search_type;
    }

    public String getSearch_value() {
        return search_value;
    }

    public boolean isPhoto_required() {
        return photo_required;
    }

    public void setAdmin_key(String admin_key) {
        this.admin_key = admin_key;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    public void setInterface_name(String interface_name) {
        this.interface_name = interface_name;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setPhoto_required(boolean photo_required) {
        this.photo_required = photo_required;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public void setSearch_value(String search_value) {
        this.search_value = search_value;
    }
}
