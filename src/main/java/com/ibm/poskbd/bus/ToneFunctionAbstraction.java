package com.ibm.poskbd.bus;

import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.ToneCmd;
import com.ibm.poskbd.ToneFunction;
import com.ibm.poskbd.util.ToneCmdFactory;

/**
 * A <code>ToneFunction</code> represents the audible tone of a POS
 * keyboard device.
 */
public class ToneFunctionAbstraction implements ToneFunction
{
  

  /**
   * Constructor.
   * 
   * @param tone the broker implementation of this <code>ToneFunction</code>.
   */ 
  public ToneFunctionAbstraction(ToneFunctionImp tone)
  {
    toneFunctionImp = tone;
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
    visitor.visitToneFunction(this );
  }

  
  /** 
   * Sets the tone command.
   * 
   * @param toneCmd the tone command.
   */
  public void setTone(ToneCmd toneCmd) 
  {
    getToneFunctionImp().setTone(toneCmd);    
  }


  /** 
   * Gets the factory for <code>ToneCmd</code> objects.
   *  
   * @return the factory for <code>ToneCmd</code> objects.
   */
  public ToneCmdFactory getToneCmdFactory()
  {
    return toneCmdFactory;
  }

  
  /** 
   * Gets the broker implementation of this
   * <code>ToneFunction</code>. 
   * 
   * @return the broker implementation of this
   * <code>ToneFunction</code>.
   */
  public ToneFunctionImp getToneFunctionImp()
  {
    return toneFunctionImp;
  } 


  /** 
   * The broker implementation of this
   * <code>ToneFunction</code>.
   */
  private ToneFunctionImp toneFunctionImp = null;
  
  /** 
   * The factory reference for <code>ToneCmd</code> objects.
   */
  private ToneCmdFactory toneCmdFactory = new ToneCmdFactory();

}
