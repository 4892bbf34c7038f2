/*
 * Message model built on BaseMessage with type code 0 that carries a URL, an int media value and a
 * prop string, and renders them as JSON through toJson. The three-argument constructor calls the
 * no-argument one first, so the type code is set before the fields are assigned.
 */
package com.valvirex.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteBoardOpMessage extends BaseMessage {
    private String url;
    private int media;
    private String prop;

    public WhiteBoardOpMessage() {
        super(0);
    }

    public WhiteBoardOpMessage(String url, int media, String prop) {
        this();
        this.url = url;
        this.media = media;
        this.prop = prop;
    }

    public String toJson() {
        JSONObject jsonObjectRoot = new JSONObject();
        try {
            jsonObjectRoot.put("type", getType());
            // A null URL is written as an explicit JSON null, so the url key is always present,
            // and media and prop are then left out. For example, a null url gives only type and
            // url:null, while url "u" with media 2 gives type, url "u", media 2 and prop. prop
            // itself is dropped when null, because put removes the key for a null value.
            if (getUrl() == null) {
                jsonObjectRoot.put("url", JSONObject.NULL);
            } else {
                jsonObjectRoot.put("url", getUrl());
            }
            if (getUrl() != null) {
                jsonObjectRoot.put("media", media);
                jsonObjectRoot.put("prop", prop);
            }
            return jsonObjectRoot.toString();
        } catch (JSONException e) {
            // Returns null on JSONException instead of a partial string, so callers must check the
            // result.
            return null;
        }
    }

    public int getMedia() {
        return media;
    }

    public String getProp() {
        return prop;
    }

    public String getUrl() {
        return url;
    }

    public void setMedia(int media) {
        this.media = media;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
