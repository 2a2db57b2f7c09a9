package com.ibm.poskbd.event;

/**Event fired at keyboard when scancode is received from keyboard.**/
public class ScancodeEvent extends KeyboardEvent {

    /**Constructor accepts source and scancode<BR>.**/
    public ScancodeEvent(Object source, byte sc) {
        super(source);
	scancode = sc;
    }

    /**Return copy of scancode for event.
     * @return scancode for event<BR>
     */
    public byte getScancode() { return scancode; }

    private byte scancode = 0;
}
