package com.ibm.poskbd.bus;

import com.ibm.poskbd.Function;
import com.ibm.poskbd.Keyboard;
import com.ibm.poskbd.Leds;
import com.ibm.poskbd.event.KeyboardEvent;
import com.ibm.poskbd.event.KeyboardListener;
import com.ibm.poskbd.event.ScancodeEvent;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * A <code>KeyboardAbstraction</code> is the base class abstraction for 
 * all POS keyboard devices.
 */
public class KeyboardAbstraction implements Keyboard
{

  /**
   * @param keyboard the broker implementation of this <code>Keyboard</code>.
   */
  public KeyboardAbstraction(KeyboardImp keyboard)
  {
    keyboardImp = keyboard;
  }

  
  /**
   * Returns a <code>List</code> of <code>Function</code>s associated
   * with this <code>Keyboard</code>.
   * 
   * @return the <code>Iterator</code> of this <code>Keyboard</code>'s
   * associated <code>Function</code>s.
   */
  public ListIterator getFunctions()
  {
    return functions.listIterator();
  }


  /**
   * Provides access to the keyboard LEDs.
   * 
   * @return the keyboard LEDs.
   */
  public Leds getLeds()
  {
    return getKeyboardImp().getLeds();
  }

  
  /**
   * Applies a set of keyboard LED settings.
   * 
   * @param leds the keyboard LED settings.
   */
  public void setLeds(Leds leds)
  {
    getKeyboardImp().setLeds(leds);
  }

  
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
  public void setEnable(boolean enable)
  {
    getKeyboardImp().setEnable(enable);
  }
  
  
  /**
   * Adds a <code>Keyboard</code> listener to this <code>Keyboard</code>.
   * 
   * @param luser the <code>Keyboard</code> listener.
   */
  public void addKeyboardListener(KeyboardListener luser)
  {
    keyboardListenerHelper.addKeyboardListener(luser);
  }

  
  /**
   * Removes a <code>Keyboard</code> listener from this <code>Keyboard</code>.
   * 
   * @param luser the <code>Keyboard</code> listener.
   */
  public void removeKeyboardListener(KeyboardListener luser)
  {
    keyboardListenerHelper.removeKeyboardListener(luser);
  }
  
  
  //Convenience methods
  
  /**
   * Adds a <code>Function</code> to this <code>Keyboard</code>.
   * 
   * @param function the <code>Function</code> to add to this
   * <code>Keyboard</code>.
   */
  public void addFunction(Function function)
  {
    functions.add(function);
  }

  
  /**
   * Removes a function from this <code>Keyboard</code>.
   * 
   * @param function the <code>Function</code> to remove from this 
   * <code>Keyboard</code>.
   */
  public void removeFunction(Function function)
  {
    functions.remove(function);
  }
  
  
  /**
   * Removes all functions from this <code>Keyboard</code>.
   */
  public void removeAllFunctions()
  {
    functions.clear();
  }
  
  
  /**
   * Fires a <code>ScancodeEvent</code> to the
   * {@link com.ibm.poskbd.event.KeyboardListener}s registered for
   * this <code>Keyboard</code>.
   * 
   * @param scancode the event scancode
   */
  public void fireScancodeEvent(byte scancode)
  {
    keyboardListenerHelper.fireScancodeReceived(
      new ScancodeEvent(this, scancode));
  } 

  
  /**
   * Fires a <code>KeyboardEvent</code> signalling a disconnect to the
   * {@link com.ibm.poskbd.event.KeyboardListener}s registered
   * for this <code>Keyboard</code>.
   */
  public void fireKeyboardDisconnectedEvent()
  {
    keyboardListenerHelper.fireKeyboardDisconnected(
      new KeyboardEvent(this));
  } 
  
  
  /**
   * Gets the broker implementation of this <code>Keyboard</code>. 
   * 
   * @return the broker implementation of this <code>Keyboard</code>.
   */
  KeyboardImp getKeyboardImp()
  {
    return keyboardImp;
  }
  

  /** 
   * The list of <code>Function</code>s associated with this
   * <code>Keyboard</code>.
   */
  private List functions = new Vector();
  
  
  /** 
   * The <code>KeyboardListenerHelper</code> for this
   * <code>Keyboard</code>.
   */
  private KeyboardListenerHelper keyboardListenerHelper = 
    new KeyboardListenerHelper();
  

  /** 
   * The broker implementation of this
   * <code>Keyboard</code>.
   */
  private KeyboardImp keyboardImp = null;
 
  
}
