package com.valvirex.sdk.otf;

import android.view.View;

import androidx.appcompat.widget.e3_2;

import com.jalrovik.uisdk.XyCallActivity;

import util.function.ObjectConsumer;

/**
 * The call screen's answers to the meeting's interactive events, on the UI thread (the event
 * handler's target holds the call screen as b_3): kind 13 an answer sheet is published (kept in
 * meetingViewModel.f), 11 the publishing ends, 12 this user's sign-in was taken, so the sign-in mark goes; kind 3
 * (owner the call screen itself) ends the call with the notice code the meeting sent.
 */
public final class f_2 implements ObjectConsumer {
    public final int kind;
    public final Object owner;
    public final Object response;

    public f_2(int kind, Object owner, Object response) {
        this.kind = kind;
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void accept(Object v) {
        if (kind == 3) {
            // The meeting put this user out: the call ends with the notice's code.
            new app.call.ui.CallStateConsumer(((XyCallActivity) owner).presenter, (String) response, 2).accept(v);
            return;
        }
        XyCallActivity activity = (XyCallActivity) ((e3_2) ((app.call.ui.CallEventHandler) owner).target).b_3;
        switch (kind) {
            case 13:
                activity.meetingViewModel.f.setValue(response);
                break;
            case 11:
                activity.meetingViewModel.f.setValue(null);
                break;
            default:
                activity.b1.setVisibility(View.GONE);
                break;
        }
    }
}
