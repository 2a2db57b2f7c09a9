/*
 * Exercises one keyboard of the NANPOS subtype through its text device file. Scancode lines must
 * reach every listener in order until a listener is removed. Lock LEDs that are set are written to
 * the file and read back, and POS keys are switched on and off. The functions this subtype offers
 * are also listed.
 */
package com.ibm.poskbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.poskbd.event.KeyboardEvent;
import com.ibm.poskbd.event.KeyboardListener;
import com.ibm.poskbd.event.ScancodeEvent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The keyboard itself: scancodes, lock LEDs, POS keys on and off, its functions. */
public class KeyboardTest {

    private static DeviceFile device;

    @BeforeClass
    public static void plugIn() throws Exception {
        device = new DeviceFile("KeyboardTest", KeyboardDevInfo.NANPOS_SUBTYPE_ID).create();
    }

    /**
     * Wraps a queue as a listener that queues each scancode and ignores disconnects, so a test can
     * wait on it with DeviceFile.next.
     */
    private static KeyboardListener into(final BlockingQueue<Byte> scancodes) {
        return new KeyboardListener() {
            public void scancodeReceived(ScancodeEvent event) { scancodes.add(event.getScancode()); }
            public void keyboardDisconnected(KeyboardEvent event) { }
        };
    }

    @Test
    public void scancodesReachEachListenerInOrderUntilRemoved() throws Exception {
        Keyboard keyboard = DeviceFile.keyboard();
        BlockingQueue<Byte> removed = new LinkedBlockingQueue<Byte>();
        BlockingQueue<Byte> kept = new LinkedBlockingQueue<Byte>();
        KeyboardListener first = into(removed);
        keyboard.addKeyboardListener(first);
        keyboard.addKeyboardListener(into(kept));

        // One line carries three scancodes. Each listener must get all three in the same order,
        // including the one removed later, as it is still registered here.
        device.append("K 1c f0 1c");
        for (BlockingQueue<Byte> scancodes : new BlockingQueue[] {removed, kept}) {
            // The casts unbox the queued Byte and turn 0xf0 into the same negative byte, so both
            // sides compare as bytes.
            assertEquals((byte) 0x1c, (byte) DeviceFile.next(scancodes));
            assertEquals((byte) 0xf0, (byte) DeviceFile.next(scancodes));
            assertEquals((byte) 0x1c, (byte) DeviceFile.next(scancodes));
        }

        keyboard.removeKeyboardListener(first);
        device.append("K 2a");
        assertEquals((byte) 0x2a, (byte) DeviceFile.next(kept));
        // This is read only after kept got 2a, so the removed listener had its chance to be
        // called.
        assertTrue(removed.isEmpty());
    }

    @Test
    public void lockLedsAreSetAndReadBack() throws Exception {
        Keyboard keyboard = DeviceFile.keyboard();
        keyboard.setLeds(new Leds() {
            public boolean getCapsLock() { return true; }
            public boolean getNumLock() { return false; }
            public boolean getScrollLock() { return true; }
        });
        // The flags appear in the order caps, num, scroll.
        assertEquals("leds caps=true num=false scroll=true", device.lastCommand());
        Leds leds = keyboard.getLeds();
        assertEquals(true, leds.getCapsLock());
        assertEquals(false, leds.getNumLock());
        assertEquals(true, leds.getScrollLock());
    }

    @Test
    public void posKeysAreEnabledAndDisabled() throws Exception {
        Keyboard keyboard = DeviceFile.keyboard();
        keyboard.setEnable(true);
        // The command is awaited instead of read at once, as it may reach the file only after
        // setEnable returns.
        device.awaitCommand("enable true");
        keyboard.setEnable(false);
        device.awaitCommand("enable false");
    }

    @Test
    public void subtypeOneHasAllFiveFunctions() {
        // The order of names follows DeviceFile's visitor array, not the order in which the
        // keyboard lists its functions.
        assertEquals("keyboard led msr tone status", DeviceFile.functions(DeviceFile.keyboard()));
    }
}
