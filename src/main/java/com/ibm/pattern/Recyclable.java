package com.ibm.pattern;


/**
 * A class should implement this interface when it needs to be recycled.
 * 
 */
public interface Recyclable
{
  
  /**
   * To recycle is to put this recyclable object back into the recycler.
   * 
   * <code>Recyclable</code> objects should be recycled when their
   * usage is over.
   */
  void recycle();

  
  /**
   * Clean up this object so it can be recycled.
   * 
   * <code>clean</code> is called when an object is recycled.
   */
  void clean();
  
}
