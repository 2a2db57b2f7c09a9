/*
 * Finds the first POS keyboard and sorts its functions by kind with five visitor objects. It then
 * turns on LEDs, sounds a tone, reads status and enables card tracks on the functions each visitor
 * kept. Scancodes, status reports and card swipes are printed until the keyboard is disconnected.
 * The later loops read each visitor's functions back, so the visiting pass must run first. The
 * main thread waits on a latch that only the disconnect callback releases.
 */
import com.ibm.poskbd.Function;
import com.ibm.poskbd.Keyboard;
import com.ibm.poskbd.KeyboardFunction;
import com.ibm.poskbd.Leds;
import com.ibm.poskbd.LedFunction;
import com.ibm.poskbd.MsrFunction;
import com.ibm.poskbd.PosKbdManager;
import com.ibm.poskbd.StatusFunction;
import com.ibm.poskbd.ToneCmd;
import com.ibm.poskbd.ToneFunction;
import com.ibm.poskbd.event.KeyboardEvent;
import com.ibm.poskbd.event.KeyboardListener;
import com.ibm.poskbd.event.ScancodeEvent;
import com.ibm.poskbd.util.FilterFunctionV;
import com.ibm.poskbd.util.KeyboardFunctionV;
import com.ibm.poskbd.util.LedFunctionV;
import com.ibm.poskbd.util.MsrFunctionV;
import com.ibm.poskbd.util.StatusFunctionV;
import com.ibm.poskbd.util.ToneFunctionV;

import java.util.Arrays;
import java.util.BitSet;
import java.util.ListIterator;
import java.util.concurrent.CountDownLatch;

/** Plays an application of the PosKbd library: prints what the keyboard sends until it is unplugged. */
public class PosKbdExample {

    public static void main(String[] args) throws InterruptedException {
        ListIterator keyboards = PosKbdManager.getPosKbdManager().getKeyboards();
        if (!keyboards.hasNext()) {
            System.out.println("No POS keyboard found.");
            return;
        }
        // Only the first keyboard found is used, and any others are ignored.
        Keyboard keyboard = (Keyboard) keyboards.next();

        KeyboardFunctionV kbd = new KeyboardFunctionV();
        LedFunctionV led = new LedFunctionV();
        ToneFunctionV tone = new ToneFunctionV();
        StatusFunctionV status = new StatusFunctionV();
        MsrFunctionV msr = new MsrFunctionV();
        for (ListIterator i = keyboard.getFunctions(); i.hasNext();) {
            Function function = (Function) i.next();
            System.out.println("Function: " + function.getClass().getSimpleName());
            // Every function is offered to all five visitors, and the visitors decide which
            // functions they keep for the loops below.
            for (FilterFunctionV visitor : new FilterFunctionV[] {kbd, led, tone, status, msr}) {
                function.accept(visitor);
            }
        }
        for (ListIterator i = kbd.getFunctions(); i.hasNext();) {
            System.out.println(((KeyboardFunction) i.next()).getDeviceInfo());
        }

        // Sets Caps Lock and Num Lock on and Scroll Lock off through the keyboard itself, apart
        // from the per-function LED commands that follow.
        keyboard.setLeds(new Leds() {
            public boolean getCapsLock() { return true; }
            public boolean getNumLock() { return true; }
            public boolean getScrollLock() { return false; }
        });
        for (ListIterator i = led.getFunctions(); i.hasNext();) {
            LedFunction function = (LedFunction) i.next();
            // Each LED function gets its own BitSet with only bit 0 set, and createLedCmd decides
            // what that bit means.
            BitSet bits = new BitSet();
            bits.set(0);
            function.setLeds(function.getLedCmdFactory().createLedCmd(bits));
        }
        for (ListIterator i = tone.getFunctions(); i.hasNext();) {
            ToneFunction function = (ToneFunction) i.next();
            function.setTone(function.getToneCmdFactory().createToneCmd(
                true, true, 500, ToneCmd.FREQUENCY_2000, ToneCmd.VOLUME_HIGH));
        }
        for (ListIterator i = status.getFunctions(); i.hasNext();) {
            StatusFunction function = (StatusFunction) i.next();
            System.out.println("Status: " + hex(function.getStatus()));
            function.addStatusListener(e -> System.out.println("Status report: " + hex(e.getStatus())));
        }
        for (ListIterator i = msr.getFunctions(); i.hasNext();) {
            MsrFunction function = (MsrFunction) i.next();
            function.enableTracks(function.getMsrTracksFactory().createMsrTracks(true, true, true, false));
            function.addMsrListener(e -> System.out.println("Card swiped: " + hex(e.getMsrData())));
        }

        // A count of one means the first disconnect releases the wait below, and a later countDown
        // at zero changes nothing.
        CountDownLatch unplugged = new CountDownLatch(1);
        keyboard.addKeyboardListener(new KeyboardListener() {
            public void scancodeReceived(ScancodeEvent e) {
                System.out.println("Scancode: " + hex(new byte[] {e.getScancode()}));
            }
            public void keyboardDisconnected(KeyboardEvent e) {
                System.out.println("Keyboard unplugged.");
                unplugged.countDown();
            }
        });
        System.out.println("Waiting for keys, cards and status reports...");
        // Blocks the main thread while the listener callbacks print status, card and scancode
        // output.
        unplugged.await();
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Masking widens a signed byte to 0..255, so -1 becomes 255 and prints as "ff".
            sb.append(String.format("%02x ", b & 0xff));
        }
        // Trimming drops the trailing space, and an empty array yields an empty string.
        return sb.toString().trim();
    }
}
