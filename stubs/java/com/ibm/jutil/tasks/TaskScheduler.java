/*
 * Stands in for IBM's jutil library, which no registry serves:
 * only the members that the PosKbd library calls.
 */
package com.ibm.jutil.tasks;

/**
 * Executes the <code>Task</code>s posted to it.
 */
public interface TaskScheduler
{

  /**
   * Posts a <code>Task</code> for execution.
   * 
   * @param task the <code>Task</code>.
   */
  void post(Task task);

}
