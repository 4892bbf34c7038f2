/*
 * Delivers a FontResult either to one CallbackWithHandler, when kind is 0, or to every callback
 * queued under a string key in FontProvider.pendingRequests.
 */
package app.font;

import java.util.ArrayList;

import app.collection.CompactMap;
import app.util.ResultCallback;

public final class FontResultCallback implements ResultCallback 
{
	public final int kind;
	public final Object target;
	
	public FontResultCallback(int kind, Object target)
	{
		this.kind = kind;
		this.target=target;
	}
	
    public final void dispatchResult(final FontResult result) 
	{
		switch(kind)
		{
		case 0:
			FontResult result2;
			// A null result becomes FontResult(-3), so the handler always receives an object.
			if(result==null)
				result2 = new FontResult(-3);
			else
				result2=result;
            ((CallbackWithHandler)target).onTypefaceResult(result2);
			break;
		default:
            ArrayList reply;
            // The list is taken and removed under the shared lock, so a key's waiters are answered
            // once, and the callbacks run after the lock is released; a missing key means nothing
            // is waiting.
            synchronized (FontProvider.lock) 
			{
				CompactMap pendingReplies = FontProvider.pendingRequests;
                reply = (ArrayList) pendingReplies.getOrDefault((String)target, null);
                if (reply == null) 
				{
                    return;
                }
                pendingReplies.remove((String)target);
            }
            for (int i = 0; i < reply.size(); i++) 
			{
                ((FontResultCallback)(ResultCallback) reply.get(i)).onResult(result);
            }
		}
    }

	@Override
    public final void onResult(Object obj) 
	{
		switch(kind)
		{
		case 0:
			dispatchResult((FontResult) obj);
			break;
		default:
			dispatchResult((FontResult) obj);
		}
    }
}
