/*
 * Callback for a meeting's interactive events. Answering, publishing answers and sign-in each come
 * as a start and a stop call, with one extra call for a sign-in's result.
 */
package com.valvirex.sdk.realnotify;

import com.valvirex.sdk.model.PublishStartResponse;
import com.valvirex.sdk.model.PublishStopResponse;
import com.valvirex.sdk.model.VoteStartResponse;
import com.valvirex.sdk.model.VoteStopResponse;
import com.valvirex.sdk.module.rest.model.SignResultResponse;

/**
 * Told of a meeting's votes, answers and sign-ins.
 */
public interface InteractiveEventCallback {
    void onAnswerStart(VoteStartResponse response);

    void onAnswerStop(VoteStopResponse response);

    void onPublishAnswerStart(PublishStartResponse response);

    void onPublishAnswerStop(PublishStopResponse response);

    void onSignInResult(SignResultResponse response);

    /**
     * Sign-in start and stop reuse the vote's response types, so their payloads share
     * VoteStartResponse and VoteStopResponse.
     */
    void onSignInStart(VoteStartResponse response);

    void onSignInStop(VoteStopResponse response);
}
