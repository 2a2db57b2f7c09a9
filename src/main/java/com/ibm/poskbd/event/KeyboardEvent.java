package com.ibm.poskbd.event;

import java.util.EventObject;

/**Superclass for events dealing with keyboards.**/
public class KeyboardEvent extends EventObject {

    /**Constructor accepts source<BR>.**/
    public KeyboardEvent(Object source) {
        super(source);
    }
}
