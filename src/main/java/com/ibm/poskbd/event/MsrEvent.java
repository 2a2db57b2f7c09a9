package com.ibm.poskbd.event;

/**Event fired from MsrFunction when MSR data is received from keyboard.**/
public class MsrEvent extends FunctionEvent {

  /**Constructor accepts source and msr data as byte[]<BR>.**/
  public MsrEvent(Object source, byte[] data) {
    super(source);
    msrData = data;
  }

  /**Get event data.
   * @return msr data as byte[]<BR>
   */
  public byte[] getMsrData() {
    return msrData;
  }

  private byte[] msrData = null;
}
