/*
 * Shows a login toast on the LoginCallback activity that a CallEventHandler holds as target. That
 * handler posts it with runOnUiThread, using type 1 after a login success and 0 once network
 * detection ends.
 */
package app.call.ui;

import android.widget.Toast;

public final class LoginToastRunnable implements Runnable {
    public final int type;
    public final CallEventHandler handler;

    @Override
    public final void run() {
        int type = this.type;
        CallEventHandler handler = this.handler;
        // Type 0 follows the network topology detection, any other type a plain login
        switch (type) {
            case 0:
                Toast.makeText(((LoginCallback) handler.target).activity, "登录成功，网络探测结束", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(((LoginCallback) handler.target).activity, "登录成功", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public LoginToastRunnable(CallEventHandler handler, int type) {
        this.type = type;
        this.handler = handler;
    }
}
