package mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    /** Nothing answers at WWWD, so the first loading screen leads to the menu and no flag is stored. */
    @Test
    public void loadingScreenThenAnyKeyOpensTheMenu() throws Exception {
        Phone.start();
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
