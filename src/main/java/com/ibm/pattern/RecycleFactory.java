package com.ibm.pattern;


/**
 * An abstraction for a <code>Recyclable</code> factory.
 * 
 * <code>RecycleFactory</code> maintains a pool of <code>Recyclable</code>
 * objects. A class should inherit from this abstraction if it has
 * objects which need to be recycled.
 */
public abstract class RecycleFactory implements Recycler
{

  /** 
   * A pool of <code>Recyclable</code> objects. 
   */
  private Pool pool = new AbstractPool()
  {
    protected Object createObject()
    {
      return createRecyclable();
    }
  };
  

  /**
   * A factory method for the creation of a <code>Recyclable</code> object.
   * 
   * The implementation of <code>createRecyclable</code> should
   * create and a return a new <code>Recyclable</code> object derived 
   * from the class which inherits <code>RecycleFactory</code>. 
   * 
   * @return a new <code>Recyclable</code> object.
   */
  protected abstract Recyclable createRecyclable();

  
  /**
   * A factory method for getting <code>Recyclable</code> objects.
   * 
   * @return an available <code>Recyclable</code> object.
   */
  public Recyclable takeRecyclable() 
  {  
    return (Recyclable) getPool().get();
  }
  

  /**
   * Clean up a <code>Recyclable</code> object.
   * 
   * <code>cleanRecyclable</code> is called by <code>returnRecyclable</code>
   * before a <code>Recyclable</code> object gets added to the pool.
   * 
   * @param recycle the <code>Recyclable</code> object to clean.
   */
  protected void cleanRecyclable( Recyclable recycle )
  {
    recycle.clean();
  }

  
  /**
   * A factory method for returning unused <code>Recyclable</code> objects.
   * 
   * The object is cleaned through <code>cleanRecyclable</code> and then
   * placed back in the pool, where it is available for use again.
   * 
   * @param recycle the <code>Recyclable</code> object to return to the pool.
   */
  public void returnRecyclable( Recyclable recycle ) 
  {  
    // clean up the recyclable object
    cleanRecyclable( recycle );
    
    try
    {
      getPool().put(recycle);
    }
    catch (IllegalArgumentException iaE)
    {
      // ignore the exception.
    }    
  }
  
  
  /**
   * Gets the <code>Pool</code> of <code>Recycable</code> objects.
   * 
   * @return the <code>Pool</code> of <code>Recyclable</code> objects.
   */
  protected Pool getPool()
  {
    return pool;
  }
  
}
