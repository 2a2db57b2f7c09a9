package com.ibm.poskbd.bus;

import com.ibm.poskbd.event.MsrEvent;
import com.ibm.poskbd.event.MsrListener;

import java.util.Iterator;

/**
 * Keeps the <code>MsrListener</code>s of a <code>MsrFunction</code>
 * and delivers events to them.
 */
public class MsrListenerHelper extends EventListenerHelper
{

  /** 
   * Fires a <code>MsrEvent</code> to all
   * registered <code>MsrListener</code>s.
   * 
   * @param event the MSR event.
   */
  public void msrDataReceived(MsrEvent event)
  {
    for (Iterator i = getListeners().iterator(); i.hasNext();)
    {
      MsrListener luser = (MsrListener) i.next();
      luser.msrDataReceived(event);
    }
  }

}
