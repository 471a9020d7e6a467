package mainapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs DuddleMidlet in MicroEmulator, headless and in the test's JVM, as the phone would. */
public class Phone {

    private static DisplayAccess display;

    /**
     * Launches the MIDlet from Duddle.jad, each "Name: value" of changes replacing that property;
     * a "Name:" with no value leaves it out.
     */
    public static void start(String... changes) throws Exception {
        String jad = Files.readString(Path.of("Duddle.jad"));
        for (String change : changes) {
            jad = jad.replaceAll("(?m)^" + change.substring(0, change.indexOf(':') + 1) + ".*$", change);
        }
        jad = jad.replaceAll("(?m)^[^:\\n]+:[ \\t]*\\n", "");
        File file = File.createTempFile("duddle", ".jad");
        file.deleteOnExit();
        Files.writeString(file.toPath(), jad);
        Headless.main(new String[] {"--appclassloader", "system", "mainapp.DuddleMidlet", "--propertiesjad", file.getPath()});
        display = MIDletBridge.getMIDletAccess(DuddleMidlet.midlet).getDisplayAccess();
    }

    /** An address on this machine where nothing listens, so a request to it fails at once. */
    public static String closedPortUrl() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            return "http://localhost:" + closed.getLocalPort() + "/";
        }
    }

    public static void key(int keyCode) {
        display.keyPressed(keyCode);
    }

    /** Waits until the display shows a screen of the given type, and returns it. */
    public static <T extends Displayable> T shows(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100 && !type.isInstance(display.getCurrent()); i++) {
            Thread.sleep(50);
        }
        return type.cast(display.getCurrent());
    }

    /** Waits for the loading screen, lets its prompt show, presses a key there and returns the menu. */
    public static MainCanvas pastLoadingScreen() throws Exception {
        LoadingCanvas loading = shows(LoadingCanvas.class);
        // after the start ad a second loading screen, with the prompt, may still be on its way
        for (int i = 0; i < 100 && !loading.flag; i++) {
            Thread.sleep(50);
            loading = shows(LoadingCanvas.class);
        }
        assertTrue(loading.flag);
        for (int i = 0; i < 6; i++) {
            loading.paint(screen());
        }
        key(Constants.OK_KEY);
        MainCanvas menu = shows(MainCanvas.class);
        assertNotNull(menu);
        return menu;
    }

    /** A graphics context of the screen's size, to call a canvas's paint with. */
    public static Graphics screen() {
        return Image.createImage(176, 220).getGraphics();
    }

    /** The records of a record store, in record id order. */
    public static String[] records(String storeName) throws Exception {
        RecordStore store = RecordStore.openRecordStore(storeName, true);
        String[] records = new String[store.getNumRecords()];
        for (int i = 0; i < records.length; i++) {
            records[i] = new String(store.getRecord(i + 1));
        }
        store.closeRecordStore();
        return records;
    }

    public static Object get(Object target, String name) throws Exception {
        return field(target, name).get(target);
    }

    public static void set(Object target, String name, Object value) throws Exception {
        field(target, name).set(target, value);
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
