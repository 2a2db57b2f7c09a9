package com.ibm.poskbd.bus;

import com.ibm.poskbd.event.StatusEvent;
import com.ibm.poskbd.event.StatusListener;

/**
 * Keeps the <code>StatusListener</code>s of a <code>StatusFunction</code>
 * and delivers events to them.
 */
public class StatusListenerHelper extends EventListenerHelper<StatusListener>
{

  /** 
   * Fires a <code>StatusEvent</code> to all
   * registered <code>StatusListener</code>s.
   * 
   * @param event the status event.
   */
  public void statusReceived(StatusEvent event)
  {
    for (StatusListener luser : getListeners())
    {
      luser.statusReceived(event);
    }
  }

}
