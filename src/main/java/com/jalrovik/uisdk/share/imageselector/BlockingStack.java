/*
 * Turns LinkedBlockingDeque into a blocking stack. take and timed poll remove from the tail, where
 * the inherited add and offer append, so the newest element comes out first.
 */
package com.jalrovik.uisdk.share.imageselector;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class BlockingStack extends LinkedBlockingDeque {
  public BlockingStack() {
  }

  @Override
  public final Object poll(long timeout, TimeUnit unit) throws InterruptedException {
    // Elements are cast to Runnable, so a non-Runnable element makes this call and take throw
    // ClassCastException.
    return (Runnable)this.pollLast(timeout, unit);
  }

  @Override
  public final Object take() throws InterruptedException {
    return (Runnable)this.takeLast();
  }
}
