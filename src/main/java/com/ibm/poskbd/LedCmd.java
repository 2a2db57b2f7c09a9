package com.ibm.poskbd;

/**
 * The <code>LedCmd</code> interface defines a set of activation values 
 * for the LED status indicator hardware on a POS keyboard peripheral.
 *
 * @see com.ibm.poskbd.util.LedCmdFactory
 */
public interface LedCmd
{
 
  /**
   * Returns an LED state.
   * 
   * @param led the LED index.
   *  
   * @return <b>true</b> if the specified LED will be on when this
   * command is issued; false otherwise.  
   */
  public boolean getLed(int led);
  
}
