package com.android.cloud.main.model;

/**
 * One bottom tab: its title, its type ("0" work, "1" address book, "2" public accounts, "3" my
 * settings) and its icon (a URL, a "layui-..." icon name, or a drawable id as text).
 */
public class MobileSet {
    private String mobileTitle;
    private String type;
    private String mobileIconurl;

    public MobileSet(String mobileTitle, String type, String mobileIconurl) {
        this.mobileTitle = mobileTitle;
        this.type = type;
        this.mobileIconurl = mobileIconurl;
    }

    public String getMobileTitle() {
        return mobileTitle;
    }

    public String getType() {
        return type;
    }

    public String getMobileIconurl() {
        return mobileIconurl;
    }
}
