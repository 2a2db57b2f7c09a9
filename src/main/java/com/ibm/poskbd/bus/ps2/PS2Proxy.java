/*
 * Base for a proxy that runs a Runnable from the subclass on a named daemon PS2ProxyThread. A
 * second start while that thread reports running returns true and launches nothing new.
 */
package com.ibm.poskbd.bus.ps2;

public abstract class PS2Proxy
{
	public PS2Proxy()
	{
	}

	public boolean isRunning()
	{
		try 
		{
			// A null thread, before the first start or after a failed one, raises
			// NullPointerException, which is read as not running.
			return thread.isRunning();
		}
		catch (NullPointerException npE)
		{
			return false;
		}
	}
	
	public synchronized boolean start()
	{
		if((null != thread) && thread.isRunning())
			return true;
		
		thread = new PS2ProxyThread(getProxyRunnable());
		try {
			thread.setDaemon(true);
			thread.setName(getProxyName());
			return thread.startAndWait();
		} catch (IllegalThreadStateException itsE) {
			thread = null;
			throw new RuntimeException("This should not happen :\nIllegalThreadStateException while initializing new PS2Proxy.ProxyThread : "+itsE.getMessage());
		} catch (SecurityException sE) {
			thread = null;
			throw new RuntimeException("This should not happen :\nSecurityException while initializing new PS2Proxy.ProxyThread : "+sE.getMessage());
		}
	}
	
	public synchronized void stop()
	{
		if(null != thread)
			thread.stopRunning();
	}
	
	protected abstract String getProxyName();
	protected abstract Runnable getProxyRunnable();

	protected PS2ProxyThread thread = null;
}
