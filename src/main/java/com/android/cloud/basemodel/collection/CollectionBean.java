package com.android.cloud.basemodel.collection;

/**
 * A saved (collected) web page: its address, title and the date it was saved.
 */
public class CollectionBean {
    private String url;
    private String title;
    private String date;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
