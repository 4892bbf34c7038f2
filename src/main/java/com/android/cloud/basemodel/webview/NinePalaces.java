package com.android.cloud.basemodel.webview;

/**
 * A page the web container opens: its title text and address, handed on as JSON under "data".
 */
public class NinePalaces {
    private String text;
    private String url;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
