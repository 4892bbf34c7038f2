package com.valvirex.sdk.model;

/**
 * A whiteboard or annotation message; its type code is written to and read from the JSON as "type".
 */
public class BaseMessage {
    private int type;

    public BaseMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
