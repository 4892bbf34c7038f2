/*
 * Continues a private-meeting join after the SDK finishes initializing: on success it posts a UI
 * task with the meeting number and starts an external-account login whose result goes to a
 * CallEventHandler holding this callback; on failure it posts the error code and message to the UI
 * thread.
 */
package app.call.ui;

import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.NemoSDKInitCallBack;
import com.jalrovik.uisdk.JoinMeetingPrivateActivity;

import app.async.UiTaskRunnable;

public final class LoginCallback implements NemoSDKInitCallBack {
    public final JoinMeetingPrivateActivity activity;
    public final String meetingNumber;
    public final String userName;
    public final String password;
    /**
     * The server address, port and extra are kept here and reach CallEventHandler only through the
     * reference it is given.
     */
    public final String serverAddress;
    public final int port;
    public final String extra;

    public LoginCallback(JoinMeetingPrivateActivity activity, String meetingNumber, String userName, String password, String serverAddress, int port, String extra) {
        this.activity = activity;
        this.meetingNumber = meetingNumber;
        this.userName = userName;
        this.password = password;
        this.serverAddress = serverAddress;
        this.port = port;
        this.extra = extra;
    }

    @Override
    public final void nemoSdkInitSuccess() {
        this.activity.runOnUiThread(new UiTaskRunnable(4, this, this.meetingNumber));
        NemoSDK.getInstance().loginExternalAccount(this.userName, this.password, new CallEventHandler(this));
    }

    @Override
    public final void nemoSdkInitFail(String errorCode, String errorMessage) {
        this.activity.runOnUiThread(new androidx.emoji2.text.m_2(this, errorCode, errorMessage, 1));
    }
}
