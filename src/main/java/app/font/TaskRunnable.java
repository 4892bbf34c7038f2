package app.font;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.concurrent.Callable;

import app.behavior.HeaderBehavior;
import app.menu.TypefaceHolder;
import app.util.ResultCallback;
import app.view.ViewTagConfig;
import app.widget.ViewAnchor;

/**
 * Runs one of several tasks chosen by kind. What target, argument and secondArgument hold depends
 * on kind.
 */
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
			final com.bumptech.glide.d_2 target2 = (com.bumptech.glide.d_2)ch.manager;
            // Kind 0 does nothing when the holder has no manager.
            if (target2 != null) {
                target2.m0(typeface2);
            }
			break;
		case 1:
			((FontResultCallback)(ResultCallback)argument).onResult(secondArgument);
           	break;
		// Kind 2 calls the Callable on the current thread, then posts the result through the
		// Handler in target as a kind 1 task. That task passes the result to the callback.
		case 2:
			Object obj = null;
			try {
            	obj = ((Callable)argument).call();
            } catch (Exception ex) {
            }
			// If the Callable throws, the exception is dropped and the callback receives null.
			final ResultCallback callback = (ResultCallback)secondArgument;
            ((Handler)target).post(new TaskRunnable(this, callback, obj, 1));
            break;
		// Kind 3 steps a header fling. It ends without reposting when the view or the scroller is
		// null.
		case 3:
            final View view = (View)secondArgument;
            if(view!=null)
			{
				final HeaderBehavior behavior =(HeaderBehavior)target;
				final OverScroller scroller = behavior.scroller;
				if(scroller!=null)
				{
					if (scroller.computeScrollOffset()) 
					{
						// While the scroller still moves, the header follows its current Y and the
						// task posts itself again.
						behavior.setHeaderOffset((CoordinatorLayout)argument, view, behavior.scroller.getCurrY());
						// keep stepping the fling on the next animation frame
						ViewTagConfig.postOnAnimation(view, this);
					} 
					else 
					{
						// Once the fling has finished, control passes to the AppBarLayout
						// behavior.
						final AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior)behavior;
						final AppBarLayout layout = (AppBarLayout)view;
						baseBehavior.A((CoordinatorLayout)argument, layout);
		
						if (layout.n) 
							layout.e(layout.f(AppBarLayout.BaseBehavior.y((CoordinatorLayout)argument)));
					}
				}
			}
			break;
		// Every kind other than 0 to 3 attaches the view to the FrameLayout.
		default:
			((ViewAnchor)target).attachTo((View)argument, (FrameLayout)secondArgument);
		}
    }
}
