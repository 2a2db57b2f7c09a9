package com.ibm.poskbd.bus;

import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.MsrFunction;
import com.ibm.poskbd.MsrTracks;
import com.ibm.poskbd.event.MsrEvent;
import com.ibm.poskbd.event.MsrListener;
import com.ibm.poskbd.util.MsrTracksFactory;

/**
 * A <code>MsrFunctionAbstraction</code> represents the magnetic-stripe
 * reader function.
 */
public class MsrFunctionAbstraction implements MsrFunction
{

  /**
   * Constructor.
   * 
   * @param msrfImp the broker implementation of this
   * <code>MsrFunction</code>.
   */
  public MsrFunctionAbstraction(MsrFunctionImp msrfImp)
  {
    msrFunctionImp = msrfImp;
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
    visitor.visitMsrFunction( this );
  }
  
  
  /** 
   * Enables magnetic stripe tracks.
   *  
   * @param tracks the tracks to enable.
   */
  public void enableTracks(MsrTracks tracks)
  {
    getMsrFunctionImp().enableTracks(tracks);
  }


  /** 
   * Adds a <code>MsrFunction</code> listener.
   * 
   * @param luser the <code>MsrFunction</code> listener.
   */
  public void addMsrListener(MsrListener luser)
  {
    msrListenerHelper.addEventListener(luser);
  }


  /**
   * Removes a <code>MsrFunction</code> listener.
   * 
   * @param luser the <code>MsrFunction</code> listener.
   */
  public void removeMsrListener(MsrListener luser)
  {
    msrListenerHelper.removeEventListener(luser);
  }
  
  
  /**
   * Gets the factory for <code>MsrTracks</code> object instantiations.
   * 
   * @return the factory to instantiate <code>MsrTracks</code> objects.
   */
  public MsrTracksFactory getMsrTracksFactory()
  {
    return msrTracksFactory;
  }


  /** 
   * Gets the broker implementation of this
   * <code>MsrFunction</code>. 
   * 
   * @return the broker implementation of this
   * <code>MsrFunction</code>.
   */
  public MsrFunctionImp getMsrFunctionImp()
  {
    return msrFunctionImp;
  } 

  
  /**
   * Fires a <code>MsrEvent</code> to the
   * {@link com.ibm.poskbd.event.MsrListener}s registered
   * for this <code>MsrFunction</code>.
   * 
   * @param data the event data.
   */
  public void fireMsrEvent(byte[] data)
  {
    msrListenerHelper.msrDataReceived(
      new MsrEvent(this, data));
  }
  
  /** 
   * The broker implementation of this
   * <code>MsrFunction</code>.
   */
  private MsrFunctionImp msrFunctionImp = null;
  
  /** 
   * The <code>MsrListenerHelper</code> for this
   * <code>MsrFunction</code>.
   */
  private MsrListenerHelper msrListenerHelper = 
    new MsrListenerHelper();

  /** 
   * The factory reference for <code>MsrTracks</code> objects.
   */
  private MsrTracksFactory msrTracksFactory = new MsrTracksFactory();
  
}
