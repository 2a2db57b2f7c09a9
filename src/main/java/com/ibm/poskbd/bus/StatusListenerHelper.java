package com.ibm.poskbd.bus;

import com.ibm.poskbd.event.StatusEvent;
import com.ibm.poskbd.event.StatusListener;

import java.util.Iterator;

/**
 * Keeps the <code>StatusListener</code>s of a <code>StatusFunction</code>
 * and delivers events to them.
 */
public class StatusListenerHelper extends EventListenerHelper
{

  /** 
   * Fires a <code>StatusEvent</code> to all
   * registered <code>StatusListener</code>s.
   * 
   * @param event the status event.
   */
  public void statusReceived(StatusEvent event)
  {
    for (Iterator i = getListeners().iterator(); i.hasNext();)
    {
      StatusListener luser = (StatusListener) i.next();
      luser.statusReceived(event);
    }
  }

}
