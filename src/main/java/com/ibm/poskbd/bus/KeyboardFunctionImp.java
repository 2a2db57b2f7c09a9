package com.ibm.poskbd.bus;

import com.ibm.poskbd.ClickCmd;
import com.ibm.poskbd.KeyboardDevInfo;
import com.ibm.poskbd.TrapKeys;

/**
 * A <code>KeyboardFunctionImp</code> represents the POS keyboard.
 */
public interface KeyboardFunctionImp 
{

  /** 
   * Enables the keyboard function.
   * 
   * @param flag <b>true</b> to enable, <b>false</b> otherwise.
   */
  public void setEnabled(boolean flag);


  /**
   * Sets the click command of the 
   * <code> KeyboardFunction</code>.
   * 
   * @param clickCmd a <code>ClickCmd</code> click 
   * command object.
   */
  public void setClick(ClickCmd clickCmd);


  /** 
   * Enables or disables 'typematic' on the keyboard. 
   *  
   * If an application opens the keyboard encoded then all alphanumeric 
   * make/break scancodes are suppressed. 
   * If an application wants to send the ANK keys as scancode with the 
   * configuration <code>CANPOS_ENCODED</code> it could be necessary to 
   * simulate the make/break/repeat sequence.
   *
   * After the state {@link #setEnabled(boolean)} the 'typematic' is
   * activated.
   *  
   * @param flag <dl>
   *   <dt><b>true</b>
   *   <dd>enable 'typematic'
   *   <dt><b>false</b>
   *   <dd>disable 'typematic'
   * </dl>
   */
  public void setTypematic(boolean flag);


  /** 
   * Downloads the firmware to the POS keyboard.
   *   
   * @param code the firmware code.
   */
  public void codeUpdate(byte[] code);


  /** 
   * Sets the list of 'double key strokes' to this
   * <code>KeyboardFunction</code> 
   * @param keys the list of 'double key strokes'.
   */
  public void setDoublekeys(byte[] keys);


  /** 
   * Sets the list of 'trap' keys to this
   * <code>KeyboardFunction</code>
   
   * @param trapkeys the list of 'trap' keys
   */
  public void setTrapKeys(TrapKeys trapkeys);


  /** 
   * Retrieves the device information.
   *  
   * @return the device information.
   */
  public KeyboardDevInfo getDeviceInfo();

  

  /**
   * Gets the abstraction of this <code>KeyboardFunction</code>.
   * 
   * @return the abstraction of this <code>KeyboardFunction</code>.
   */
  public KeyboardFunctionAbstraction getKeyboardFunctionAbstraction();

}
