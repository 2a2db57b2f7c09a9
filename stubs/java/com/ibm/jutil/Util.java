/*
 * Stands in for IBM's jutil library, which no registry serves:
 * only the members that the PosKbd library calls.
 */
package com.ibm.jutil;

/**
 * Text helpers.
 */
public class Util
{

  /**
   * Gives a <code>short</code> in hex, zero-padded to four digits.
   * 
   * @param value the value.
   * @return "0x" and the value's four hex digits, e.g. 0x00ff.
   */
  public static String toHexString(short value)
  {
    return String.format("0x%04x", value & 0xffff);
  }


  /**
   * Gives a <code>byte</code> in hex, zero-padded to two digits.
   * 
   * @param value the value.
   * @return "0x" and the value's two hex digits, e.g. 0x0f.
   */
  public static String toHexString(byte value)
  {
    return String.format("0x%02x", value & 0xff);
  }

}
