/*
 * Points the descriptor's WWWD at an HTTP server on the loopback address before the MIDlet starts,
 * so the launch's own request is the first one recorded.
 */
package mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** The launch asks a server on localhost, which answers "Yes", whether ads are on. */
public class HTTPPostTest {

    /**
     * The server's thread adds while the test thread reads, hence a copy-on-write list.
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    @BeforeClass
    public static void startServerThenPhone() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the descriptor.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes()));
            // 3 is the byte length of "Yes".
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("Yes".getBytes());
            exchange.close();
        });
        server.start();
        Phone.start("WWWD: http://localhost:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void yesIsStoredAndTheNextLaunchAsksNoMore() throws Exception {
        assertEquals("POST zid=1&appid=duddle", requests.get(0));
        assertEquals("Yes", Configuration.Get("CheckADD"));
        Phone.pastLoadingScreen();

        int asked = requests.size();
        // Building the MIDlet again sends nothing once CheckADD is stored.
        new DuddleMidlet();
        assertEquals(asked, requests.size());
    }

    @Test
    public void answerIsReturnedAndAFailedRequestThrows() throws Exception {
        assertEquals("Yes", HTTPPost.instanse().HttpByPost());
        // Nothing listens on that port, so the request fails with an IOException; the static
        // WwwPath stays changed for the rest of the run.
        ConfigValue.WwwPath = Phone.closedPortUrl();
        assertThrows(IOException.class, () -> HTTPPost.instanse().HttpByPost());
    }
}
