/*
 * A command that runs through execute and then reports whether it completed and its error code.
 */
package com.ibm.poskbd.bus.ps2;

public interface PS2PS2Command {
	abstract public void execute();
	abstract public boolean isCompleted();
	abstract public int getErrorCode();
}
