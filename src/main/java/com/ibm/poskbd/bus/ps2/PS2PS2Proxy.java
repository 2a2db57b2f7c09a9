/*
 * Relays PS/2 work in both directions. executeCommand hands a command over through the commandLock
 * fields and blocks; runPS2Command, on whatever thread calls it, runs a pending command and wakes
 * the caller. Status and MSR data are copied, wrapped in pooled runnables and queued on a
 * RunnableManager that passes them to PS2FunctionImp.
 */
package com.ibm.poskbd.bus.ps2;

import com.ibm.jutil.RunnableManager;
import com.ibm.pattern.Recyclable;
import com.ibm.pattern.RecycleFactory;
import com.ibm.pattern.Recycler;

public class PS2PS2Proxy extends PS2Proxy
{
	public PS2PS2Proxy(PS2FunctionImp ps2FunctionImp)
	{
		this.ps2FunctionImp = ps2FunctionImp;
	}

	/**
	 * Synchronizing on the proxy keeps one command in the single ps2PS2Command slot at a time. An
	 * interrupt restores the flag and leaves the wait loop; a command never taken has its flag
	 * reset so a later runPS2Command does not run it.
	 */
	public synchronized void executeCommand(PS2PS2Command command)
	{
		if(!isRunning())
			throw new RuntimeException("Proxy is not running");


		synchronized(commandLock)
		{
			ps2PS2Command = command;
			commandWaiting = true;
			commandFailure = null;
			commandLock.notifyAll();
		
			while(commandWaiting && isRunning())
			{
				try
				{
					commandLock.wait();
				}
				catch (InterruptedException iE)
				{
					Thread.currentThread().interrupt();
					break;
				}
			}
			if(commandWaiting)
			{
				commandWaiting = false;
				throw new RuntimeException("Command not executed");
			}
			if(null != commandFailure)
				throw new RuntimeException("Command failed", commandFailure);
		}
	}

	@Override
	protected String getProxyName()
	{
		return "PS2PS2Proxy Thread";
	}

	@Override
	protected Runnable getProxyRunnable()
	{
		return ps2Runnable;
	}

	/**
	 * Copies at most data.length bytes so the caller's buffer can be reused; a 64-byte buffer with
	 * theLength 80 yields a 64-byte copy.
	 */
	protected void processKbdStatus(byte[] data, int theLength)
	{
		if(theLength > data.length)
			theLength = data.length;

		byte[] theData = new byte[theLength];
		System.arraycopy(data, 0, theData, 0, theLength);

		final KbdRunnable kbdRunnable = (KbdRunnable)kbdRunnables.takeRecyclable();
		kbdRunnable.setStatus(theData);
		runnableManager.add(kbdRunnable);
	}

	protected void processMsrData(byte[] data, int theLength)
	{
		if(theLength > data.length)
			theLength = data.length;

		byte[] theData = new byte[theLength];
		System.arraycopy(data, 0, theData, 0, theLength);

		final MsrRunnable msrRunnable = (MsrRunnable)msrRunnables.takeRecyclable();
		msrRunnable.setData(theData);
		runnableManager.add(msrRunnable);
	}

	protected boolean verifyLibLoaded() {
		return PosKbd.loadLib();
	}



	/**
	 * Waits at most COMMAND_TIMEOUT milliseconds (1), then runs any pending command even without a
	 * notification. A Throwable is kept for executeCommand to rethrow, and commandWaiting is
	 * cleared either way.
	 */
	private void runPS2Command()
	{
		synchronized(commandLock)
		{
			try {
				commandLock.wait(COMMAND_TIMEOUT);
			} catch (InterruptedException e) {
			}

			if(commandWaiting) {
				try {
					ps2PS2Command.execute();
				} catch (Throwable t) {
					commandFailure = t;
				}
				commandWaiting = false;
				commandLock.notifyAll();
			}			
		}
	}

	private PS2FunctionImp		ps2FunctionImp = null;

	private Runnable ps2Runnable = new Runnable() {
		public void run()
		{
			// Once startPS2 returns, notifyAll lets a caller in executeCommand re-check isRunning.
			PosKbd.startPS2(PS2PS2Proxy.this);
			synchronized(commandLock)
			{
				commandLock.notifyAll();
			}
		}
	};
	private Object					commandLock = new Object();
	private PS2PS2Command			ps2PS2Command = null;
	private boolean					commandWaiting = false;
	private Throwable				commandFailure = null;
	private RunnableManager runnableManager = new RunnableManager(true);
	private Recycler	kbdRunnables = new KbdRunnableFactory(this);
	private Recycler	msrRunnables = new MsrRunnableFactory(this);

	private final static int COMMAND_TIMEOUT = 1;
	

	/**
	 * run passes the status to PS2FunctionImp and then recycles itself; recycle comes from the
	 * subclass the factory creates.
	 */
	abstract class KbdRunnable implements Runnable,Recyclable {
		@Override
		public void run() {
			ps2FunctionImp.fireKbdStatus(getStatus());
			recycle();
		}
		
		public byte[] getStatus() {
			return status;
		}

		public  void setStatus(byte[] val) {
			status = val;
		}
		
		@Override
		public void clean() {
			setStatus(null);
		}

		private byte[] status = null;
	}

	abstract class MsrRunnable implements Runnable,Recyclable {
		@Override
		public void run() {
			ps2FunctionImp.fireMsrData(getData());
			recycle();
		}
		
		public byte[] getData() {
			return data;
		}

		public  void setData(byte[] val) {
			data = val;
		}
		
		@Override
		public void clean() {
			setData(null);
		}

		private byte[] data = null;
	}

	/**
	 * Being static, the factory uses proxy.new to bind each runnable to that proxy; the anonymous
	 * recycle returns it to this factory's pool.
	 */
	static class KbdRunnableFactory extends RecycleFactory {
		final	PS2PS2Proxy proxy;
		
		private KbdRunnableFactory(PS2PS2Proxy proxy) {
			this.proxy = proxy;
		}

		@Override
		protected Recyclable createRecyclable() {
			return proxy.new KbdRunnable() {
				@Override
				public void recycle() {
					returnRecyclable(this);
				}
			};
		}
	}

	/**
	 * Same pooling pattern as KbdRunnableFactory, for MSR data.
	 */
	static class MsrRunnableFactory extends RecycleFactory {
		final	PS2PS2Proxy proxy;
		
		private MsrRunnableFactory(PS2PS2Proxy proxy) {
			this.proxy = proxy;
		}

		@Override
		protected Recyclable createRecyclable() {
			return proxy.new MsrRunnable() {
				@Override
				public void recycle() {
					returnRecyclable(this);
				}
			};
		}
	}
}
