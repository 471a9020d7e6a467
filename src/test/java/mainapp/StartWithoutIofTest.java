package mainapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartWithoutIofTest {

    /** A descriptor without IOF starts as with any value but "No": the loading screen, then the menu. */
    @Test
    public void loadingScreenLeadsToTheMenu() throws Exception {
        Phone.start("IOF:", "WWWD: " + Phone.closedPortUrl());
        Phone.pastLoadingScreen();
        assertEquals("", Configuration.Get("CheckADD"));
    }
}
