package com.ibm.poskbd;

import com.ibm.poskbd.util.ToneCmdFactory;

/**
 * A {@link com.ibm.poskbd.Function} representing the tone generator.
 */
public interface ToneFunction extends Function
{
  
  /** 
   * Sets the tone command.
   * 
   * @param toneCmd the tone command.
   */
  public void setTone(ToneCmd toneCmd);
  
  /** 
   * Gets the factory for <code>ToneCmd</code> objects.
   *  
   * @return the factory for <code>ToneCmd</code> objects.
   */
  public ToneCmdFactory getToneCmdFactory();

}
