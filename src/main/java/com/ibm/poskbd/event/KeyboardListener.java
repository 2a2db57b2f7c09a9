package com.ibm.poskbd.event;

import java.util.EventListener;

/**Listener interested in connections to and notifications from
 * keyboards.**/
public interface KeyboardListener extends EventListener {
    public abstract void scancodeReceived(ScancodeEvent scancodeEvent);
    public abstract void keyboardDisconnected(KeyboardEvent keyboardEvent);
}
