package com.ibm.poskbd;

import com.ibm.poskbd.event.MsrListener;
import com.ibm.poskbd.util.MsrTracksFactory;

/**
 * A <code>MsrFunction</code> represents the magnetic-stripe reader
 * device.
 */
public interface MsrFunction extends Function
{

  /** 
   * Enables magnetic stripe tracks.
   *  
   * @param tracks the tracks to enable.
   */
  public void enableTracks(MsrTracks tracks);
  
  /** 
   * Adds a <code>MsrFunction</code> listener.
   * 
   * @param msru the <code>MsrFunction</code> listener.
   */
  public void addMsrListener(MsrListener msru);

  /**
   * Removes a <code>MsrFunction</code> listener.
   * 
   * @param msru the <code>MsrFunction</code> listener.
   */
  public void removeMsrListener(MsrListener msru);
  
  /**
   * Gets the factory for <code>MsrTracks</code> object instantiations.
   * 
   * @return the factory for <code>MsrTracks</code> object instantiations.
   */
  public MsrTracksFactory getMsrTracksFactory();

}
