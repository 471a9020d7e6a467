package mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    /**
     * Nothing listens at WWWD: the request fails, the loading screen leads to the menu, no flag is
     * stored, and Exit ends the MIDlet at once.
     */
    @Test
    public void loadingScreenThenAnyKeyOpensTheMenuAndExitEnds() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Phone.start("WWWD: http://localhost:" + port + "/");
        LoadingCanvas loading = Phone.shows(LoadingCanvas.class);
        assertTrue(loading.flag);
        for (int i = 0; i < 6; i++) {
            loading.paint(Phone.screen());
        }
        Phone.key(Constants.ONE_KEY);
        MainCanvas menu = Phone.shows(MainCanvas.class);
        assertNotNull(menu);
        assertEquals("", Configuration.Get("CheckADD"));
        for (int i = 0; i < 4; i++) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        menu.keyPressed(Constants.OK_KEY);
        assertNotSame(DuddleMidlet.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
