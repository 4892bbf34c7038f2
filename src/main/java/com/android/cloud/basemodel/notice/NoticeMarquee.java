/*
 * Holds a string id and a notice title with plain accessors; neither is checked or defaulted, so
 * both start null.
 */
package com.android.cloud.basemodel.notice;

public class NoticeMarquee   {


    private String id;
    private String noticeTitle;


    public String getId() {
        return id;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }
}
