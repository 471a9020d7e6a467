package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;

import mainapp.Constants;
import mainapp.DuddleMidlet;
import mainapp.MainCanvas;
import mainapp.Phone;

public class MainGameCanvasTest {

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start();
    }

    /**
     * The story screen's right soft key starts the loop; the ended game's level goes to myresult.
     * The right soft key during play goes back to the menu and ends the loop.
     */
    @Test
    public void storyStartsTheGameAndAFinishedGameStoresItsLevel() throws Exception {
        DuddleMidlet.midlet.callGameCanvas();
        MainGameCanvas game = Phone.shows(MainGameCanvas.class);
        assertEquals(1, game.screen);
        ((Thread) Phone.get(game, "t")).join(2000); // the story is drawn before the user presses the key
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(0, game.screen);
        for (int i = 0; i < 100 && !game.getIsOnGame() && Phone.records("myresult").length == 0; i++) {
            Thread.sleep(20);
        }
        game.setOnGame(false);
        for (int i = 0; i < 100 && Phone.records("myresult").length == 0; i++) {
            Thread.sleep(20);
        }
        assertArrayEquals(new String[] {"" + game.gameLevel}, Phone.records("myresult"));

        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertNotNull(Phone.shows(MainCanvas.class));

        // The next game skips the story; the right soft key during play ends its loop.
        DuddleMidlet.midlet.callGameCanvas();
        game = Phone.shows(MainGameCanvas.class);
        Thread loop = (Thread) Phone.get(game, "t");
        for (int i = 0; i < 100 && !game.getIsOnGame(); i++) {
            Thread.sleep(20);
        }
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        loop.join(300);
        assertFalse(loop.isAlive());
    }

    @Test
    public void levelRisesEveryScreenHeightOfFramesAndBringsAFlyObject() throws Exception {
        MainGameCanvas game = new MainGameCanvas();
        Phone.set(game, "gco", new gameCharObj(100, 100));
        Method levelUp = MainGameCanvas.class.getDeclaredMethod("gameLevelUp", int.class);
        levelUp.setAccessible(true);
        levelUp.invoke(game, MainGameCanvas.playAreaBottom + 1);
        assertEquals(1, game.gameLevel);
        assertNull(Phone.get(game, "gfyo"));
        levelUp.invoke(game, MainGameCanvas.playAreaBottom * 2);
        assertEquals(2, game.gameLevel);
        assertNotNull(Phone.get(game, "gfyo"));
    }
}
