/*
 * Wraps one FontProvider.requestFont call as a Callable so it can run on a worker thread; weight
 * is passed as the style, which is part of the cache key, and callActivity as the FontRequest.
 */
package app.font;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable 
{
	public final int toDo;
	public final String typefaceName;
	public final Context context;
	public final FontRequest callActivity;
	public final int weight;
	
	public FontLoadCallable(String typefaceName, Context context, FontRequest callActivity, int weight, int toDo)
	{
		this.toDo = toDo;
		this.typefaceName=typefaceName;
		this.context=context;
		this.callActivity=callActivity;
		this.weight=weight;
	}
	
	public final FontResult loadTypeface()
	{
		if(toDo==0)
		{
			return FontProvider.requestFont(typefaceName, context, callActivity, weight);
		}
		try 
		{
            return FontProvider.requestFont(typefaceName, context, callActivity, weight);
        } 
		catch (Throwable t) 
		{
            return new FontResult(-3);
        }
	}
	
	@Override
    public final Object call() 
	{
		switch(toDo)
		{
		case 0:
			return loadTypeface();
		default:
			return loadTypeface();
		}
	}
}
