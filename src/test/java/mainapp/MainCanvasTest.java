/*
 * Works the main menu of the started MIDlet by calling its keyPressed and paint and reaching its
 * private selectedIndex and screen through Phone's reflection helpers. The tests share that one
 * menu, so each first sets the fields it depends on.
 */
package mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;

import game.MainGameCanvas;

public class MainCanvasTest {

    private static MainCanvas menu;

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start();
        menu = DuddleMidlet.midlet.mainCanvas;
    }

    private static int selected() throws Exception {
        return (Integer) Phone.get(menu, "selectedIndex");
    }

    @Test
    public void downAndUpMoveTheSelectionAndStopAtTheEnds() throws Exception {
        Phone.set(menu, "selectedIndex", 0);
        menu.keyPressed(Constants.UP_KEY);
        // Up at the top stays at 0, and six downs stop at the last entry, 4.
        assertEquals(0, selected());
        for (int i = 0; i < 6; i++) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        assertEquals(4, selected());
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(3, selected());
    }

    /** Help, Disclaimer and About open through the full-screen ad step; the right soft key goes back. */
    @Test
    public void fireOpensTextScreensThroughTheAdStep() throws Exception {
        int[] screens = {2, 3, 5};
        for (int entry = 1; entry <= 3; entry++) {
            Phone.set(menu, "selectedIndex", entry);
            menu.keyPressed(Constants.OK_KEY);
            // OK first goes to the ad step, screen 6; one paint moves on to the entry's own
            // screen, 2, 3 or 5.
            assertEquals(6, Phone.get(menu, "screen"));
            menu.paint(Phone.screen());
            assertEquals(screens[entry - 1], Phone.get(menu, "screen"));
            menu.keyPressed(Constants.RIGHT_SOFT_KEY);
            // Screen 1 is the menu, where the next entry starts from.
            assertEquals(1, Phone.get(menu, "screen"));
        }
    }

    /** Names of 15 or more characters are cut, each from its own column. */
    @Test
    public void scoreScreenCutsALongSurnameBesideAShortFirstName() throws Exception {
        menu.iFN[0] = "Al";
        menu.iSN[0] = "Abcdefghijklmnop";
        Phone.set(menu, "screen", 4);
        try {
            // No assertion: painting the scores screen, 4, must finish without an exception.
            menu.paint(Phone.screen());
        } finally {
            // Put back so that later tests start on the menu.
            Phone.set(menu, "screen", 1);
        }
    }

    @Test
    public void fireOnPlayOpensTheGame() throws Exception {
        Phone.set(menu, "selectedIndex", 0);
        menu.keyPressed(Constants.OK_KEY);
        assertNotNull(Phone.shows(MainGameCanvas.class));
    }
}
