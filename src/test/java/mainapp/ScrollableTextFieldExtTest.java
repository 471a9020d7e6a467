/*
 * Runs one set of checks on both the mainapp and the game ScrollableTextFieldExt: row wrapping
 * with getTextRows, and scrolling a field. The scrolling helper reads the private currentY,
 * textHeight and innerHeight through reflection, so both classes must keep those field names.
 */
package mainapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** Both copies: mainapp's for Help and Disclaimer, game's for the story screen. */
public class ScrollableTextFieldExtTest {

    private static Font font;

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start();
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    /** Every row fits the width, no word is lost, and " ! " ends a row. */
    private static void assertWrapped(String[] rows) {
        for (String row : rows) {
            assertTrue(row, font.stringWidth(row) <= 100);
        }
        // Joining the rows with single spaces rebuilds the help text with each " ! " turned into
        // one space, so no word is lost or added and the marker itself never shows.
        assertEquals(Constants.helpText.replace(" ! ", " "), String.join(" ", rows));
        // With the rows joined by "|", "over." must end one row and "Tap " begin the next.
        assertTrue(String.join("|", rows).contains("over.|Tap "));
    }

    /** Scrolling stays between the top and the last screenful of text. */
    private static void assertScrollsWithin(Object field, Runnable up, Runnable down) throws Exception {
        up.run();
        assertEquals(0, Phone.get(field, "currentY"));
        for (int i = 0; i < 100; i++) {
            down.run();
        }
        int textHeight = (Integer) Phone.get(field, "textHeight");
        int innerHeight = (Integer) Phone.get(field, "innerHeight");
        // The text must be taller than the field, or the lower limit below would be 0 and prove
        // nothing.
        assertTrue(textHeight > innerHeight);
        // After 100 downs currentY stops at textHeight - innerHeight, where the last screenful
        // fills the field.
        assertEquals(textHeight - innerHeight, Phone.get(field, "currentY"));
    }

    @Test
    public void menuCopyWrapsBreaksAndScrollsWithinTheText() throws Exception {
        assertWrapped(ScrollableTextFieldExt.getTextRows(Constants.helpText, font, 100));
        // At width 1000 only the marker breaks a row.
        assertArrayEquals(new String[] {"one two", "three"},
                ScrollableTextFieldExt.getTextRows("one two ! three", font, 1000));
        assertArrayEquals(new String[] {"ab", "cd"}, ScrollableTextFieldExt.getTextRows("ab ! cd", font, 1000));
        ScrollableTextFieldExt field = new ScrollableTextFieldExt();
        field.setWidthHeight(108, 60);
        field.scrollDown();
        // Scrolling before any text is set and setting empty text must not throw before the real
        // text goes in.
        field.setText("");
        field.setText(Constants.helpText);
        assertScrollsWithin(field, field::scrollUp, field::scrollDown);
    }

    @Test
    public void gameCopyWrapsBreaksAndScrollsWithinTheText() throws Exception {
        assertWrapped(game.ScrollableTextFieldExt.getTextRows(Constants.helpText, font, 100));
        assertArrayEquals(new String[] {"one two", "three"},
                game.ScrollableTextFieldExt.getTextRows("one two ! three", font, 1000));
        assertArrayEquals(new String[] {"ab", "cd"}, game.ScrollableTextFieldExt.getTextRows("ab ! cd", font, 1000));
        game.ScrollableTextFieldExt field = new game.ScrollableTextFieldExt();
        field.setWidthHeight(108, 60);
        field.scrollDown();
        field.setText("");
        field.setText(Constants.helpText);
        assertScrollsWithin(field, field::scrollUp, field::scrollDown);
    }
}
