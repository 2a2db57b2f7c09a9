package com.ibm.poskbd;

import com.ibm.poskbd.util.LedCmdFactory;

/**
 * The interface to the presence of the <code>Function</code>
 * representing the Led device.
 */
public interface LedFunction extends Function
{

  /**
   * Sets the Led command of the <code>LedFunction</code>.
   * 
   * @param ledCmd the <code>LedCmd</code> command argument
   */
  public void setLeds (LedCmd ledCmd);

  /**
   * Gets the Led command factory
   * 
   * @return the Led command factory
   */
  public LedCmdFactory getLedCmdFactory();

}
