/*
 * One Runnable type whose kind picks the job, with target, argument and secondArgument cast per
 * kind. Kind 0 hands a Typeface to a holder's FontCallback, and kind 1 passes a result to a
 * FontResultCallback. Kind 2 runs a Callable and posts its result to a Handler as a kind 1 task.
 * Kind 3 steps an app bar fling, and any other kind refreshes badge coordinates.
 */
package app.font;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarFlingBehavior;
import com.google.android.material.badge.BadgeDrawable;

import java.util.concurrent.Callable;

import app.menu.TypefaceHolder;
import app.util.ResultCallback;

public final class TaskRunnable implements Runnable 
{
	public final int kind;
	public final Object target,secondArgument,argument;
    
	public TaskRunnable(Object target, Object argument, Object secondArgument, int kind)
	{
		this.kind = kind;
		this.target=target;
		this.secondArgument=secondArgument;
		this.argument=argument;
	}
	
    @Override
    public final void run() 
	{
		switch(kind)
		{
		case 0:
			final TypefaceHolder ch = (TypefaceHolder)argument;
			final Typeface typeface2 = (Typeface)secondArgument;
			final ResourcesCompat.FontCallback target2 = (ResourcesCompat.FontCallback)ch.delegate;
            // Kind 0 does nothing when the holder has no callback.
            if (target2 != null) {
                target2.onFontRetrieved(typeface2);
            }
			break;
		case 1:
			((FontResultCallback)(ResultCallback)argument).onResult(secondArgument);
           	break;
		case 2:
			// An exception from the Callable is swallowed and leaves obj null, which still reaches
			// the callback.
			Object obj = null;
			try {
            	obj = ((Callable)argument).call();
            } catch (Exception ex) {
            }
			final ResultCallback callback = (ResultCallback)secondArgument;
            ((Handler)target).post(new TaskRunnable(this, callback, obj, 1));
            break;
		case 3:
            final View view = (View)secondArgument;
            if(view!=null)
			{
				final AppBarFlingBehavior behavior =(AppBarFlingBehavior)target;
				final OverScroller scroller = behavior.scroller();
				if(scroller!=null)
				{
					// Each frame moves the header to the scroller's current y and reposts itself;
					// once the scroller reports no more movement the fling is finished instead.
					if (scroller.computeScrollOffset()) 
					{
						behavior.setHeaderOffset((CoordinatorLayout)argument, view, behavior.scroller().getCurrY());
						// keep stepping the fling on the next animation frame
						ViewCompat.postOnAnimation(view, this);
					} 
					else 
					{
						behavior.finishFling((CoordinatorLayout)argument, view);
					}
				}
			}
			break;
		default:
			((BadgeDrawable)target).updateBadgeCoordinates((View)argument, (FrameLayout)secondArgument);
		}
    }
}
