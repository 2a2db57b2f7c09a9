package com.ibm.pattern;


/**
 * An interface that defines a set of behaviors available for a pool
 * of objects.
 */
public interface Pool
{
  
  /**
   * Gets an <code>Object</code> from the pool.
   * 
   * @return an object from the pool.
   */
  Object get();

  
  /**
   * Place an <code>Object</code> in the pool.
   * 
   * @param obj the <code>Object</code> to place in the pool.
   * @throws IllegalArgumentException if the specified object
   * is not acceptable.
   */
  void put(Object obj) throws IllegalArgumentException;
  
}
