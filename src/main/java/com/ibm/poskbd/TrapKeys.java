package com.ibm.poskbd;

/**
 * <code>TrapKeys</code> indicates which non-alphanumeric keys are 
 * prevented from reaching an operating system because they are 
 * trapped by the POS keyboard controller.  Only alphanumeric keys are 
 * reported when keyboards are opened in the 
 * <code>ALPHANUMERIC_ONLY</code> configuration.
 */
public interface TrapKeys
{
  
  /** 
   * No bit is set. 
   */
  public static final int TRAP_NONE = 0x0001;

  /** 
   * Ctrl-alt-delete. 
   */
  public static final int TRAP_CTRL_ALT_DELETE = 0x0002;

  /** 
   * Ctrl-esc. 
   */
  public static final int TRAP_CTRL_ESC = 0x0004;

  /** 
   * Alt-esc. 
   */
  public static final int TRAP_ALT_ESC = 0x0008;

  /** 
   * Alt-tab. 
   */
  public static final int TRAP_ALT_TAB = 0x0010;

  /** 
   * Alt-shift-tab. 
   */
  public static final int TRAP_ALT_SHIFT_TAB = 0x0020;

  /** 
   * Alt-home. 
   */
  public static final int TRAP_ALT_HOME = 0x0040;

  /** 
   * The num lock key. 
   */
  public static final int TRAP_NUM_LOCK = 0x0080;

  /** 
   * The capslock lock key. 
   */
  public static final int TRAP_CAPS_LOCK = 0x0100;

  /** 
   * The scroll lock key. 
   */
  public static final int TRAP_SCROLL_LOCK = 0x0200;

  /** 
   * Pos-specific keys. 
   */
  public static final int TRAP_POS_SPECIFIC = 0x0400;

  /** 
   * Hot keys. 
   */
  public static final int TRAP_HOT_KEYS = 0x0800;

  /** 
   * Alt-sysreq. 
   */
  public static final int TRAP_ALL = 0x1000;


  /**
   * Gets the 'trap' keys 
   * <p>
   * The keys to 'trap' are represented by the bits described by the 
   * <code>TRAP_* </code> constants defined in this class.
   * 
   * @return the 'trap' keys.
   */
  public int getTrapKeys ();

}
