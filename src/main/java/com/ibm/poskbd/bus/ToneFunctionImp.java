package com.ibm.poskbd.bus;

import com.ibm.poskbd.ToneCmd;

/**
 * A <code>ToneFunctionImp</code> represents the audible tone of a POS
 * keyboard device.
 */
public interface ToneFunctionImp 
{
  
  /** 
   * Sets the tone command.
   * 
   * @param toneCmd the tone command.
   */
  public void setTone(ToneCmd toneCmd);


  /**
   * Gets the abstraction of this <code>ToneFunction</code>.
   * 
   * @return the abstraction of this <code>ToneFunction</code>.
   */
  public ToneFunctionAbstraction getToneFunctionAbstraction();

}
