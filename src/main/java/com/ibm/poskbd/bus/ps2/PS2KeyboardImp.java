/*
 * Links a PS/2 keyboard to its KeyboardAbstraction. init builds the abstraction and a
 * PS2FunctionImp, then starts a PS2SnifferProxy, whose scancodes come back through fireScancode.
 * LED calls go straight to PosKbd, and setEnable only passes a flag to the sniffer. The fields
 * start as null, so init must run first.
 */
package com.ibm.poskbd.bus.ps2;

import com.ibm.poskbd.Leds;
import com.ibm.poskbd.bus.KeyboardAbstraction;
import com.ibm.poskbd.bus.KeyboardImp;

public class PS2KeyboardImp implements KeyboardImp {

	@Override
	public KeyboardAbstraction getKeyboardAbstraction() {
		return keyboardAbstraction;
	}

	@Override
	public Leds getLeds() {
		return PosKbd.getLeds();
	}

	@Override
	public void setLeds(Leds value) {
		PosKbd.setLeds(value);
	}


	@Override
	public void setEnable(boolean value) {
		ps2SnifferProxy.setEnable(value);
	}

	public void fireScancode(byte sc) {
		getKeyboardAbstraction().fireScancodeEvent(sc);
	}	
	
	boolean init(int[] validKbds,int[] validKbdsByVendor,int[] validKbdsByProduct) {
		keyboardAbstraction	= new KeyboardAbstraction(this);
		ps2FunctionImp			= new PS2FunctionImp();
		if(!PosKbd.loadLib())
			return false;
		
		ps2FunctionImp.init(keyboardAbstraction);
		
		ps2SnifferProxy	= new PS2SnifferProxy(this);
		
		ps2SnifferProxy.setValidKbds(validKbds);
		ps2SnifferProxy.setValidKbdsByVendorProduct(validKbdsByVendor,validKbdsByProduct);
		
		// If the sniffer fails to start, the function object set up above is stopped again, so a
		// false result leaves nothing running.
		if(!ps2SnifferProxy.start()) {
			ps2FunctionImp.stop();
			return false;
		}
		
		return true;
	}
	
	void stop() {
		ps2SnifferProxy.stop();
		ps2FunctionImp.stop();
		getKeyboardAbstraction().fireKeyboardDisconnectedEvent();
	}
	
	PS2FunctionImp getPS2FunctionImp() {
		return ps2FunctionImp;
	}
		
	private KeyboardAbstraction        keyboardAbstraction = null;
	private PS2SnifferProxy            ps2SnifferProxy = null;
	private PS2FunctionImp            ps2FunctionImp = null;
}
