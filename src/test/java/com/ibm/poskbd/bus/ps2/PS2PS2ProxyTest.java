/*
 * Runs commands through a PS2PS2Proxy directly and checks two failure paths. A command whose
 * execute throws hands that exception to its caller as the cause, and the proxy still runs the
 * next command. A caller already waiting when the proxy thread ends gets "Command not executed".
 * Timeouts end either test if it hangs.
 */
package com.ibm.poskbd.bus.ps2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.poskbd.DeviceFile;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

/** The PS/2 proxy, running the commands that the keyboard's functions hand it. */
public class PS2PS2ProxyTest {

    @Test(timeout = 10000)
    public void aCommandThatFailsReachesItsCallerAndTheNextOneRuns() throws Exception {
        DeviceFile device = new DeviceFile("PS2PS2ProxyTest", 1).create();
        PS2PS2Proxy proxy = new PS2PS2Proxy(null);
        assertTrue(proxy.start());
        final IllegalStateException failure = new IllegalStateException("no answer");
        try {
            proxy.executeCommand(new PosKbd.SetEnabledCommand(true) {
                // The same exception object is thrown, so the cause can be checked by identity.
                public void execute() { throw failure; }
            });
            fail("a failed command returned as done");
        } catch (RuntimeException e) {
            assertSame(failure, e.getCause());
        }
        proxy.executeCommand(new PosKbd.SetTypematicCommand(true));
        // The proxy went on after the failure: the following command is written to the file.
        assertEquals("typematic flag=true", device.lastCommand());
        proxy.stop();
    }

    @Test(timeout = 10000)
    public void aCallerWaitingWhenTheProxyThreadEndsIsToldItsCommandDidNotRun() throws Exception {
        // With no device path the proxy thread finds no keyboard. Clearing the property also drops
        // any path left by the test above.
        System.clearProperty("poskbd.device");
        final PS2PS2Proxy proxy = new PS2PS2Proxy(null);
        // a proxy thread that is yet to start: it finds no keyboard and ends
        proxy.thread = new PS2ProxyThread(proxy.getProxyRunnable());
        // The flag is set by hand because start() is not called, so the caller's command is taken
        // and the caller waits.
        proxy.thread.runningFlag = true;
        final BlockingQueue<RuntimeException> failures = new LinkedBlockingQueue<RuntimeException>();
        Thread caller = new Thread(() -> {
            try {
                proxy.executeCommand(new PosKbd.SetTypematicCommand(true));
            } catch (RuntimeException e) {
                failures.add(e);
            }
        });
        caller.start();
        // The test waits until the caller blocks, so its command is pending before the thread
        // starts and ends.
        while (caller.getState() != Thread.State.WAITING) {
            Thread.sleep(10);
        }
        proxy.thread.start();
        assertEquals("Command not executed", DeviceFile.next(failures).getMessage());
    }
}
