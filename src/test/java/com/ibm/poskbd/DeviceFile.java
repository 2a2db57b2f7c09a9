package com.ibm.poskbd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.ibm.poskbd.util.FilterFunctionV;
import com.ibm.poskbd.util.KeyboardFunctionV;
import com.ibm.poskbd.util.LedFunctionV;
import com.ibm.poskbd.util.MsrFunctionV;
import com.ibm.poskbd.util.StatusFunctionV;
import com.ibm.poskbd.util.ToneFunctionV;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The text file that the PosKbd stand-in plays as the keyboard, under target/. */
public class DeviceFile {

    private final File file;

    /** Names target/NAME.txt as the keyboard, of the given subtype, before the manager starts. */
    public DeviceFile(String name, int subtype) {
        file = new File("target", name + ".txt");
        // This removes a file left by an earlier run, so no stale device exists and no old
        // commands remain to be read back.
        file.delete();
        // These are JVM-wide system properties, so the last DeviceFile made decides which file and
        // subtype the manager uses.
        System.setProperty("poskbd.device", file.getPath());
        System.setProperty("poskbd.subtype", String.valueOf(subtype));
    }

    public DeviceFile create() throws IOException {
        // A keyboard is found only once this file exists, as ManagerTest shows.
        file.createNewFile();
        return this;
    }

    /** Appends a line, as the keyboard sends it. */
    public void append(String line) throws IOException {
        // APPEND without CREATE throws NoSuchFileException if create() was never called.
        Files.write(file.toPath(), (line + "\n").getBytes(), StandardOpenOption.APPEND);
    }

    /** The last command the keyboard received, without its "> ". */
    public String lastCommand() throws IOException {
        List<String> lines = Files.readAllLines(file.toPath());
        // The search runs from the end so the newest command wins. It gives null when no "> " line
        // exists yet.
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith("> ")) {
                return lines.get(i).substring(2);
            }
        }
        return null;
    }

    /** Waits a few seconds for the keyboard to receive a command. */
    public void awaitCommand(String command) throws Exception {
        // This polls every 10 ms for up to 5 seconds, for commands that reach the file after the
        // call returns.
        long end = System.currentTimeMillis() + 5000;
        while (!command.equals(lastCommand())) {
            if (System.currentTimeMillis() > end) {
                fail("the keyboard never got: " + command + ", last: " + lastCommand());
            }
            Thread.sleep(10);
        }
    }

    /** The next event in a listener's queue, waited for a few seconds. */
    public static <T> T next(BlockingQueue<T> events) throws InterruptedException {
        // poll gives null after 5 seconds, and the assertion reports that as a failure instead of
        // a NullPointerException later.
        T event = events.poll(5, TimeUnit.SECONDS);
        assertNotNull("no event came", event);
        return event;
    }

    /** The first keyboard that the manager lists. */
    public static Keyboard keyboard() {
        // next() throws NoSuchElementException when no keyboard is listed.
        return (Keyboard) PosKbdManager.getPosKbdManager().getKeyboards().next();
    }

    /** The first of the keyboard's functions that the visitor picks. */
    public static <T> T function(Keyboard keyboard, FilterFunctionV visitor) {
        // Every function is offered to the visitor, and the visitor keeps those of its kind. If it
        // keeps none, next() throws, and a wrong T fails only at the caller's assignment.
        for (ListIterator i = keyboard.getFunctions(); i.hasNext();) {
            ((Function) i.next()).accept(visitor);
        }
        return (T) visitor.getFunctions().next();
    }

    /** The names of the keyboard's functions, as the util visitors pick them. */
    public static String functions(Keyboard keyboard) {
        // The visitors and names are parallel arrays, so the result always lists the kinds in this
        // order, whatever order the functions come in.
        FilterFunctionV[] visitors = {new KeyboardFunctionV(), new LedFunctionV(),
            new MsrFunctionV(), new ToneFunctionV(), new StatusFunctionV()};
        String[] names = {"keyboard", "led", "msr", "tone", "status"};
        for (ListIterator i = keyboard.getFunctions(); i.hasNext();) {
            Function function = (Function) i.next();
            for (FilterFunctionV visitor : visitors) {
                function.accept(visitor);
            }
        }
        StringBuilder found = new StringBuilder();
        for (int v = 0; v < visitors.length; v++) {
            if (visitors[v].getFunctions().hasNext()) {
                found.append(' ').append(names[v]);
            }
        }
        // trim drops the leading space, and a keyboard with no functions gives "".
        return found.toString().trim();
    }
}
