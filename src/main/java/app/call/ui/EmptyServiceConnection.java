/*
 * Supplies a ServiceConnection whose two callbacks do nothing, so a bind made with it never hands
 * the binder or a disconnect notice to any code.
 */
package app.call.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

// Service connection that ignores all connection events
public final class EmptyServiceConnection implements ServiceConnection
{
    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {       
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
    }
}
