/*
 * Immutable record of one reply to an incoming call: the call it answers, accept or reject,
 * whether to replace a call, and an index.
 */
package com.valvirex.sdk.model;

import com.valvirex.module.call.data.CallInfo;

/** The user's answer to an incoming call (request 3095). */
public class AnswerCallParams {
    public final CallInfo callInfo;
    public final boolean accept;
    public final boolean replace;
    public final int index;

    public AnswerCallParams(CallInfo callInfo, boolean accept, boolean replace, int index) {
        this.callInfo = callInfo;
        this.accept = accept;
        this.replace = replace;
        this.index = index;
    }
}
