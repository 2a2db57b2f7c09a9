package com.ibm.poskbd;

/**
 * The <code>Leds</code> interface provides logical access to the 
 * keyboard LED states.
 */
public interface Leds 
{

  /** 
   * Determines if the Caps Lock LED is on. 
   * 
   * @return <b>true</b> if on, <b>false</b> otherwise.
   */
  public boolean getCapsLock();

  /** 
   * Determines if the Num Lock LED is on. 
   * 
   * @return <b>true</b> if on, <b>false</b> otherwise.
   */
  public boolean getNumLock();

  /** 
   * Determines if the Scroll Lock LED is on. 
   * 
   * @return <b>true</b> if on, <b>false</b> otherwise.
   */
  public boolean getScrollLock();

}
