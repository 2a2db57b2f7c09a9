/*
 * Stands in for IBM's jutil library, which no registry serves:
 * only the members that the PosKbd library calls.
 */
package com.ibm.jutil.tasks;

/**
 * A piece of work that a <code>TaskScheduler</code> executes.
 */
public interface Task
{

  /** Does the work. */
  void execute();

  /** @return the exception the work ended with, or <code>null</code>. */
  Exception getException();

  /** @return <code>true</code> once the work is done. */
  boolean isExecuted();

  /** @return <code>true</code> if the work ended with an exception. */
  boolean isInException();

  /** @return the task's name. */
  String getName();

}
