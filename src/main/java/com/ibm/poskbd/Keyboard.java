package com.ibm.poskbd;

import com.ibm.poskbd.event.KeyboardListener;

import java.util.ListIterator;

/**
 * The high level interface to a Pos Keyboard input device.
 */
public interface Keyboard
{
 
  /**
   * Returns a <code>List</code> of <code>Function</code>s associated
   * with this <code>Keyboard</code>.
   * 
   * @return the <code>ListIterator</code> of this <code>Keyboard</code>'s
   * associated <code>Function</code>s.
   */
  public ListIterator getFunctions();
  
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
   * Adds a <code>Keyboard</code> listener to this <code>Keyboard</code>.
   * 
   * @param luser the <code>Keyboard</code> listener.
   */
  public void addKeyboardListener(KeyboardListener luser);

  /**
   * Removes a <code>Keyboard</code> listener from this <code>Keyboard</code>.
   * 
   * @param luser the <code>Keyboard</code> listener.
   */
  public void removeKeyboardListener(KeyboardListener luser);
 
}
