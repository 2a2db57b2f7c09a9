/*
 * Stands in for IBM's jutil library, which no registry serves:
 * only the members that the PosKbd library calls.
 */
package com.ibm.jutil.tasks;

import com.ibm.jutil.RunnableManager;

/**
 * Executes the posted <code>Task</code>s one at a time, in the order
 * posted, on its own daemon thread.
 */
public class FifoScheduler implements TaskScheduler
{

  /**
   * Posts a <code>Task</code> to be executed after those posted before it.
   * 
   * @param task the <code>Task</code>.
   */
  public void post(final Task task)
  {
    runnableManager.add(new Runnable()
    {
      public void run()
      {
        task.execute();
      }
    });
  }


  /** Runs the tasks in order on its own thread. */
  private RunnableManager runnableManager = new RunnableManager(true);

}
