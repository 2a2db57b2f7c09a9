/*
 * Backs the keyboard, MSR, tone, status and LED function interfaces with a PS/2 proxy. Each
 * operation wraps its argument in a PosKbd command and hands it to PS2PS2Proxy.executeCommand,
 * which blocks until the command has run; queries read their result from the same command object
 * afterwards. init must run first: it starts the proxy and registers function abstractions with
 * the keyboard according to the device subtype, and stop unregisters whichever of them exist.
 * Status and MSR data come back from the proxy through fireKbdStatus and fireMsrData.
 */
package com.ibm.poskbd.bus.ps2;

import com.ibm.poskbd.ClickCmd;
import com.ibm.poskbd.KeyboardDevInfo;
import com.ibm.poskbd.LedCmd;
import com.ibm.poskbd.MsrTracks;
import com.ibm.poskbd.ToneCmd;
import com.ibm.poskbd.TrapKeys;
import com.ibm.poskbd.bus.KeyboardAbstraction;
import com.ibm.poskbd.bus.KeyboardFunctionAbstraction;
import com.ibm.poskbd.bus.KeyboardFunctionImp;
import com.ibm.poskbd.bus.LedFunctionAbstraction;
import com.ibm.poskbd.bus.LedFunctionImp;
import com.ibm.poskbd.bus.MsrFunctionAbstraction;
import com.ibm.poskbd.bus.MsrFunctionImp;
import com.ibm.poskbd.bus.StatusFunctionAbstraction;
import com.ibm.poskbd.bus.StatusFunctionImp;
import com.ibm.poskbd.bus.ToneFunctionAbstraction;
import com.ibm.poskbd.bus.ToneFunctionImp;

public class PS2FunctionImp implements 	KeyboardFunctionImp,
										MsrFunctionImp,
										ToneFunctionImp,
										StatusFunctionImp,
										LedFunctionImp {

	@Override
	public void setEnabled(boolean value) {
		// Blocks until the command has been executed; a stopped proxy or a failing command
		// surfaces as a RuntimeException from executeCommand.
		ps2PS2Proxy.executeCommand(new PosKbd.SetEnabledCommand(value));
	}

	@Override
	public void setClick(ClickCmd value) {
		ps2PS2Proxy.executeCommand(new PosKbd.SetClickCommand(value));
	}

	@Override
	public void setTypematic(boolean value) {
		ps2PS2Proxy.executeCommand(new PosKbd.SetTypematicCommand(value));
	}

	@Override
	public void codeUpdate(byte[] codetable) {
		ps2PS2Proxy.executeCommand(new PosKbd.CodeUpdateCommand(codetable));
	}

	@Override
	public void setDoublekeys(byte[] doublekeys) {
		
		ps2PS2Proxy.executeCommand(new PosKbd.SetDoublekeysCommand(doublekeys));
	}

	@Override
	public void setTrapKeys(TrapKeys trapkeys) {
		
		ps2PS2Proxy.executeCommand(new PosKbd.SetTrapKeysCommand(trapkeys));
	}

	@Override
	public KeyboardDevInfo getDeviceInfo() {
		
		// The command object carries the reply back: executeCommand returns only after the command
		// has run, so getKeyboardDevInfo is read after the call.
		final PosKbd.GetDeviceInfoCommand command = new PosKbd.GetDeviceInfoCommand();
		ps2PS2Proxy.executeCommand(command);

		return command.getKeyboardDevInfo();
	}

	@Override
	public void setTone(ToneCmd value) {
		
		ps2PS2Proxy.executeCommand(new PosKbd.SetToneCommand(value));
		
	}

	@Override
	public void setLeds(LedCmd value) {
		
		ps2PS2Proxy.executeCommand(new PosKbd.SetLedsCommand(value));
	}

	@Override
	public byte[] getStatus() {
		
		// As in getDeviceInfo, the status bytes are read from the command only after
		// executeCommand has returned.
		final PosKbd.GetStatusCommand command = new PosKbd.GetStatusCommand();
		ps2PS2Proxy.executeCommand(command);

		return command.getStatus();
	}

	@Override
	public void enableTracks(MsrTracks value) {
		
		ps2PS2Proxy.executeCommand(new PosKbd.EnableTracksCommand(value));
	}
	
	
	@Override
	public KeyboardFunctionAbstraction getKeyboardFunctionAbstraction() {
		return keyboardFunction;
	}

	@Override
	public MsrFunctionAbstraction getMsrFunctionAbstraction() {
		return msrFunction;
	}
	
	@Override
	public StatusFunctionAbstraction getStatusFunctionAbstraction() {
		return statusFunction;
	}
	
	@Override
	public ToneFunctionAbstraction getToneFunctionAbstraction() {
		return toneFunction;
	}
	
	public void fireKbdStatus(byte[] data) {
		// The status and MSR abstractions exist only for some device subtypes (see init), so
		// events for a device without them are dropped here.
		if(null!=getStatusFunctionAbstraction())
			getStatusFunctionAbstraction().fireStatusEvent(data);
	}

	public void fireMsrData(byte[] data) {
		if(null!=getMsrFunctionAbstraction())
			getMsrFunctionAbstraction().fireMsrEvent(data);
	}


	/**
	 * Returns false if the native library is not loaded or the proxy fails to start; on a start
	 * failure stop is called first. The device-info queries below go through the proxy, so they
	 * work only after start has succeeded, and each getDeviceInfo call sends its own command.
	 */
	boolean init(KeyboardAbstraction keyboard) {
		ps2PS2Proxy	= new PS2PS2Proxy(this);
		
		if(!ps2PS2Proxy.verifyLibLoaded())
			return false;
		
		if(!ps2PS2Proxy.start()) {
			stop();
			return false;
		}
		
		keyboardAbstraction = keyboard;

		// Keyboard and LED functions are registered for every subtype; the others depend on the
		// subtype the device reports.
		keyboardFunction 	= new KeyboardFunctionAbstraction(this);
		ledFunction			= new LedFunctionAbstraction(this);
		keyboardAbstraction.addFunction(keyboardFunction);
		keyboardAbstraction.addFunction(ledFunction);

		// The SurePoint keypad gets no MSR function
		if (getDeviceInfo().getKeyboardSubtype() != KeyboardDevInfo.SUREPOINT_KEYPAD_SUBTYPE_ID)
		{
			msrFunction		= new MsrFunctionAbstraction(this);
			keyboardAbstraction.addFunction(msrFunction);
		}

		// The CANPOS and SurePOS 100 keyboards get neither tone nor status functions
		if (getDeviceInfo().getKeyboardSubtype() != KeyboardDevInfo.CANPOS_SUBTYPE_ID &&
			getDeviceInfo().getKeyboardSubtype() != KeyboardDevInfo.SUREONE_SUBTYPE_ID)
		{
			toneFunction	= new ToneFunctionAbstraction(this);
			keyboardAbstraction.addFunction(toneFunction);

			statusFunction	= new StatusFunctionAbstraction(this);
			keyboardAbstraction.addFunction(statusFunction);
		}

		return true;
	}

	/**
	 * A running proxy and its registered functions are left alone; otherwise init builds a new
	 * proxy.
	 */
	void reinit(KeyboardAbstraction keyboard) {
		if(ps2PS2Proxy.isRunning())
			return;
		
		init(keyboard);
	}

	/**
	 * Each function field is null unless init created it, so only abstractions that were
	 * registered are removed.
	 */
	void stop() {
		ps2PS2Proxy.stop();
		if(null!=keyboardFunction)
			keyboardAbstraction.removeFunction(keyboardFunction);
		if(null!=msrFunction)
			keyboardAbstraction.removeFunction(msrFunction);
		if(null!=statusFunction)
			keyboardAbstraction.removeFunction(statusFunction);
		if(null!=toneFunction)
			keyboardAbstraction.removeFunction(toneFunction);
		if(null!=ledFunction)
			keyboardAbstraction.removeFunction(ledFunction);

	}
	
	private KeyboardAbstraction        keyboardAbstraction = null;
	private KeyboardFunctionAbstraction	keyboardFunction = null;
	private MsrFunctionAbstraction		msrFunction = null;
	private StatusFunctionAbstraction	statusFunction = null;
	private ToneFunctionAbstraction		toneFunction = null;
	private LedFunctionAbstraction		ledFunction = null;
	private PS2PS2Proxy          		ps2PS2Proxy = null;
}
