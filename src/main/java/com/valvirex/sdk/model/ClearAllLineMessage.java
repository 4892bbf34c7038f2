package com.valvirex.sdk.model;

/**
 * Asks every side of the annotation to remove all lines; written as {"type":2}.
 */
public class ClearAllLineMessage extends BaseMessage {
    public ClearAllLineMessage() {
        super(2);
    }
}
