package com.ibm.poskbd.event;

import java.util.EventListener;

/**Listener interested in connections to and disconnections from
 * keyboards.**/
public interface PosKbdListener extends EventListener {
    /**
     * Called on attach; keyboardDisconnected is the counterpart on removal.
     */
    public void keyboardConnected(PosKbdEvent posKbdEvent);
    public void keyboardDisconnected(PosKbdEvent posKbdEvent);
}
