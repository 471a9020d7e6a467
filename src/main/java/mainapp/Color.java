/*
 * RGB colour values in 0xRRGGBB form, as taken by Graphics.setColor(int); LevelSelection uses
 * WHITE for its level numbers.
 */
package mainapp;

public interface Color {

    final int BLACK = 0x000000;
    final int WHITE = 0xffffff;
    final int PINK = 0xff00ff;
    final int CYAN = 0x00ffff;
    final int BLUE = 0x0000ff;
    final int DARKBLUE = 0x0000a0;
    final int LIGHTGREEN = 0x90EE90;
    final int PURPLE = 0x800080;
    final int YELLOW = 0xffff00;
    final int LIME = 0x00ff00;
    /**
     * Same value as PINK.
     */
    final int FUSCHIA = 0xff00ff;

    final int SILVER = 0xc0c0c0;
    final int GREY = 0x808080;
    final int ORANGE = 0xffa500;
    final int BROWN = 0xa52a2a;
    final int MAROON = 0x800000;
    final int GREEN = 0x008000;
    final int OLIVE = 0x808000;
}
