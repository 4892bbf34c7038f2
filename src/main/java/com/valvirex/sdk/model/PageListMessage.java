package com.valvirex.sdk.model;

import java.util.List;

/**
 * A whiteboard message carrying the board's pages (p) and the index of the current one (c).
 */
public class PageListMessage extends BaseMessage {
    private List<Object> p;
    private int c;

    public PageListMessage() {
        super(7);
    }

    public List<Object> getP() {
        return p;
    }

    public int getC() {
        return c;
    }
}
