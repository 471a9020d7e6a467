package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import mainapp.Phone;

/** The sprites' rules, with the screen bounds that the game canvas sets. */
public class GameObjectsTest {

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start();
        new MainGameCanvas();
    }

    /** A character at x 100, y 83. */
    private static gameCharObj character() {
        return new gameCharObj(100, 100);
    }

    @Test
    public void eachFlatActsOnTheCharacterLandingOnIt() throws Exception {
        gameFlatObj flat = new gameFlatObj(true);
        gameCharObj c = character();
        flat.doOnChar(c);
        assertEquals(81, c.getY());

        Phone.set(flat, "properties", 1);
        c = character();
        flat.doOnChar(c);
        assertEquals(20 - 17 - 2, c.getY());

        Phone.set(flat, "properties", 2);
        c = character();
        flat.doOnChar(c);
        assertEquals(101, c.getX());
        Phone.set(flat, "properties", 3);
        c = character();
        flat.doOnChar(c);
        assertEquals(99, c.getX());

        Phone.set(flat, "properties", 4);
        c = character();
        flat.doOnChar(c);
        flat.doOnChar(c);
        assertEquals(2, c.getCharLife());
        flat.resetTime();
        flat.doOnChar(c);
        assertEquals(1, c.getCharLife());

        Phone.set(flat, "properties", 5);
        c = character();
        flat.doOnChar(c);
        assertTrue("" + c.getY(), c.getY() == 77 || c.getY() == 76);
    }

    @Test
    public void characterStepsWrapAtTheSidesAndConfusionReverses() {
        gameCharObj c = character();
        int[] x = {96, 91, 95, 100, 93, 98, 100, 97};
        int i = 0;
        for (int status : new int[] {gameCharObj.Game_CHAR_NORM, gameCharObj.Game_CHAR_SPEEDUP, gameCharObj.Game_CHAR_CONF}) {
            c.setCharStatus(status);
            if (status == gameCharObj.Game_CHAR_NORM) {
                c.left(false);
                assertEquals(x[i++], c.getX());
                c.left(true);
                assertEquals(x[i++], c.getX());
                c.right(false);
                assertEquals(x[i++], c.getX());
                c.right(true);
                assertEquals(x[i++], c.getX());
            } else {
                c.left(status == gameCharObj.Game_CHAR_SPEEDUP);
                assertEquals(x[i++], c.getX());
                c.right(status == gameCharObj.Game_CHAR_CONF);
                assertEquals(x[i++], c.getX());
            }
        }
        c = new gameCharObj(MainGameCanvas._8 + 3, 100);
        c.left(false);
        assertEquals(MainGameCanvas._215, c.getX());
        c.right(true);
        assertEquals(MainGameCanvas._15, c.getX());
    }

    @Test
    public void lifeIsCappedAtThreeAndTheCharacterDiesBelowTheScreenOrWithoutLife() {
        gameCharObj c = character();
        c.setCharHarm(true);
        assertEquals(3, c.getCharLife());
        c.setCharHarm(false);
        c.setCharHarm(false);
        assertFalse(c.isDead());
        c.setCharHarm(false);
        assertTrue(c.isDead());

        assertFalse(new gameCharObj(100, MainGameCanvas._290 + 17).isDead());
        assertTrue(new gameCharObj(100, MainGameCanvas._290 + 18).isDead());
    }

    @Test
    public void flyObjectBombsConfusesOrSpeedsUp() throws Exception {
        gameFlyObj fly = new gameFlyObj();
        for (int property = 0; property < 3; property++) {
            Phone.set(fly, "properties", property);
            gameCharObj c = character();
            fly.doOnChar(c);
            assertEquals(property == 0 ? 2 : 3, c.getCharLife());
            assertEquals(property, c.getCharStatus());
        }
    }
}
