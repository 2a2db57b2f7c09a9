package com.ibm.poskbd.bus;

import com.ibm.poskbd.event.MsrEvent;
import com.ibm.poskbd.event.MsrListener;

/**
 * Keeps the <code>MsrListener</code>s of a <code>MsrFunction</code>
 * and delivers events to them.
 */
public class MsrListenerHelper extends EventListenerHelper<MsrListener>
{

  /** 
   * Fires a <code>MsrEvent</code> to all
   * registered <code>MsrListener</code>s.
   * 
   * @param event the MSR event.
   */
  public void msrDataReceived(MsrEvent event)
  {
    for (MsrListener luser : getListeners())
    {
      luser.msrDataReceived(event);
    }
  }

}
