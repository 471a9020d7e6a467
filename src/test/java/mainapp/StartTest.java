package mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    /**
     * Nothing listens at WWWD: the request fails, the loading screen leads to the menu, no flag is
     * stored, and Exit ends the MIDlet at once.
     */
    @Test
    public void loadingScreenThenAnyKeyOpensTheMenuAndExitEnds() throws Exception {
        Phone.start("WWWD: " + Phone.closedPortUrl());
        MainCanvas menu = Phone.pastLoadingScreen();
        assertEquals("", Configuration.Get("CheckADD"));
        for (int i = 0; i < 4; i++) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        menu.keyPressed(Constants.OK_KEY);
        assertNotSame(DuddleMidlet.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
