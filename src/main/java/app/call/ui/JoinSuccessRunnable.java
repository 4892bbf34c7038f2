/*
 * After a meeting join, shows a success toast on the login activity, opens XyCallActivity with
 * number, isHost and hostUrl extras, and then finishes the login activity. That activity is
 * reached by casting callback.owner to CallEventHandler and its target to LoginCallback.
 */
package app.call.ui;

import android.content.Intent;
import android.widget.Toast;

import com.jalrovik.uisdk.XyCallActivity;

import callback.MultiCallback;

public final class JoinSuccessRunnable implements Runnable {
    public final MultiCallback callback;
    public final String number;
    public final int isHost;
    public final String hostUrl;

    @Override
    public final void run() {
        MultiCallback callback = this.callback;
        Toast.makeText(((LoginCallback) ((CallEventHandler) callback.owner).target).activity, "参会成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(((LoginCallback) ((CallEventHandler) callback.owner).target).activity, XyCallActivity.class);
        intent.putExtra("number", number);
        // isHost is stored as an int extra, so a reader must use getIntExtra to get it back.
        intent.putExtra("isHost", isHost);
        intent.putExtra("hostUrl", hostUrl);
        ((LoginCallback) ((CallEventHandler) callback.owner).target).activity.startActivity(intent);
        ((LoginCallback) ((CallEventHandler) callback.owner).target).activity.finish();
    }

    public JoinSuccessRunnable(MultiCallback callback, String number, int isHost, String hostUrl) {
        this.callback = callback;
        this.number = number;
        this.isHost = isHost;
        this.hostUrl = hostUrl;
    }
}
