package com.ibm.poskbd.bus;

import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.StatusFunction;
import com.ibm.poskbd.event.StatusEvent;
import com.ibm.poskbd.event.StatusListener;

/**
 * The <code>StatusFunctionAbstraction</code> class provides access to the
 * status of the POS keyboard hardware at Device initialization time.
 */
public class StatusFunctionAbstraction implements StatusFunction
{

  /**
   * Constructor.
   * 
   * @param statusFunctImp the broker implementation of this
   * <code>StatusFunctionAbstraction</code>.
   */
  public StatusFunctionAbstraction(StatusFunctionImp statusFunctImp)
  {
    statusFunctionImp = statusFunctImp;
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
    visitor.visitStatusFunction( this );
  }
  
  
  /** 
   * Gets the current status.
   *
   * <ul>
   * <li><b>byte1</b> bit7..bit4: keyboard class, bit3..bit0: subtype</li>
   * <li><b>byte2</b> manufacturer code</li>
   * <li><b>byte3</b> machine type version, always 0x00</li>
   * <li><b>byte4</b> checksum</li>
   * </ul> 
   * 
   * @return a <code>byte[]</code> containing the current status.
   */
  public byte[] getStatus()
  {
    return getStatusFunctionImp().getStatus();
  }


  /** 
   * Adds a <code>StatusFunction</code> listener.
   * 
   * @param luser the <code>StatusFunction</code> listener.
   */
  public void addStatusListener(StatusListener luser)
  {
    statusListenerHelper.addEventListener(luser);
  }
  
  
  /**
   * Removes a <code>StatusFunctionAbstraction</code> listener.
   * 
   * @param luser the <code>StatusFunctionAbstraction</code> listener.
   */
  public void removeStatusListener(StatusListener luser)
  {
    statusListenerHelper.removeEventListener(luser);
  }
  
  
  /** 
   * Gets the broker implementation of this
   * <code>StatusFunctionAbstraction</code>. 
   * 
   * @return the broker implementation of this
   * <code>StatusFunctionAbstraction</code>.
   */
  public StatusFunctionImp getStatusFunctionImp()
  {
    return statusFunctionImp;
  } 

  
  /**
   * Fires a <code>StatusEvent</code> to the
   * {@link com.ibm.poskbd.event.StatusListener}s registered
   * for this <code>StatusFunction</code>.
   * 
   * @param status the data supporting the event.
   */
  public void fireStatusEvent(byte[] status)
  {
    statusListenerHelper.statusReceived(
      new StatusEvent(this, status));
  }


  /** 
   * The broker implementation of this
   * <code>StatusFunctionAbstraction</code>.
   */
  private StatusFunctionImp statusFunctionImp = null;

  /** 
   * The <code>StatusListenerHelper</code> for this
   * <code>StatusFunctionAbstraction</code>.
   */
  private StatusListenerHelper statusListenerHelper = 
      new StatusListenerHelper();


}
