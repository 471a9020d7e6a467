package mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class DuddleMidletTest {

    /** IOF "No" stores the flag at once; the start ad's observer call opens the loading screen. */
    @Test
    public void iofNoStoresTheFlagAndTheEndAdEndsTheMidlet() throws Exception {
        Phone.start("IOF: No");
        assertEquals("Yes", Configuration.Get("CheckADD"));
        MainCanvas menu = Phone.pastLoadingScreen();
        for (int i = 0; i < 4; i++) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        menu.keyPressed(Constants.OK_KEY);
        assertNotSame(DuddleMidlet.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
