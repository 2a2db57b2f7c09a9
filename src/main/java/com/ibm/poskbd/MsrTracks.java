package com.ibm.poskbd;

/**
 * <code>MsrTracks</code> represents which magnetic-stripe reader
 * tracks to enable or disable.  By convention a <code>true</code>
 * value means to enable the corresponding track, <code>false</code>
 * disables it.
 */
public interface MsrTracks
{

  /**
   * Determines if the ISO I track is enabled.
   * 
   * @return <b>true</b> if the ISO I track is enabled,
   * <b>false</b> otherwise.
   */
  public boolean getTrackISO1();

  /**
   * Determines if the ISO II track is enabled.
   * 
   * @return <b>true</b> if the ISO II track is enabled,
   * <b>false</b> otherwise.
   */
  public boolean getTrackISO2();

  /**
   * Determines if the ISO III track is enabled.
   * 
   * @return <b>true</b> if the ISO III track is enabled,
   * <b>false</b> otherwise.
   */
  public boolean getTrackISO3();

  /**
   * Determines if the JIS II track is enabled.
   * 
   * @return <b>true</b> if the JIS II track is enabled,
   * <b>false</b> otherwise.
   */
  public boolean getTrackJISII();

}
