package com.ibm.poskbd;

/**
 * A <code>Function</code> represents a logical function of a POS Keyboard 
 * device.
 */
public interface Function
{
  
  /**
   * The <code>accept</code> method is called to allow a visitor to 
   * visit this <code>Function</code>. 
   *  
   * @param visitor the visitor that will visit this 
   * <code>Function</code>. 
   */
  public void accept(FunctionVisitor visitor);

}
