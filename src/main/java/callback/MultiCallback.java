package callback;

import app.call.ui.CallEventHandler;
import app.call.ui.JoinSuccessRunnable;
import app.call.ui.LoginCallback;

import com.valvirex.sdk.otf.MakeCallResponse;

/**
 * Told how a placed call ends; kind 29 is the join page's call: once it connects, the call screen
 * is opened on the UI thread.
 */
public final class MultiCallback implements MakeCallResponse {
    public final int kind;
    public final Object owner;

    public MultiCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCallSuccess() {
        LoginCallback login = (LoginCallback) ((CallEventHandler) owner).target;
        // The login's port and extra hold the join page's isHost and hostUrl.
        login.activity.runOnUiThread(new JoinSuccessRunnable(this, login.meetingNumber, login.port, login.extra));
    }
}
