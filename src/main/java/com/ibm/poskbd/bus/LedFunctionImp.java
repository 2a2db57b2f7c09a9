package com.ibm.poskbd.bus;

import com.ibm.poskbd.LedCmd;

/**
 * <code>LedFunctionImp</code> represents the light-emitting-diode
 * function of a POS keyboard device.
 */
public interface LedFunctionImp
{
  
  /**
   * Sets the Led command of the <code>LedFunction</code>.
   * 
   * @param ledCmd the <code>LedCmd</code> command argument
   */
  public void setLeds(LedCmd ledCmd);

}
