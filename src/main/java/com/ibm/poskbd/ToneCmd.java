package com.ibm.poskbd;

/**
 * <code>ToneCmd</code> provides a POS keyboard audible tone command.
 * 
 * <p>
 * A <code>ToneCmd</code> defines duration, frequency, and volume
 * characteristics of a tone that the POS keyboard will generate when
 * processing a <code>TONE</code> command.  
 */
public interface ToneCmd
{
  
  /** 
   * The volume will be at a medium-low level.
   */
  public static final int VOLUME_LOW = 1;
  
  /** 
   * The volume will be at a high level.
   */
  public static final int VOLUME_HIGH = 2;

  /** 
   * The frequency will be at 875 hertz.
   * 
   * This frequency is typically used to match the frequency emitted by
   * the 5291 POS keyboard adapter.
   */
  public static final int FREQUENCY_875 = 3;
  
  /** 
   * The frequency will be at 1300 hertz.
   * 
   * This frequency is typically used to match the frequency emitted by 
   * PCAT and YARC scanners.
   */
  public static final int FREQUENCY_1300 = 4;
  
  /** 
   * The frequency will be at 2000 hertz.
   * 
   * This frequency is typically used to match the frequency emitted by 
   * POS PS2 scanners.
   */
  public static final int FREQUENCY_2000 = 5;
  
  
  /**
   * Determines if the audible tone is to be on.
   * 
   * @return true if the audible tone is to be on.
   */
  public boolean getOn();

  /**
   * Determines if the audible tone is to be time-controlled.
   * 
   * @return true if the audible tone is to be time-controlled.
   */
  public boolean getTimed();
  
  /** 
   * Returns the time duration for this audible tone, if the 
   * time-controlled flag is set.
   * 
   * @return the desired time duration.
   */
  public int getDuration();
  
  /**
   * Returns the frequency of the audible tone.
   * 
   * @return the frequency of the audible tone.
   */
  public int getFrequency();
  
  /**
   * Returns the volume of the audible tone.
   *   
   * @return the volume of the audible tone.
   */
  public int getVolume();  

}
