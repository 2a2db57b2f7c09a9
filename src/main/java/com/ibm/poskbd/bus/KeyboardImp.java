package com.ibm.poskbd.bus;

import com.ibm.poskbd.Leds;

/**
 * <code>KeyboardImp</code> is the base class for encapsulating 
 * a POS keyboard device.
 */
public interface KeyboardImp
{

  /**
   * Provides access to the keyboard LEDs.
   * 
   * @return the keyboard LEDs.
   */
  public Leds getLeds();

  
  /**
   * Applies a set of keyboard LED settings.
   * 
   * @param leds the keyboard LED settings.
   */
  public void setLeds(Leds leds);

  
  /**
   * Enables/Disables Pos Keyboard functions via keyboard LEDs.
   *   
   * To enable/disable, all three keyboard LEDs must be on.  Toggling
   * this Num Lock, Caps Lock, and Scroll Lock state enables or disables
   * the non-keyboard function keys.
   * 
   * If the default function previously was enabled, and this method is
   * called, the non-keyboard function keys 
   * will be disabled now.  Keys that are made, as well as scancodes 
   * sent to the demo application - that is, those keys which make up the 
   * standard PC keyboard - will not be disabled.  
   * 
   * If the default function previously was disabled, and this method 
   * is called, the non-keyboard keys will be enabled 
   * 
   * In other words, be careful of the programmatical use of setEnable()
   * as to guarantee the desired effect.
   * 
   * 
   * @param enable true to enable, false to disable
   */
  public void setEnable(boolean enable);
  

  /**
   * Gets the abstraction of this <code>Keyboard</code>.
   * 
   * @return the abstraction of this <code>Keyboard</code>.
   */
  public KeyboardAbstraction getKeyboardAbstraction();

}
