/*
 * A proxy whose thread hands itself to PosKbd.startSniffer. Its processScancodes forwards each
 * received byte to the keyboard one at a time. The enable flag and the valid-keyboard arrays are
 * only stored here.
 */
package com.ibm.poskbd.bus.ps2;

public class PS2SnifferProxy extends PS2Proxy
{
	public PS2SnifferProxy(PS2KeyboardImp ps2KeyboardImp)
	{
		this.ps2KeyboardImp = ps2KeyboardImp;
	}

	@Override
	protected String getProxyName()
	{
		return "PS2SnifferProxy Thread";
	}

	@Override
	protected Runnable getProxyRunnable()
	{
		return snifferRunnable;
	}

	protected void processScancodes(byte[] data, int theLength)
	{
		// The count is clamped to the buffer, so a length of 10 with a 4-byte array fires 4
		// scancodes.
		if(theLength > data.length)
			theLength = data.length;
		for(int i=0; i< theLength; ++i) {
			ps2KeyboardImp.fireScancode(data[i]);
		}
	}

	protected void setEnable(boolean enable)
	{
		this.enable = enable;
	}
	
	protected boolean isEnable() {
		return enable;
	}

	protected void setValidKbds(int[] validKbds) {
		this.validKbds = validKbds;
	}

	protected void setValidKbdsByVendorProduct(int[] validKbdsByVendor,int[] validKbdsByProduct) {
		this.validKbdsByVendor = validKbdsByVendor;
		this.validKbdsByProduct = validKbdsByProduct;
	}
	
	

	private PS2KeyboardImp ps2KeyboardImp = null;
	
	private boolean enable = false;

	private int[] validKbdsByVendor = null;
	private int[] validKbdsByProduct = null;
	private int[] validKbds = null;
	
	private Runnable snifferRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			PosKbd.startSniffer(PS2SnifferProxy.this);
		}
	};
}
