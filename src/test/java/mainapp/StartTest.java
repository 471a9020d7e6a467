package mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;

public class StartTest {

    /** Nothing listens at WWWD: the request fails, the loading screen leads to the menu, no flag is stored. */
    @Test
    public void loadingScreenThenAnyKeyOpensTheMenu() throws Exception {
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
        assertNotNull(Phone.shows(MainCanvas.class));
        assertEquals("", Configuration.Get("CheckADD"));
    }
}
