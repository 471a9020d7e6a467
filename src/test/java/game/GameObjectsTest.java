/*
 * Checks sprite behaviour against fixed coordinates: what each kind of flat and the fly object do
 * to a character, the character's sideways steps with their wrapping and status effects, and its
 * life and death rules. Each kind is picked by writing the sprite's private properties field
 * through Phone.set.
 */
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
        // Kinds 2 and 3 push the character one pixel right and one pixel left of x 100.
        assertEquals(101, c.getX());
        Phone.set(flat, "properties", 3);
        c = character();
        flat.doOnChar(c);
        assertEquals(99, c.getX());

        Phone.set(flat, "properties", 4);
        c = character();
        flat.doOnChar(c);
        // Two landings without resetTime cost one life, leaving 2; after resetTime the next
        // landing takes another.
        flat.doOnChar(c);
        assertEquals(2, c.getCharLife());
        flat.resetTime();
        flat.doOnChar(c);
        assertEquals(1, c.getCharLife());

        Phone.set(flat, "properties", 5);
        c = character();
        flat.doOnChar(c);
        // Kind 5 may end at either of two heights, so both are accepted.
        assertTrue("" + c.getY(), c.getY() == 77 || c.getY() == 76);
    }

    @Test
    public void characterStepsWrapAtTheSidesWithItsRocketAndConfusionReverses() {
        gameCharObj c = character();
        c.left(false);
        // Traced from x 100: left and right move 4 with false and 5 with true; under speed-up
        // left(true) moves 7 and right(false) 5; under confusion left(false) moves 2 right and
        // right(true) 3 left.
        assertEquals(96, c.getX());
        c.left(true);
        assertEquals(91, c.getX());
        c.right(false);
        assertEquals(95, c.getX());
        c.right(true);
        assertEquals(100, c.getX());
        c.setCharStatus(gameCharObj.Game_CHAR_SPEEDUP);
        c.left(true);
        assertEquals(93, c.getX());
        c.right(false);
        assertEquals(98, c.getX());
        c.setCharStatus(gameCharObj.Game_CHAR_CONF);
        c.left(false);
        assertEquals(100, c.getX());
        c.right(true);
        assertEquals(97, c.getX());

        c = new gameCharObj(MainGameCanvas.leftEdge + 3, 100);
        c.left(false);
        // Three pixels from the left edge a 4-pixel step wraps to the right edge, and a step right
        // from there wraps to column1X.
        assertEquals(MainGameCanvas.rightEdge, c.getX());
        c.right(true);
        assertEquals(MainGameCanvas.column1X, c.getX());

        c = new gameCharObj(MainGameCanvas.rightEdge - 2, 100);
        gameUpObj rocket = new gameUpObj(c.getX() - 5, 100);
        // The rocket starts 5 pixels to the left; moved before the character's wrapping step, it
        // ends at the character's new x.
        rocket.right(c);
        c.right(false);
        assertEquals(c.getX(), rocket.getX());
    }

    @Test
    public void lifeIsCappedAtThreeAndTheCharacterDiesBelowTheScreenOrWithoutLife() {
        gameCharObj c = character();
        c.setCharHarm(true);
        assertEquals(3, c.getCharLife());
        c.setCharHarm(false);
        c.setCharHarm(false);
        assertFalse(c.isDead());
        // Life stays 3 after harm true; the third harm false is the one that kills.
        c.setCharHarm(false);
        assertTrue(c.isDead());

        assertFalse(new gameCharObj(100, MainGameCanvas.playAreaBottom + 17).isDead());
        // Death below the screen begins 18 pixels under playAreaBottom; 17 is still alive.
        assertTrue(new gameCharObj(100, MainGameCanvas.playAreaBottom + 18).isDead());
    }

    @Test
    public void flyObjectBombsConfusesOrSpeedsUp() throws Exception {
        gameFlyObj fly = new gameFlyObj();
        for (int property = 0; property < 3; property++) {
            Phone.set(fly, "properties", property);
            gameCharObj c = character();
            fly.doOnChar(c);
            // Kind 0 costs a life, kinds 1 and 2 keep it, and each kind becomes the character's
            // status.
            assertEquals(property == 0 ? 2 : 3, c.getCharLife());
            assertEquals(property, c.getCharStatus());
        }
    }
}
