/*
 * Drives each function of one keyboard whose device is a text file with the ANKPOS subtype. A
 * setter's command is read as the file's last line starting with "> ", checked right after the
 * call returns. Reports appended to the file reach the registered listeners, which collect them in
 * blocking queues.
 */
package com.ibm.poskbd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.poskbd.event.StatusListener;
import com.ibm.poskbd.util.KeyboardFunctionV;
import com.ibm.poskbd.util.LedFunctionV;
import com.ibm.poskbd.util.MsrFunctionV;
import com.ibm.poskbd.util.StatusFunctionV;
import com.ibm.poskbd.util.ToneFunctionV;

import java.util.BitSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The keyboard's functions, each command reaching the device and each report the listeners. */
public class FunctionTest {

    /**
     * One device file serves the whole class and is created before the first test.
     */
    private static DeviceFile device;

    @BeforeClass
    public static void plugIn() throws Exception {
        device = new DeviceFile("FunctionTest", KeyboardDevInfo.ANKPOS_SUBTYPE_ID).create();
    }

    @Test
    public void keyboardFunctionCommandsReachTheDevice() throws Exception {
        KeyboardFunction kbd = DeviceFile.function(DeviceFile.keyboard(), new KeyboardFunctionV());
        kbd.setEnabled(true);
        assertEquals("enabled flag=true", device.lastCommand());
        // The click command carries the constant's value as its setting, here 2 for CLICK_LOUD.
        kbd.setClick(kbd.getClickCmdFactory().createClickCmd(ClickCmd.CLICK_LOUD));
        assertEquals("click setting=2", device.lastCommand());
        kbd.setTypematic(false);
        assertEquals("typematic flag=false", device.lastCommand());
        // Each byte is written as two lowercase hex digits, so 0x01 shows as 01 and (byte) 0xff as
        // ff.
        kbd.codeUpdate(new byte[] {0x01, 0x02, (byte) 0xff});
        assertEquals("codeupdate 01 02 ff", device.lastCommand());
        kbd.setDoublekeys(new byte[] {0x1c, 0x1d});
        assertEquals("doublekeys 1c 1d", device.lastCommand());
        // The two trap flags are ORed into one mask, written as four hex digits after keys=.
        kbd.setTrapKeys(kbd.getTrapKeysFactory().createTrapKeys(
            TrapKeys.TRAP_CTRL_ALT_DELETE | TrapKeys.TRAP_ALT_TAB));
        assertEquals("trapkeys keys=0x0012", device.lastCommand());
    }

    @Test
    public void deviceInfoGivesTheSubtypeAndShowsHex() {
        KeyboardFunction kbd = DeviceFile.function(DeviceFile.keyboard(), new KeyboardFunctionV());
        KeyboardDevInfo info = kbd.getDeviceInfo();
        assertEquals(KeyboardDevInfo.ANKPOS_SUBTYPE_ID, info.getKeyboardSubtype());
        assertEquals(1, info.getMsrType());
        // The subtype is shown as four hex digits and keyboardEC as two. Each sits on its own
        // line, so the checks include the newlines around them.
        assertTrue(info.toString(), info.toString().contains("\nkeyboardSubtype : 0x0002\n"));
        assertTrue(info.toString(), info.toString().contains("\nkeyboardEC : 0x00\n"));
    }

    @Test
    public void posLedsAreSet() throws Exception {
        LedFunction led = DeviceFile.function(DeviceFile.keyboard(), new LedFunctionV());
        BitSet bits = new BitSet();
        bits.set(0);
        bits.set(3);
        led.setLeds(led.getLedCmdFactory().createLedCmd(bits));
        // Setting bits 0 and 3 gives eight characters with a 1 at positions 0 and 3, lowest bit
        // first.
        assertEquals("posleds leds=10010000", device.lastCommand());
    }

    @Test
    public void toneIsSetUnlessTheCallerIsInterrupted() throws Exception {
        ToneFunction tone = DeviceFile.function(DeviceFile.keyboard(), new ToneFunctionV());
        tone.setTone(tone.getToneCmdFactory().createToneCmd(
            true, false, 250, ToneCmd.FREQUENCY_875, ToneCmd.VOLUME_LOW));
        assertEquals("tone on=true timed=false duration=250 frequency=3 volume=1", device.lastCommand());

        // an interrupted caller's command is called off
        Thread.currentThread().interrupt();
        // With the interrupt flag already set, this command must be refused with "Command not
        // executed" instead of being sent.
        try {
            tone.setTone(tone.getToneCmdFactory().createToneCmd(false, false, 0, 0, 0));
            fail("an interrupted caller's command went on");
        } catch (RuntimeException e) {
            assertEquals("Command not executed", e.getMessage());
        }
        // The flag must still be set after the refusal. Thread.interrupted() also clears it, so
        // later tests on this thread are not interrupted.
        assertTrue(Thread.interrupted());
        // The device still shows the earlier tone command, so the refused one never reached it.
        assertEquals("tone on=true timed=false duration=250 frequency=3 volume=1", device.lastCommand());
    }

    @Test
    public void statusIsReadAndReportsReachListenersUntilRemoved() throws Exception {
        StatusFunction status = DeviceFile.function(DeviceFile.keyboard(), new StatusFunctionV());
        assertArrayEquals(new byte[] {0x12, 0x01, 0x00, 0x13}, status.getStatus());

        final BlockingQueue<byte[]> removed = new LinkedBlockingQueue<byte[]>();
        final BlockingQueue<byte[]> kept = new LinkedBlockingQueue<byte[]>();
        StatusListener first = event -> removed.add(event.getStatus());
        StatusListener twice = event -> kept.add(event.getStatus());
        status.addStatusListener(first);
        status.addStatusListener(twice);
        // Adding the same listener twice must keep it once. Otherwise kept would hold the first
        // report twice, and the read after the second report would get 12 01 00 13 instead of 22
        // 01 00 23.
        status.addStatusListener(twice);

        device.append("S 12 01 00 13");
        assertArrayEquals(new byte[] {0x12, 0x01, 0x00, 0x13}, DeviceFile.next(removed));
        assertArrayEquals(new byte[] {0x12, 0x01, 0x00, 0x13}, DeviceFile.next(kept));

        status.removeStatusListener(first);
        device.append("S 22 01 00 23");
        assertArrayEquals(new byte[] {0x22, 0x01, 0x00, 0x23}, DeviceFile.next(kept));
        // This is checked only after kept has received the second report, which gives the removed
        // listener the same chance to be called.
        assertTrue(removed.isEmpty());
    }

    @Test
    public void tracksAreEnabledAndSwipesArriveInOrder() throws Exception {
        MsrFunction msr = DeviceFile.function(DeviceFile.keyboard(), new MsrFunctionV());
        // The track flags are passed in the order iso1, iso2, iso3, jis2, as the command line
        // shows.
        msr.enableTracks(msr.getMsrTracksFactory().createMsrTracks(true, false, true, false));
        assertEquals("tracks iso1=true iso2=false iso3=true jis2=false", device.lastCommand());

        final BlockingQueue<byte[]> swipes = new LinkedBlockingQueue<byte[]>();
        msr.addMsrListener(event -> swipes.add(event.getMsrData()));
        // more swipes in a row than the pool of runnables holds at first
        for (int i = 0; i < 40; i++) {
            // %02x writes i as two hex digits, so i = 10 gives "M 25 0a 3f", which is read back as
            // {0x25, 0x0a, 0x3f}.
            device.append(String.format("M 25 %02x 3f", i));
        }
        for (int i = 0; i < 40; i++) {
            // Taking the swipes in loop order checks that all 40 arrive and that none overtakes
            // another.
            assertArrayEquals(new byte[] {0x25, (byte) i, 0x3f}, DeviceFile.next(swipes));
        }
    }
}
