/*
 * Stands in for IBM's jutil library, which no registry serves:
 * only the members that the PosKbd library calls.
 */
package com.ibm.jutil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the <code>Runnable</code>s added one after another, in the order
 * added, on its own daemon thread.
 */
public class RunnableManager
{

  /**
   * @param start <code>true</code> to start the worker thread at once,
   * <code>false</code> to start it with the first <code>Runnable</code>.
   */
  public RunnableManager(boolean start)
  {
    if (start)
    {
      worker.prestartCoreThread();
    }
  }


  /**
   * Queues a <code>Runnable</code> to be run after those added before it.
   * 
   * @param runnable the <code>Runnable</code> to run.
   */
  public void add(Runnable runnable)
  {
    worker.execute(runnable);
  }


  /** The single worker thread and its queue. */
  private ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 0,
    TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadFactory()
    {
      public Thread newThread(Runnable runnable)
      {
        Thread thread = new Thread(runnable, "RunnableManager");
        thread.setDaemon(true);
        return thread;
      }
    });

}
