package com.ibm.poskbd.event;

import com.ibm.poskbd.Keyboard;

import java.util.EventObject;

/**Superclass for events dealing with keyboards and source of event.**/
public class PosKbdEvent extends EventObject {

    /**Constructor accepts source and keyboard<BR>.**/
    public PosKbdEvent(Object source, Keyboard kbd) {
        super(source);
        keyboard = kbd;
    }

    /**Get keyboard associated with event.
     * @return keyboard<BR>**/
    public Keyboard getKeyboard() { return keyboard; }

    private Keyboard keyboard = null;
}
