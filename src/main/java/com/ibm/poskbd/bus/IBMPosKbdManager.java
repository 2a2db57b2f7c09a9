package com.ibm.poskbd.bus;

import com.ibm.poskbd.PosKbdManager;
import com.ibm.poskbd.bus.ps2.PS2PosKbdManager;

/**
 * The <code>IBMPosKbdManager</code> class is an abstract class that 
 * provides behavior (such as the instantiation of additional implementation 
 * <code>POSKbdManagers</code>), for IBM POS keyboard devices.
 */
public abstract class IBMPosKbdManager extends PosKbdManager
{

  /**
   * Gets an instance of the static singleton for this 
   * <code>POSKbdManager</code>.
   * 
   * @return an instance of the static singleton for this 
   * <code>POSKbdManager</code>.
   */
  public static synchronized PosKbdManager getInstance()
  {
    if (null == ibmPosKbdManager)
    {
      ibmPosKbdManager = createIBMPosKbdManager();     
    }
    
    return ibmPosKbdManager;
  }

 
  /**
   * Creates the <code>IBMPosKbdManager</code> implementation
   * static singleton.
   * 
   * This method reflects additional 
   * <code>POSKbdManager</code>s, adds the 
   * {@link com.ibm.poskbd.bus.ps2.PS2PosKbdManager}, and returns the
   * newly created <code>IBMPosKbdManager</code> instance.
   * 
   * @return the <code>IBMPosKbdManager</code> implementation
   * static singleton.
   */
  private static PosKbdManager createIBMPosKbdManager()
  {
    PosKbdManager.AggregatePosKbdManager aggMgr = 
      new PosKbdManager.AggregatePosKbdManager();
    
    PosKbdManager.reflectPosKbdManagers(
      aggMgr, ADDITIONAL_IBM_INSTANCE_KEY);
    
    aggMgr.addPosKbdManager(PS2PosKbdManager.getInstance());
    
    return aggMgr;
  }
  
  
  /** 
   * This is the static singleton instance of the 
   * <code>IBMPosKbdManager</code> implementation.
   */
  private static PosKbdManager ibmPosKbdManager = null;

  /** 
   * This is a key for specifying additional
   * <code>IBMPosKbdManager</code> implementations to load.
   */
  private static final String ADDITIONAL_IBM_INSTANCE_KEY =
    "poskbd.additional.ibm.manager";
  
}
