package com.android.cloud.basemodel.tree;

/**
 * One org part as the server lists it: its id and its name (text).
 */
public class Tree {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
