/*
 * Sends the ad-switch request: one lazily created instance posts the ZID and app id as a form to
 * ConfigValue.WwwPath and returns the whole response body as text, leaving its meaning and any
 * IOException to the caller.
 */
package mainapp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the server at ConfigValue.WwwPath (the WWWD property) whether ads are switched on.
 */
public class HTTPPost {

    private static HTTPPost httpPost;

    private HTTPPost() {

    }

    public static HTTPPost instanse() {
        if (httpPost == null) {
            httpPost = new HTTPPost();
        }
        return httpPost;
    }

    /**
     * Posts ZID and IA-X-appID as a form and returns the response body. A failed connection
     * throws.
     */
    public String HttpByPost() throws IOException {
        // Built before the connection opens so that its byte count can go into Content-Length.
        byte[] body = ("zid=" + ConfigValue.Zid + "&appid=" + ConfigValue.innerID).getBytes();
        HttpConnection hc = (HttpConnection) Connector.open(ConfigValue.WwwPath);
        try {
            hc.setRequestMethod(HttpConnection.POST);
            hc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            hc.setRequestProperty("Content-Length", "" + body.length);
            OutputStream os = hc.openOutputStream();
            os.write(body);
            os.close();
            InputStream is = hc.openInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                response.write(ch);
            }
            is.close();
            // The bytes are decoded with the platform's default encoding.
            return new String(response.toByteArray());
        } finally {
            // Runs on success and on failure; if Connector.open itself throws, there is no
            // connection yet and the exception passes straight out.
            hc.close();
        }
    }
}
