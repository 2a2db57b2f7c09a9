package com.ibm.pattern;

import java.util.List;
import java.util.Vector;


/**
 * A base class that implements a pool of <code>Object</code>s.
 */
public abstract class AbstractPool implements Pool
{

  /** The lock guarding the pool list. */
  private Object poolLock = new Object();

  /** The list of pooled objects. */
  private List poolList = null; 

  /** The default minimum size of the pool. */
  private static final long DEFAULT_MINIMUM_SIZE = 10;

  /** The default preferred size of the pool. */
  private static final long DEFAULT_PREFERRED_SIZE = DEFAULT_MINIMUM_SIZE * 2;

  /** The default maximum size of the pool. */
  private static final long DEFAULT_MAXIMUM_SIZE = DEFAULT_MINIMUM_SIZE * 10;

  
  /**
   * Create an abstract pool of <code>Object</code>s.
   */
  protected AbstractPool()
  {
    this(new Vector());
  }


  /**
   * Create an abstract pool of <code>Object</code>s.
   * 
   * @param list the list of pooled <code>Object</code>s.
   */
  protected AbstractPool(List list)
  {
    poolList = list;
  }


  /**
   * Gets an <code>Object</code> from the pool. If the pool holds no more
   * than the minimum number of <code>Object</code>s, it is grown first.
   * 
   * @return an <code>Object</code> from the pool.
   */
  public Object get()
  {
    synchronized (getLock())
    {
      // if the minimum size is equal to or greater than the pool size,
      // grow the pool
      if (getMinimumSize() >= getSize())
      {
        grow();
      }

      // remove the first object from the list  
      return getList().remove(0);
    }
  }


  /**
   * Place an <code>Object</code> in the pool. If the pool has
   * reached its maximum size, the <code>Object</code> is discarded.
   * 
   * @param obj the <code>Object</code> to place in the pool.
   * @throws <code>IllegalArgumentException</code> if the specified
   * <code>Object</code> is not acceptable per <code>acceptObject</code>.
   */
  public void put(Object obj) throws IllegalArgumentException
  {
    // add the object if the object is accepted and the pool
    // has not reached the maximum size
    if ((acceptObject(obj) == true) && (getMaximumSize() > getSize()))
    {
      synchronized (getLock())
      {
        getList().add(obj);
      }
    }
  }


  /**
   * Create a new <code>Object</code>.
   * 
   * @return the newly created <code>Object</code> or <code>null</code>
   * if an error occurred.
   */
  protected abstract Object createObject();


  /**
   * Destroy a <code>Object</code>.
   * 
   * @param obj the <code>Object</code> to destroy.
   */
  protected void destroyObject(Object obj)
  {
    return;
  }


  /**
   * Determine whether or not a specified <code>Object</code> should be
   * added into the pool.
   * 
   * @param obj the <code>Object</code> to add.
   * @return <code>true</code> if the <code>Object</code> should be added,
   * <code>false</code> otherwise.
   * @throws IllegalArgumentException if <code>obj</code> should 
   * not be added into the pool.
   */
  protected boolean acceptObject(Object obj) throws IllegalArgumentException
  {
    return ((null != obj) ? true : false);
  }


  /**
   * Grows the pool to the size returned by <code>getPreferredSize</code>.
   * This method is called when <code>get</code> is called and the size
   * of the pool is equal to or less than the size returned by
   * <code>getMinimumSize</code>.
   */
  protected void grow()
  {
    synchronized (getLock())
    {
      while (getPreferredSize() > getSize())
      {
        getList().add(createObject());
      }
    }
  }


  /**
   * Get the pool list.
   * 
   * @return the pool list.
   */
  protected List getList()
  {
    return poolList;
  }


  /**
   * Get the lock object for the pool list.
   * 
   * @return the lock object for the pool list.
   */
  protected Object getLock()
  {
    return poolLock;
  }


  /**
   * Get the size of the pool.
   * 
   * @return the size of the pool.
   */
  protected long getSize()
  {
    return getList().size();
  }


  /**
   * Get the minimum size of the pool. The pool is grown if the number
   * of elements in the pool is equal to or less than this number.
   * 
   * @return the minimum size of the pool.
   */
  protected long getMinimumSize()
  {
    return DEFAULT_MINIMUM_SIZE;
  }


  /**
   * Get the preferred size of the pool. When the pool is grown, 
   * the size of the pool is increased to this number.
   * 
   * @return the preferred size of the pool.
   */
  protected long getPreferredSize()
  {
    return DEFAULT_PREFERRED_SIZE;
  }

  
  /**
   * Get the maximum size of the pool. <code>put</code> stops adding
   * elements when the number of elements in the pool reaches this number.
   * 
   * @return the maximum size of the pool.
   */
  protected long getMaximumSize()
  {
    return DEFAULT_MAXIMUM_SIZE;
  }

}
