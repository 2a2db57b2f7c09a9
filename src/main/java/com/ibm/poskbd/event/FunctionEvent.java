package com.ibm.poskbd.event;

import java.util.EventObject;

/**Superclass for events generated
 * from Functions.*/
public class FunctionEvent extends EventObject {

    /**Constructor accepts source<BR>.**/
    public FunctionEvent(Object source) {
        super(source);
    }
}
