/*
 * A process-wide manager for the PS/2 keyboard. The first getInstance call creates it and at once
 * tries to bring up a PS2KeyboardImp. The keyboards list holds at most one KeyboardAbstraction.
 * That entry is added only when bring-up succeeds, and listeners then hear of the connection
 * through listenerHelper.
 */
package com.ibm.poskbd.bus.ps2;

import com.ibm.poskbd.PosKbdManager;
import com.ibm.poskbd.bus.IBMPosKbdManager;
import com.ibm.poskbd.event.PosKbdEvent;
import com.ibm.poskbd.event.PosKbdListener;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class PS2PosKbdManager extends IBMPosKbdManager
{
	protected PS2PosKbdManager() {
	}

	public synchronized static final PosKbdManager getInstance()
	{
		if(null == ps2PosKbdManager) {
			ps2PosKbdManager = createPS2PosKbdManager();
		}

		return ps2PosKbdManager;
	}

	@Override
	public void reinitialize() {
		synchronized(keyboards) {
			// An empty list means the earlier bring-up failed, so the whole bring-up is retried.
			// Otherwise the existing keyboard's function object is re-initialized in place.
			if(keyboards.isEmpty())
				initKeyboards();
			else
				keyboardImp.getPS2FunctionImp().reinit(keyboardImp.getKeyboardAbstraction());
		}
		
	}

	@Override
	public ListIterator getKeyboards()
	{
		return keyboards.listIterator();
	}

	@Override
	public void addPosKbdListener(PosKbdListener listener)
	{
		listenerHelper.addEventListener(listener);
	}

	@Override
	public void removePosKbdListener(PosKbdListener listener)
	{
		listenerHelper.removeEventListener(listener);
	}

	private static PS2PosKbdManager createPS2PosKbdManager()
	{
		final PS2PosKbdManager manager = new PS2PosKbdManager();

		manager.initKeyboards();
		
		return manager;
	}

		
	private void initKeyboards()
	{
		keyboardImp = new PS2KeyboardImp();
		if(keyboardImp.init(validKbds,validKbdsByVendor,validKbdsByProduct)) {
			keyboards.add(keyboardImp.getKeyboardAbstraction());
			listenerHelper.keyboardConnected(new PosKbdEvent(PosKbdManager.getPosKbdManager(),keyboardImp.getKeyboardAbstraction()));
		} else {
			// Clearing the reference keeps reinitialize on the retry path, since the list stays
			// empty.
			keyboardImp = null;			
		}
	}

	private static PS2PosKbdManager ps2PosKbdManager = null;
	private PosKbdManager.PosKbdListenerHelper listenerHelper = new PosKbdManager.PosKbdListenerHelper();
	private PS2KeyboardImp	 			keyboardImp = null;
	private List 				keyboards = new Vector();
}
