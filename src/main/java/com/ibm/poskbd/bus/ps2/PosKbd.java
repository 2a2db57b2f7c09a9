/*
 * Java side of a native PS/2 keyboard library, loaded once on demand and shared by every caller
 * through static state. loadLib records the load outcome in KBDLoaded, and the four static entry
 * points check it first, doing nothing or returning null when the library is absent. Each command
 * class stores its arguments in private fields and hands itself to a matching native method in
 * execute. The native side reports back through the private setters, so a command's result and
 * completion flags stay at their defaults until execute has run.
 */
package com.ibm.poskbd.bus.ps2;

import com.ibm.jutil.Util;
import com.ibm.poskbd.ClickCmd;
import com.ibm.poskbd.KeyboardDevInfo;
import com.ibm.poskbd.LedCmd;
import com.ibm.poskbd.Leds;
import com.ibm.poskbd.MsrTracks;
import com.ibm.poskbd.ToneCmd;
import com.ibm.poskbd.TrapKeys;

/*
 * PosKbd - Java Native Interface to the PosKbd native library.
 */
public class PosKbd {
    
    /**
     * Only static members are used, so no instance is ever created.
     */
    private PosKbd() {
    }

    /* ****************************************************************
     * JNI Methods
     * ****************************************************************
     */
    public static boolean loadLib() {
        // The load is tried only while the state is UNKNOWN, so it happens on the first call
        // alone. Later calls just return the cached outcome.
        if (KBDLoaded == UNKNOWN) {
            try {
                System.loadLibrary(POSKBD_LIBRARY);
                KBDLoaded = SUCCESS;
                return true;
            }
            catch (UnsatisfiedLinkError uLE) {
                // A failed load is remembered, so later calls return false at once without
                // retrying System.loadLibrary.
                KBDLoaded = FAILED;
            }
        }
        return (KBDLoaded == SUCCESS);
    }

    static void startSniffer(PS2SnifferProxy proxy) {
        // If the library is unavailable the call returns silently, and the caller cannot tell the
        // sniffer never started.
        if (!loadLib()) return;
        nativeSniffer(proxy);
    }

    static void startPS2(PS2PS2Proxy proxy) {
        if (!loadLib()) return;
        nativePS2(proxy);
    }

    static Leds getLeds() {
        // Returns null rather than a Leds when the library failed to load, so callers must check
        // for null.
        if (!loadLib()) return null;
        // All three fields start false, so any LED that nativeGetLeds does not write reads as off.
        PosKbdLeds leds = new PosKbdLeds();
        nativeGetLeds(leds);
        return leds;
    }

    static void setLeds(Leds leds) {
        if (!loadLib()) 
        	return;
        // The caller's Leds is copied into a PosKbdLeds, the type the native method takes. A null
        // leds throws NullPointerException here, after the library check.
        PosKbdLeds pleds = new PosKbdLeds();
        pleds.capsLock = leds.getCapsLock();
        pleds.numLock = leds.getNumLock();
        pleds.scrollLock = leds.getScrollLock();
        nativeSetLeds(pleds);
        // Each call blocks for SET_LED_DELAY milliseconds after the native write. An interrupt
        // ends the wait early, and the exception is swallowed, which clears the thread's interrupt
        // flag.
        try {
            Thread.sleep(SET_LED_DELAY);
        } catch (InterruptedException iE) {
        }
    }

    private static native void nativeSniffer(PS2SnifferProxy proxy);
    private static native void nativePS2(PS2PS2Proxy proxy);
    private static native void nativeGetLeds(PosKbdLeds leds);
    private static native void nativeSetLeds(PosKbdLeds leds);
    private static native void nativeSetEnabled(SetEnabledCommand command);
    private static native void nativeSetClick(SetClickCommand command);
    private static native void nativeSetTypematic(SetTypematicCommand command);
    private static native void nativeCodeUpdate(CodeUpdateCommand command);
    private static native void nativeSetDoublekeys(SetDoublekeysCommand command);
    private static native void nativeSetTrapKeys(SetTrapKeysCommand command);
    private static native void nativeGetDeviceInfo(GetDeviceInfoCommand command);
    private static native void nativeSetTone(SetToneCommand command);
    private static native void nativeSetPosLeds(SetLedsCommand command);
    private static native void nativeGetStatus(GetStatusCommand command);
    private static native void nativeEnableTracks(EnableTracksCommand command);

    /* ****************************************************************
     * Local JNI support
     * ****************************************************************
     */
    public static byte UNKNOWN = 0;
    
    public static byte SUCCESS = 1;
    public static byte FAILED = 2;
    
    /**
     * Holds UNKNOWN, SUCCESS or FAILED, and starts as UNKNOWN so that the first loadLib call tries
     * the load.
     */
    public static byte KBDLoaded = UNKNOWN;


    /**Name of JNI kernal library containing implementation for this
     * object's native methods.*/
    private static final String POSKBD_LIBRARY = "PosKbd";

    /**
     * Milliseconds passed to Thread.sleep in setLeds.
     */
    private static final long SET_LED_DELAY = 750;

    /**
     * Carries the three LED states as plain fields, and the getters expose them through the Leds
     * interface.
     */
    private static class PosKbdLeds implements Leds {

	 public boolean getCapsLock() { return capsLock; }
	 public boolean getNumLock()  { return numLock; }
	 public boolean getScrollLock() { return scrollLock; }

	 public boolean capsLock = false;
	 public boolean numLock = false;
	 public boolean scrollLock = false;

    }

    /**
     * Until the native code calls the private setters, isCompleted returns false and getErrorCode
     * returns 0. A command that was never executed therefore looks unfinished but error-free.
     */
    public static abstract class DefaultPS2PS2Command implements PS2PS2Command {
	    public boolean isCompleted() { 
	    return completed ;}
	    public int getErrorCode() { 
	    return errorCode ;}
	    // Set from native code.
	    private void setCompleted(boolean c) { 
	    completed = c; }
	    // Set from native code.
	    private void setErrorCode(int e) { 
	    errorCode = e; }
	    private boolean completed = false;
	    private int errorCode = 0;
    }

    public static class SetEnabledCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
        public SetEnabledCommand(boolean enabled) { 
        	this.enabled = enabled;
        }
	public void execute() { 
		PosKbd.nativeSetEnabled(this); 
	}
	private boolean enabled = false;
    }

    public static class SetClickCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
	 public SetClickCommand(ClickCmd click) { this.click = click; }
        public void execute() { PosKbd.nativeSetClick(this); }
	private ClickCmd click = null;
    }

    public static class SetTypematicCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
	 public SetTypematicCommand(boolean typematic) { 
	 this.typematic = typematic; 
	 }
	  public void execute() { 
	  PosKbd.nativeSetTypematic(this); 
	}
	private boolean typematic = false;
    }

    public static class CodeUpdateCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
	 /**
	  * Only the array reference is stored, so changes the caller makes to the array before execute
	  * are what the native side sees.
	  */
	 public CodeUpdateCommand(byte[] codeUpdate) { this.codeUpdate = codeUpdate; }
        public void execute() { PosKbd.nativeCodeUpdate(this); }
	private byte[] codeUpdate = null;
    }

    public static class SetDoublekeysCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
	 public SetDoublekeysCommand(byte[] doubleKeys) { this.doubleKeys = doubleKeys; }
        public void execute() { PosKbd.nativeSetDoublekeys(this); }
	private byte[] doubleKeys = null;
    }

    public static class SetTrapKeysCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
	 public SetTrapKeysCommand(TrapKeys trapKeys) { this.trapKeys = trapKeys; }
        public void execute() { PosKbd.nativeSetTrapKeys(this); }
	private TrapKeys trapKeys = null;
    }

    /**
     * Has no constructor arguments, and getKeyboardDevInfo returns null until execute has led
     * native code to call setDevInfo.
     */
    public static class GetDeviceInfoCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
        public void execute() { PosKbd.nativeGetDeviceInfo(this); }
	 public KeyboardDevInfo getKeyboardDevInfo() { return keyboardDevInfo; }
	private KeyboardDevInfo keyboardDevInfo = null;
	// Called from native code with the device information read.
	private void setDevInfo(final short keyboardID,
						  		      final short keyboardSubtype,
						  		      final short msrType,
						   		      final byte keyboardEC,
						   		      final byte msrEC) {
	 // The anonymous class captures the five final parameters, so the returned info is fixed at
	 // the moment native code calls setDevInfo.
	 keyboardDevInfo = new KeyboardDevInfo() {
	     public short getKeyboardID() { return keyboardID; }
            public short getKeyboardSubtype() { return keyboardSubtype; }
            public short getMsrType() { return msrType; }
	     public byte getKeyboardEC() { return keyboardEC; }
	     public byte getMsrEC() { return msrEC; }
	     public String toString() {
			   // Renders each field as hex through Util.toHexString, one field per line, wrapped
			   // in tag-like markers.
			   StringBuffer sb = new StringBuffer();
			   sb.append("<KeyboardDevInfo>");
			   sb.append("\nkeyboardID : " + Util.toHexString(keyboardID));
			   sb.append("\nkeyboardSubtype : " + Util.toHexString(keyboardSubtype));
			   sb.append("\nmsrType : " + Util.toHexString(msrType));
			   sb.append("\nkeyboardEC : " + Util.toHexString(keyboardEC));
			   sb.append("\nmsrEC : " + Util.toHexString(msrEC));
			   sb.append("<\\KeyboardDevInfo>");
	    	          return sb.toString();
	         }
	     };
	 }
    }

    public static class SetToneCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
        public SetToneCommand(ToneCmd toneCmd) { this.toneCmd = toneCmd; }
        public void execute() { PosKbd.nativeSetTone(this); }
	private ToneCmd toneCmd = null;
    }

    public static class SetLedsCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
        public SetLedsCommand(LedCmd ledCmd) { this.ledCmd = ledCmd; }
        public void execute() { 
            PosKbd.nativeSetPosLeds(this); 
        }
	private LedCmd ledCmd = null;
    }

    /**
     * getStatus returns null until the native code calls setStatus. It then returns the same array
     * it was given.
     */
    public static class GetStatusCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
        public void execute() { PosKbd.nativeGetStatus(this); }
	 public byte[] getStatus() { return status; }
	 // Called from native code with the status read.
	 private void setStatus(byte[] status) {
	     this.status = status;
	 }
	private byte[] status = null; // keyboard status
    }

    public static class EnableTracksCommand extends DefaultPS2PS2Command 
	 implements PS2PS2Command {
        public EnableTracksCommand(MsrTracks msrTracks) { this.msrTracks = msrTracks; }
        public void execute() { PosKbd.nativeEnableTracks(this); }
	private MsrTracks msrTracks = null;
    }

}
