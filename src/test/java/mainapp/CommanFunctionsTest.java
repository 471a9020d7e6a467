/*
 * Checks both helpers: nearest-pixel scaling of a 2-by-1 image to 4 by 2, and a percentage.
 */
package mainapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class CommanFunctionsTest {

    @Test
    public void scaleStretchesEachPixelAndKeepsTransparency() throws Exception {
        Phone.start();
        Image src = Image.createRGBImage(new int[] {0xffff0000, 0x00000000}, 2, 1, true);
        Image scaled = CommanFunctions.scale(src, 4, 2);
        assertEquals(4, scaled.getWidth());
        assertEquals(2, scaled.getHeight());
        int[] rgb = new int[8];
        scaled.getRGB(rgb, 0, 4, 0, 0, 4, 2);
        int red = 0xffff0000;
        // Source x is x * 2 / 4, so columns 0 to 3 read pixels 0, 0, 1, 1; both rows read source
        // row 0, and the transparent pixel stays 0.
        assertArrayEquals(new int[] {red, red, 0, 0, red, red, 0, 0}, rgb);
        assertEquals(32, CommanFunctions.getPercentage(320, 10));
    }
}
