/*
 * Unplugs a SUREPOINT_KEYPAD keyboard by appending a "D" line to its device file. It checks that
 * the disconnect reaches listeners, that the functions vanish and that a function still held
 * refuses commands. It then changes the subtype property and reinitializes, expecting the same
 * keyboard object back with the new subtype's functions.
 */
package com.ibm.poskbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ibm.poskbd.event.KeyboardEvent;
import com.ibm.poskbd.event.KeyboardListener;
import com.ibm.poskbd.event.ScancodeEvent;
import com.ibm.poskbd.util.ToneFunctionV;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;

/** Unplugging the keyboard, and bringing its functions back. */
public class UnplugTest {

    private static DeviceFile device;

    @BeforeClass
    public static void plugIn() throws Exception {
        device = new DeviceFile("UnplugTest", KeyboardDevInfo.SUREPOINT_KEYPAD_SUBTYPE_ID).create();
    }

    @Test
    public void unplugRemovesTheFunctionsAndReinitializeBringsThemBack() throws Exception {
        Keyboard keyboard = DeviceFile.keyboard();
        assertEquals("keyboard led tone status", DeviceFile.functions(keyboard));
        ToneFunction tone = DeviceFile.function(keyboard, new ToneFunctionV());
        final BlockingQueue<KeyboardEvent> disconnected = new LinkedBlockingQueue<KeyboardEvent>();
        keyboard.addKeyboardListener(new KeyboardListener() {
            public void scancodeReceived(ScancodeEvent event) { }
            public void keyboardDisconnected(KeyboardEvent event) { disconnected.add(event); }
        });

        device.append("D");
        // The disconnect event's source is the keyboard itself.
        assertSame(keyboard, DeviceFile.next(disconnected).getSource());
        assertEquals("", DeviceFile.functions(keyboard));
        try {
            tone.setTone(tone.getToneCmdFactory().createToneCmd(true, false, 0, 0, 0));
            fail("a function of an unplugged keyboard took a command");
        } catch (RuntimeException e) {
            // The tone function was taken before the unplug, and a command to it now fails with
            // this message.
            assertEquals("Proxy is not running", e.getMessage());
        }

        // After reinitialize, the keyboard is expected to offer the SUREONE subtype's functions:
        // keyboard, LED and MSR.
        System.setProperty("poskbd.subtype", String.valueOf(KeyboardDevInfo.SUREONE_SUBTYPE_ID));
        PosKbdManager.getPosKbdManager().reinitialize();
        // The keyboard listed is the very object held before the unplug.
        assertSame(keyboard, DeviceFile.keyboard());
        assertEquals("keyboard led msr", DeviceFile.functions(keyboard));
    }
}
