package com.ibm.poskbd.bus;

import com.ibm.poskbd.MsrTracks;

/**
 * <code>MsrFunctionImp</code> represents the magnetic-stripe reader
 * function of a POS keyboard device.
 */
public interface MsrFunctionImp 
{

  /** 
   * Enables magnetic stripe tracks.
   *  
   * @param tracks the tracks to enable.
   */
  public void enableTracks(MsrTracks tracks);
  

  /**
   * Gets the abstraction of this <code>MsrFunction</code>.
   * 
   * @return the abstraction of this <code>MsrFunction</code>.
   */
  public MsrFunctionAbstraction getMsrFunctionAbstraction();

}
