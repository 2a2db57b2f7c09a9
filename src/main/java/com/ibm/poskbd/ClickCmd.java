package com.ibm.poskbd;

/**
 * <code>ClickCmd</code> provides the click configuration.
 */
public interface ClickCmd
{
  
  /** 
   * The click is off. 
   */
  public static final int CLICK_OFF = 0;
  
  /** 
   * The click is soft. 
   */
  public static final int CLICK_SOFT = 1;
  
  /** 
   * The click is loud. 
   */
  public static final int CLICK_LOUD = 2;

  
  /**
   * Provides the click setting.
   * 
   * @return the click setting.
   */
  public int getClickSetting();
  
}
