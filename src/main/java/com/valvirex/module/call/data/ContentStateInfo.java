/*
 * Immutable pair of a call index and that call's content-sharing state text; only the state has a
 * getter, and toString prints both for logging.
 */
package com.valvirex.module.call.data;

/** The state of a call's shared content: CONTENT_STATE_IDLE or CONTENT_STATE_RECEIVING. */
public class ContentStateInfo {
    private final int callIndex;
    private final String state;

    public ContentStateInfo(int callIndex, String state) {
        this.callIndex = callIndex;
        this.state = state;
    }

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "ContentStateInfo{callIndex=" + callIndex + ", state=" + state + "}";
    }
}
