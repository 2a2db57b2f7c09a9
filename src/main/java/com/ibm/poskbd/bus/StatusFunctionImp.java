package com.ibm.poskbd.bus;

/**
 * The <code>StatusFunctionImp</code> interface provides access to the
 * status of the POS keyboard hardware at Device initialization time.
 */
public interface StatusFunctionImp
{
  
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
  public byte[] getStatus();
  

  /**
   * Gets the abstraction of this <code>StatusFunction</code>.
   * 
   * @return the abstraction of this <code>StatusFunction</code>.
   */
  public StatusFunctionAbstraction getStatusFunctionAbstraction();

}
