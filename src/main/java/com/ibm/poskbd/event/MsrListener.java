package com.ibm.poskbd.event;

import java.util.EventListener;

/**Listener interested in data events reported from msr device 
 * attached to keyboard.**/
public interface MsrListener extends EventListener {

  /**Report msr data received from device.
   * @param msrEvent msr event<BR>
   */
  public abstract void msrDataReceived(MsrEvent msrEvent);
}
