package com.ibm.poskbd.bus;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

/**
 * Keeps the listeners of one kind of event. Each listener is kept once;
 * <code>null</code> is not kept.
 */
public abstract class EventListenerHelper
{

  /**
   * Adds a listener.
   * 
   * @param luser the listener.
   */
  public synchronized void addEventListener(EventListener luser)
  {
    if ((null != luser) && (listeners.contains(luser) == false))
    {
      listeners.add(luser);
    }
  }


  /**
   * Removes a listener.
   * 
   * @param luser the listener.
   */
  public synchronized void removeEventListener(EventListener luser)
  {
    listeners.remove(luser);
  }


  /**
   * Gets a copy of the listeners, to deliver an event to.
   * 
   * @return a copy of the <code>List</code> of listeners.
   */
  protected synchronized List getListeners()
  {
    return new ArrayList(listeners);
  }


  /** 
   * <code>List</code> of listeners.
   */
  private List listeners = new ArrayList();

}
