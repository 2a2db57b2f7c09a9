/*
 * Tests the aggregate manager in two ways. A keyboard is found only after its device file exists
 * and reinitialize runs, and managers named in a system property join the aggregate. OtherManager
 * lists one fixed keyboard and counts its reinitializations, so ps2Keyboards drops that keyboard
 * to leave only those found from the file.
 */
package com.ibm.poskbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.poskbd.bus.KeyboardAbstraction;
import com.ibm.poskbd.event.PosKbdEvent;
import com.ibm.poskbd.event.PosKbdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.junit.BeforeClass;
import org.junit.Test;

/** Finding the keyboards: the PS/2 one, once its device is there, and those of more managers. */
public class ManagerTest {

    private static DeviceFile device;

    @BeforeClass
    public static void noDeviceYet() {
        // The file is named but not created, so no keyboard from it is listed until a test creates
        // it.
        device = new DeviceFile("ManagerTest", KeyboardDevInfo.CANPOS_SUBTYPE_ID);
        // The two names are separated by a comma and a space, and the nested class takes $ as in
        // its binary name. The second name loads no class, so the test expects it to be skipped
        // while the first still joins.
        System.setProperty("poskbd.additional.ibm.manager",
            "com.ibm.poskbd.ManagerTest$OtherManager, no.such.Manager");
    }

    /** The keyboards of the PS/2 manager: all listed but the other manager's. */
    private static List<Object> ps2Keyboards() {
        List<Object> keyboards = list(PosKbdManager.getPosKbdManager().getKeyboards());
        keyboards.remove(OtherManager.KEYBOARD);
        return keyboards;
    }

    private static List<Object> list(ListIterator i) {
        List<Object> all = new ArrayList<Object>();
        while (i.hasNext()) {
            all.add(i.next());
        }
        return all;
    }

    @Test
    public void reinitializeFindsTheKeyboardOnceItsDeviceIsThere() throws Exception {
        PosKbdManager manager = PosKbdManager.getPosKbdManager();
        assertTrue(ps2Keyboards().isEmpty());
        final List<PosKbdEvent> connected = new ArrayList<PosKbdEvent>();
        manager.addPosKbdListener(new PosKbdListener() {
            public void keyboardConnected(PosKbdEvent event) { connected.add(event); }
            public void keyboardDisconnected(PosKbdEvent event) { }
        });

        device.create();
        manager.reinitialize();

        // Exactly one connected event is expected, and its source is the aggregate itself.
        assertEquals(1, connected.size());
        assertSame(manager, connected.get(0).getSource());
        assertEquals(Collections.singletonList(connected.get(0).getKeyboard()), ps2Keyboards());
        // The CANPOS subtype gives the keyboard, LED and MSR functions.
        assertEquals("keyboard led msr", DeviceFile.functions(connected.get(0).getKeyboard()));
    }

    @Test
    public void namedManagersJoinAndUnloadableNamesAreSkipped() {
        PosKbdManager manager = PosKbdManager.getPosKbdManager();
        assertTrue(list(manager.getKeyboards()).contains(OtherManager.KEYBOARD));
        // The count is read before the call because it is static and the other test may already
        // have reinitialized.
        int before = OtherManager.reinitialized;
        manager.reinitialize();
        assertEquals(before + 1, OtherManager.reinitialized);
    }

    /** A manager of another implementation, named by poskbd.additional.ibm.manager. */
    public static class OtherManager extends PosKbdManager {
        static final Keyboard KEYBOARD = new KeyboardAbstraction(null);
        static int reinitialized;

        /**
         * Each call returns a new instance, but KEYBOARD is static, so every instance lists the
         * same keyboard object.
         */
        public static PosKbdManager getInstance() {
            return new OtherManager();
        }

        public void reinitialize() { reinitialized++; }
        public ListIterator getKeyboards() { return Collections.singletonList(KEYBOARD).listIterator(); }
        public void addPosKbdListener(PosKbdListener listener) { }
        public void removePosKbdListener(PosKbdListener listener) { }
    }
}
