/*
 * Stand-in for the advertising SDK (package smapps), which is outside code and not rebuilt.
 * It shows no ads: the banners are 0 pixels high, no full-screen ad is drawn and no ad is ever
 * selected.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The top and bottom banners and the full-screen ad of a canvas.
 */
public class Advertisements {

    /** Code passed to the listener when an ad step is skipped. */
    public static int skipAddCode = 0;

    private static Advertisements advertisements;

    private Advertisements() {

    }

    public static Advertisements getInstanse(MIDlet midlet, int width, int height,
            AdvertisementsListner listner, Canvas canvas, String showAdds) {
        if (advertisements == null) {
            advertisements = new Advertisements();
        }
        return advertisements;
    }

    public static void setIsTouchSupport(boolean touch) {
    }

    public void setAddSelectedColor(int color) {
    }

    public int getTopAddHeight() {
        return 0;
    }

    public int getBottomAddHeight() {
        return 0;
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    /** Returns false: no full-screen ad was drawn. */
    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    public void selectAdds(boolean top, boolean bottom) {
    }

    /** Returns -1: no ad is selected. */
    public int getSelectedAdd() {
        return -1;
    }

    public void keyPressed(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }
}
