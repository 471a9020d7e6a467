package mainapp;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.Test;

public class StartWithoutIofTest {

    /** A descriptor without IOF starts as with any value but "No": the loading screen, then the menu. */
    @Test
    public void loadingScreenLeadsToTheMenu() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Phone.start("IOF:", "WWWD: http://localhost:" + port + "/");
        Phone.pastLoadingScreen();
        assertEquals("", Configuration.Get("CheckADD"));
    }
}
