/*
 * Forwards device orientation changes to one of two owners chosen by kind. For kind 0 the owner is
 * the call activity, which gets a delayed message with the angle in arg1, but only while its
 * orientation handling is enabled. Any other kind treats the owner as a recording service and
 * posts empty message 4 to its handler after 100 ms.
 */
package app.call.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Message;
import android.view.OrientationEventListener;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.share.screen.RecordService;

public final class ActivityOrientationListener extends OrientationEventListener
{
	public final ContextWrapper owner;
	public final int kind;

	public ActivityOrientationListener(final ContextWrapper owner, final Context context, final int kind)
	{
		super(context);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onOrientationChanged(final int orientation)
	{
		switch (kind)
		{
			case 0 -> {
				XyCallActivity xyCallActivity = ((XyCallActivity) owner);
				if (xyCallActivity.orientationEnabled)
				{
					// debounce: only the latest orientation within 100 ms is handled
					xyCallActivity.p0.removeMessages(60001);
					Message msg = xyCallActivity.p0.obtainMessage(60001, orientation, 0);
					xyCallActivity.p0.sendMessageDelayed(msg, 100L);
				}
			}
			default -> {
				RecordService service = (RecordService)owner;
				// Unlike the activity path, earlier pending messages are not removed here and the
				// angle is not passed on.
				service.handler.sendEmptyMessageDelayed(4, 100L);
			}
		}
	}
}
