package com.ibm.poskbd.event;

/**Event fired from StatusFunction when status data is received from keyboard.**/
public class StatusEvent extends FunctionEvent {

    /**Constructor accepts source and status data as byte[]<BR>.**/
    public StatusEvent(Object source, byte[] data) {
        super(source);
        status = data;
    }

    /**Get event data.
     * @return status data as byte[]<BR>
     */
    public byte[] getStatus() { return status; }

    private byte[] status = null;
}
