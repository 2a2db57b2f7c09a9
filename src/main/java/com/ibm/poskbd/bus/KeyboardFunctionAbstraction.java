package com.ibm.poskbd.bus;

import com.ibm.poskbd.ClickCmd;
import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.KeyboardDevInfo;
import com.ibm.poskbd.KeyboardFunction;
import com.ibm.poskbd.TrapKeys;
import com.ibm.poskbd.util.ClickCmdFactory;
import com.ibm.poskbd.util.TrapKeysFactory;

/**
 * A <code>KeyboardFunctionAbstraction</code> represents the keyboard
 * of the POS keyboard hardware secondary interface.
 */
public class KeyboardFunctionAbstraction implements KeyboardFunction
{
  
  /**
   * @param keyboard the broker implementation of this
   * <code>KeyboardFunction</code>.
   */
  public KeyboardFunctionAbstraction(KeyboardFunctionImp keyboard)
  {
    keyboardFunctionImp = keyboard;
  }

  /**
   * The <code>accept</code> method is called to allow a visitor to 
   * visit this <code>Function</code>. 
   *  
   * @param visitor the visitor that will visit this 
   * <code>Function</code>. 
   */
  public void accept(FunctionVisitor visitor)
  {
    visitor.visitKeyboardFunction( this );
  }


  /** 
   * Enables the keyboard function.
   * 
   * @param flag <b>true</b> to enable, <b>false</b> otherwise.
   */
  public void setEnabled(boolean flag)
  {
    getKeyboardFunctionImp().setEnabled(flag);
  }


  /**
   * Sets the click command of the 
   * <code>KeyboardFunction</code>.
   * 
   * @param clickCmd a <code>ClickCmd</code> click 
   * command object.
   */
  public void setClick(ClickCmd clickCmd)
  {
    getKeyboardFunctionImp().setClick(clickCmd);
  }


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
  public void setTypematic(boolean flag)
  {
    getKeyboardFunctionImp().setTypematic(flag);
  }


  /** 
   * Downloads the firmware to the POS keyboard.
   *   
   * @param code the firmware code.
   */
  public void codeUpdate(byte[] code)
  {
    getKeyboardFunctionImp().codeUpdate(code);    
  }


  /** 
   * Sets the list of 'double key strokes' to this
   * <code>KeyboardFunction</code> 
   * @param keys the list of 'double key strokes'.
   */
  public void setDoublekeys(byte[] keys)
  {
    getKeyboardFunctionImp().setDoublekeys(keys);
  }


  /** 
   * Sets the list of 'trap' keys to this
   * <code>KeyboardFunction</code>
   
   * @param trapkeys the list of 'trap' keys
   */
  public void setTrapKeys(TrapKeys trapkeys)
  {
    getKeyboardFunctionImp().setTrapKeys(trapkeys);
  }


  /** 
   * Retrieves the device information.
   *  
   * @return the device information.
   */
  public KeyboardDevInfo getDeviceInfo()
  {
    return getKeyboardFunctionImp().getDeviceInfo();
  }


  /**
   * Gets the click command factory.
   *   
   * @return the click command factory.
   */
  public ClickCmdFactory getClickCmdFactory()
  {
    return clickCmdFactory;
  }


  /**
   * Gets the trap keys factory.
   *   
   * @return the trap keys factory.
   */
  public TrapKeysFactory getTrapKeysFactory()
  {
    return trapKeysFactory;
  }  
  

  /** 
   * Gets the broker implementation of this
   * <code>KeyboardFunction</code>. 
   * 
   * @return the broker implementation of this
   * <code>KeyboardFunction</code>.
   */
  public KeyboardFunctionImp getKeyboardFunctionImp()
  {
    return keyboardFunctionImp;
  } 

  
  /** 
   * The broker implementation of this
   * <code>KeyboardFunction</code>.
   */
  private KeyboardFunctionImp keyboardFunctionImp = null;

  /** 
   * The factory for <code>ClickCmd</code> objects.
   */
  private ClickCmdFactory clickCmdFactory = new ClickCmdFactory();
  
  /** 
   * The factory for <code>TrapKeys</code> objects.
   */
  private TrapKeysFactory trapKeysFactory = new TrapKeysFactory();
  
}
