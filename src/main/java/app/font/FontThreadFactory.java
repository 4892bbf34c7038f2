package app.font;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory used by the font providers.
 */
public final class FontThreadFactory implements ThreadFactory
{
	/**
     * Name given to the created threads.
     */
    public final String threadName = "fonts-androidx";

    /**
     * The priority of the created threads.
     */
    public final int priority = 10;
    
	  /**
	   * Every thread gets the same name and priority 10. The executor never runs more than one at
	   * a time.
	   */
	  @Override
    public final Thread newThread(Runnable r) 
	{
        return new FontThread(r, threadName, priority);
    }}
