package com.ibm.poskbd.bus;

import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.LedCmd;
import com.ibm.poskbd.LedFunction;
import com.ibm.poskbd.util.LedCmdFactory;

/**
 * A <code>LedFunctionAbstraction</code> represents the light-emitting-diode 
 * function of a POS keyboard device.
 */
public class LedFunctionAbstraction implements LedFunction
{

  /**
   * @param led the broker implementation of this <code>LedFunction</code>.
   */
  public LedFunctionAbstraction(LedFunctionImp led)
  {
    ledFunctionImp = led;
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
    visitor.visitLedFunction( this );
  }


  /**
   * Sets the Led command of the <code>LedFunction</code>.
   * 
   * @param ledCmd the <code>LedCmd</code> command argument
   */
  public void setLeds(LedCmd ledCmd)
  {
    getLedFunctionImp().setLeds(ledCmd);
  }
  

  /**
   * Gets the Led command factory
   * 
   * @return the Led command factory
   */
  public LedCmdFactory getLedCmdFactory()
  {
    return ledCmdFactory;
  }  
  
  
  /** 
   * Gets the broker implementation of this
   * <code>LedFunction</code>. 
   * 
   * @return the broker implementation of this
   * <code>LedFunction</code>.
   */
  public LedFunctionImp getLedFunctionImp()
  {
    return ledFunctionImp;
  } 

  
  /** 
   * The broker implementation of this
   * <code>LedFunction</code>.
   */
  private LedFunctionImp ledFunctionImp = null;
  
  /** 
   * The factory reference for Led command objects.
   */
  private LedCmdFactory ledCmdFactory = new LedCmdFactory();
  


}
