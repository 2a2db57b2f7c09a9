package com.ibm.poskbd.event;

import java.util.EventListener;

/**Listener interested in data events reported from keyboard 
 * functions.**/
public interface StatusListener extends EventListener {

    /**Report data received from keyboard function.
     * @param statusEvent status data<BR>
     */
    public abstract void statusReceived(StatusEvent statusEvent);
}
