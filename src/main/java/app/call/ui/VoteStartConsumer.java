/*
 * Forwards an interaction-start response to the call activity held in owner.target's b_3: kind 0
 * passes it to z and any other kind passes it to D. The value given to accept is ignored, and the
 * response comes from the constructor.
 */
package app.call.ui;

import androidx.appcompat.widget.e3_2;

import com.valvirex.sdk.model.VoteStartResponse;
import com.jalrovik.uisdk.XyCallActivity;
import util.function.ObjectConsumer;

/**
 * 互动启动通知给UI
 */
public final class VoteStartConsumer implements ObjectConsumer {

    public final CallEventHandler owner;

    public final VoteStartResponse response;

    public final int kind;

    public VoteStartConsumer(CallEventHandler owner, VoteStartResponse response, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void accept(Object v) {
        switch (kind) {
            case 0:
                ((XyCallActivity) ((e3_2) owner.target).b_3).z(response);
                break;
            default:
                ((XyCallActivity) ((e3_2) owner.target).b_3).D(response);
                break;
        }
    }
}
