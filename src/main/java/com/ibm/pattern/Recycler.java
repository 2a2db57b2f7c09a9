package com.ibm.pattern;


/**
 * An interface that defines the behavior of a recycler.
 * 
 * <p>
 * A <code>Recycler</code> provides the behavior to retrieve
 * an available <code>Recyclable</code> object.
 */
public interface Recycler
{

  /**
   * A factory method for getting <code>Recyclable</code> objects.
   * 
   * @return an available <code>Recyclable</code> object.
   */
  public Recyclable takeRecyclable();
  
}
