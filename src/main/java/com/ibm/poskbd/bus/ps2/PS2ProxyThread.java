/*
 * A thread whose startAndWait blocks the caller until notifyStarted reports whether setup
 * succeeded. stopRunning only clears the flag and does not interrupt the thread.
 */
package com.ibm.poskbd.bus.ps2;

public class PS2ProxyThread extends Thread
{
	public PS2ProxyThread(Runnable runnable)
	{
		super(runnable);
	}

	public boolean startAndWait()
	{
		synchronized (startLock)
		{
			start();
			while(!initialized)
			{
				try
				{
					// Interrupts are swallowed and the loop waits again, so this returns only
					// after notifyStarted has set initialized.
					startLock.wait();
				} catch (InterruptedException iE) { }
			}
			
			return isRunning();
		}
	}

	public boolean isRunning()
	{
		return runningFlag;
	}

	public void stopRunning()
	{
		runningFlag = false;
	}
	
	private void notifyStarted(boolean res)
	{
		synchronized (startLock)
		{
			initialized = true;
			runningFlag = res;

			startLock.notifyAll();
		}
	}

	private int getFileDescriptor()
	{
		return fileDescriptor;
	}
	
	private void setFileDescriptor(int fd)
	{
		fileDescriptor = fd;
	}
	
	public boolean runningFlag = false;
	public boolean initialized = false;

	public int fileDescriptor = -1;
	private Object startLock = new Object();          
}
