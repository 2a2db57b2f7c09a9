package com.ibm.poskbd;

/** 
 * this interface provides the device information of the keyboard
 */
public interface KeyboardDevInfo
{

  /** 
   * keyboard subtype number of the NANPOS keyboard
   */
  public static final int NANPOS_SUBTYPE_ID = 1; 
  
  /** 
   * keyboard subtype number of the ANKPOS keyboard
   */
  public static final int ANKPOS_SUBTYPE_ID = 2; 
  
  /** 
   * keyboard subtype number of the CANPOS keyboard
   */
  public static final int CANPOS_SUBTYPE_ID = 3; 
  
  /** 
   * sub type ID of the keyboard in the SurePoint Pos system 
   */
  public static final int SUREPOINT_KEYPAD_SUBTYPE_ID = 4;
  
  /** 
   * sub type ID of the keyboard in the SurePOS 100 system
   */
  public static final int SUREONE_SUBTYPE_ID = 5; 


/** 
 * Returns the keyboard ID
 * <p>
 * The <b>ID</b> describes manufacturer like IBM, the device type like
 * POS PS/2 keyboard or 4788 interface and the firmware code level. This
 * means that this keyboard shows different ID numbers dependent on the 
 * manufacturer.
 * <p> 
 * The ID is placed into a word boundary. 
 * <dl>
 *   <dt>0000h - 7FFFh
 *   <dd>the valid range for IBM
 * </dl>
 * See the manufacturer documentation for further information
 * <p>
 * 
 * @return the keyboard ID. 0xffff is returned in case of an error reading 
 * the ID
 */
public short getKeyboardID ();


/** 
 * Returns the keyboard subtype ID 
 * <p>
 * The <b>subtype</b> describes the keyboard hardware and communication
 * interface like {@link #NANPOS_SUBTYPE_ID},
 * {@link #ANKPOS_SUBTYPE_ID}, {@link #CANPOS_SUBTYPE_ID}, 
 * {@link #SUREPOINT_KEYPAD_SUBTYPE_ID} or {@link #SUREONE_SUBTYPE_ID}.
 *
 * The ID is placed into a word boundary.
 * See the manufacturer documentation for further information
 * <p>
 * 
 * @return the keyboard subtype. 0xffff is returned in case of an error 
 * reading the ID
 */
public short getKeyboardSubtype ();


/** 
 * Returns the MagStripe reader subtype ID
 * <p>
 * The <b>subtype</b> describes the track structure of the MagStripe reader
 * which is integrated into the keyboard.
 * 
 * The ID is placed into a word boundary.
 * <dl>  
 *   <dt>00h
 *   <dd>does not support any tracks
 *   <dt>01h
 *   <dd>supports ISO I, II, III and JIS II tracks
 * </dl>
 * 
 * @return the MagStripe reader ID type. 0xffff is returned in case of an 
 * error reading the ID
 */
public short getMsrType ();


/** 
 * Returns the code revision of the keyboard 
 * 
 * @return the EC revision of the keyboard
 */
public byte getKeyboardEC ();


/** 
 * Returns the code revision of the MagStripe Reader
 * 
 * @return the EC of the MagStripe reader
 */
public byte getMsrEC ();


}
