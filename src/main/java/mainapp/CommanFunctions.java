package mainapp;

import javax.microedition.lcdui.Image;

/**
 * Helpers shared by the canvases: percentages of the screen size and image scaling.
 */
public class CommanFunctions {

    private CommanFunctions() {

    }

    /**
     * Returns percent percent of value, rounded down. getPercentage(320, 10) is 32.
     */
    public static int getPercentage(int value, int percent) {
        return value * percent / 100;
    }

    /**
     * Returns a new image of width by height, each pixel taken from the nearest source pixel, alpha
     * included.
     */
    public static Image scale(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] dstRGB = new int[width * height];
        for (int y = 0; y < height; y++) {
            int srcRow = (y * srcH / height) * srcW;
            for (int x = 0; x < width; x++) {
                dstRGB[y * width + x] = srcRGB[srcRow + x * srcW / width];
            }
        }
        return Image.createRGBImage(dstRGB, width, height, true);
    }
}
