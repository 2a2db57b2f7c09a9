package com.ibm.poskbd;

/**
 * A <code>Function</code> visitor interface.
 */
public interface FunctionVisitor
{
  
  /**
   * This method provides access to the <code>Function</code> being visited.  
   * 
   * @param fun the <code>Function</code> being visited.
   */
  public void visitFunction(Function fun);
  
  /**
   * This method provides access to a <code>LedFunction</code>
   * being visited.
   * 
   * @param led the <code>LedFunction</code>
   * that is being visited.
   */
  public void visitLedFunction(LedFunction led);

  /**
   * This method provides access to a <code>ToneFunction</code>
   * being visited.
   * 
   * @param tone the <code>ToneFunction</code>
   * that is being visited.
   */  
  public void visitToneFunction(ToneFunction tone);

  /**
   * This method provides access to a <code>StatusFunction</code>
   * being visited.
   * 
   * @param status the <code>StatusFunction</code>
   * that is being visited.
   */  
  public void visitStatusFunction(StatusFunction status);
  
  /**
   * This method provides access to a <code>MsrFunction</code>
   * being visited.
   * 
   * @param msr the <code>MsrFunction</code>
   * that is being visited.
   */  
  public void visitMsrFunction(MsrFunction msr);
  
  /**
   * This method provides access to a <code>KeyboardFunction</code>
   * being visited.
   * 
   * @param kbd the <code>KeyboardFunction</code>
   * that is being visited.
   */  
  public void visitKeyboardFunction(KeyboardFunction kbd);

}
