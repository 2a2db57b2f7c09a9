package com.ibm.poskbd.bus;

import com.ibm.jutil.tasks.FifoScheduler;
import com.ibm.jutil.tasks.Task;
import com.ibm.jutil.tasks.TaskScheduler;
import com.ibm.poskbd.event.KeyboardEvent;
import com.ibm.poskbd.event.KeyboardListener;
import com.ibm.poskbd.event.ScancodeEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the <code>KeyboardListener</code>s of a keyboard and delivers
 * events to them through a FIFO task scheduler.
 */
public class KeyboardListenerHelper
{

  /**
   * Constructor.
   */
  public KeyboardListenerHelper()
  {
    taskScheduler = new FifoScheduler();
  }
  
  
  /** 
   * Fires an <code>ScancodeEvent</code> to all
   * registered <code>KeyboardListener</code>s
   * 
   * @param event the scancode event.
   */
  public void fireScancodeReceived(ScancodeEvent event)
  {
    // Listeners are called when the scheduler executes the task, not by this method.
    taskScheduler.post(new ScancodeEventTask(event));
  }


  /** 
   * Fires an <code>KeyboardEvent</code> to all
   * registered <code>KeyboardListener</code>s
   * 
   * @param event the keyboard event.
   */
  public void fireKeyboardDisconnected(KeyboardEvent event)
  {
    taskScheduler.post(new KeyboardDisconnectedTask(event));
  }

  
  /**
   * Adds a <code>KeyboardListener</code>.
   * 
   * @param luser the <code>KeyboardListener</code>.
   */
  public synchronized void addKeyboardListener(
    KeyboardListener luser)
  {
    // Null and already registered listeners are ignored, so each listener receives an event once.
    if ((null != luser) && (listeners.contains(luser) == false))
    {
      listeners.add(luser);
    }

  }


  /**
   * Removes a <code>KeyboardListener</code>.
   * 
   * @param luser the <code>KeyboardListener</code>.
   */
  public synchronized void removeKeyboardListener(
    KeyboardListener luser)
  {
    // Removing a listener that was never added changes nothing.
    if (null != luser)
    {
      listeners.remove(luser);
    }

  }
  
  
  /**
   * Gets the number of listeners.
   * 
   * @return the number of listeners.
   */
  public synchronized int getListenerCount()
  {
    return listeners.size();
  }
  

  private abstract class AbstractEventTask implements Task
  {

    AbstractEventTask(KeyboardEvent event)
    {
      this.event = event;
    }

    protected abstract void fireEvent(KeyboardEvent event, 
      KeyboardListener luser);
    
    public void execute()
    {
      List listenersCopy = null;
      
      // Copy the list under the helper's lock so listeners can be added or removed while an event
      // is being delivered, and so listener callbacks run without holding that lock.
      synchronized(KeyboardListenerHelper.this)
      {
        listenersCopy = new ArrayList(listeners);
      }
      
      // A listener removed after the copy is taken still gets this event. If a listener throws,
      // the rest of this copy is not called.
      for (Iterator i = listenersCopy.iterator(); i.hasNext();)
      {
        KeyboardListener luser = (KeyboardListener) i.next();
        fireEvent(event, luser);
      }
    }
    
    /**
     * The task keeps no execution state and reports fixed values.
     */
    public Exception getException()
    {
      return null;
    }
    
    public boolean isExecuted()
    {
      return false;
    }
    
    public boolean isInException()
    {
      return false;
    }
    
    public String getName()
    {
      return "";
    }
    

    private KeyboardEvent event = null;

  }
  
  private class ScancodeEventTask extends AbstractEventTask
  {

    /**
     * @param event the scancode event to deliver.
     */
    ScancodeEventTask(ScancodeEvent event)
    {
      super(event);
    }
    
    protected void fireEvent(KeyboardEvent event, 
      KeyboardListener luser)
    {
      // The cast holds because the constructor only accepts a ScancodeEvent.
      luser.scancodeReceived((ScancodeEvent)event);          
    }

  }
  
  private class KeyboardDisconnectedTask extends AbstractEventTask
  {

    /**
     * @param event the disconnect event to deliver.
     */
    KeyboardDisconnectedTask(KeyboardEvent event)
    {
      super(event);
    }
    
    protected void fireEvent(KeyboardEvent event, 
      KeyboardListener luser)
    {
      luser.keyboardDisconnected(event);          
    }

  }
  
  /** 
   * <code>List</code> of listeners.
   */
  private List listeners = new ArrayList();
  
  
  private TaskScheduler taskScheduler = null;

}
