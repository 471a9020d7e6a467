/*
 * Draws and drives a level-selection screen laid out as two tiles per row. Tiles below the
 * unlocked count use the unlocked image. That count lives in Configuration under "levelun", and
 * setUnlockedLevel writes it and then reads it back. Arrow keys, taps and vertical drags move
 * selectIndex and scroll the grid by changing Ycord. paint records the selected tile's y in
 * Sycord, which the key handler uses to decide when to scroll. Confirming an unlocked tile loads
 * that level file through LevelManager into arr.
 */
package mainapp;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelSelection {

    int screenWidth;
    int screenHeight;
    Image background;
    Image UnlockLevel;
    Image LockedLevel;
    /**
     * Count of open levels; tiles with index below it are drawn unlocked and only they react to OK
     * or taps.
     */
    int unlocked = 1;
    Font font;
    int Xcord;
    int Ycord;
    int selectIndex = 0;
    private int MaxLevel;
    public static String levelun = "levelun";
    /**
     * Top 15% of the screen kept clear; for a 320-pixel-high screen this is 48.
     */
    int topAdHeight;
    String val;
    /** *************touch variable************* */
    int prvy = 0;
    /**
     * Y of the selected tile as of the last paint; the key handler reads it to decide when to
     * scroll.
     */
    int Sycord;
     /**
      * Indexed directly by levelNo, so index 0 loads level_1.txt; the constructor's levelNo of 1
      * first loads level_2.txt.
      */
     private String[] Level = {
		"/res/level/level_1.txt","/res/level/level_2.txt","/res/level/level_3.txt",
                "/res/level/level_4.txt","/res/level/level_5.txt","/res/level/level_6.txt",
                "/res/level/level_7.txt","/res/level/level_8.txt","/res/level/level_9.txt",
		"/res/level/level_10.txt"
		};
    int levelNo = 1;
    /**
     * Grid from loadLevel, sized maxRows by maxCols; null if the file could not be read.
     */
    int[][] arr;
    private LevelManager levelManager;
    int maxRows;
    int maxCols;

    public LevelSelection(int width, int height,int maxRows,int maxCols, int maxLevel) {
        this.screenWidth = width;
        this.screenHeight = height;
        this.maxRows=maxRows;
        this.maxCols=maxCols;
        this.MaxLevel = maxLevel;
        topAdHeight = screenHeight * 15 / 100;
        unlocked = getUnlockedLevel();
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        try {
            background = Image.createImage("/res/splash/Splash.png");
            // Tiles are square at 20% of screen width, for example 48 pixels on a 240-pixel-wide
            // screen.
            background = CommanFunctions.scale(background, screenWidth, screenHeight);
            UnlockLevel = Image.createImage("/res/levelSelection/UnlockLevel.png");
            UnlockLevel = CommanFunctions.scale(UnlockLevel, screenWidth * 20 / 100, screenWidth * 20 / 100);
            LockedLevel=Image.createImage("/res/levelSelection/LockedLevel.png");
            LockedLevel=CommanFunctions.scale(LockedLevel, screenWidth * 20/100, screenWidth * 20/100);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Xcord is both the left column's x and the spacing unit. Columns are 2 × Xcord apart and
        // rows 1.5 × Xcord apart, so at width 240 the right column starts at x 144 and rows are 72
        // pixels apart.
        Xcord = screenWidth * 20 / 100;
        Ycord = topAdHeight + screenWidth * 10 / 100;
     levelManager=new LevelManager();
     arr = levelManager.loadLevel(Level[levelNo], maxCols, maxRows);
    }

    public void setUnlockedLevel(int level) {
        Configuration.Set(levelun, "" + level);
        unlocked = getUnlockedLevel();
    }

    /**
     * An empty stored value means no level was ever saved, so level 1 is the only one open; any
     * other value must be a decimal integer.
     */
    public int getUnlockedLevel() {
       int unl_lev = 1;
        String temp = Configuration.Get(levelun);
        if (temp.length() > 0) {
            unl_lev = Integer.parseInt(temp);
        } else {
            unl_lev = 1;
        }
        return unl_lev;
    }

    /**
     * Walks all MaxLevel tiles with the same two-column stepping as pointerPressed, so both must
     * change together.
     */
    public void paint(Graphics g) {
        g.drawImage(background, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (MainCanvas.background_transparent != null) {
            g.drawImage(MainCanvas.background_transparent, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        int Tycord = Ycord;
        int Txcord = Xcord;
        for (int i = 0; i < MaxLevel; i++) {
            int a = i+1;
            if (i < unlocked) {
               g.drawImage(UnlockLevel, Txcord, Tycord, 0);
               g.setColor(Color.WHITE);
               g.drawString(a + "", Txcord + UnlockLevel.getWidth() / 2, Tycord + UnlockLevel.getHeight() / 2 - font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(LockedLevel, Txcord, Tycord, 0);
                g.setColor(Color.WHITE);
                g.drawString(a + "", Txcord + UnlockLevel.getWidth() / 2, Tycord + UnlockLevel.getHeight() / 2 - font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            }
            if (selectIndex == i) {
                g.setColor(0x0000fF33);
                g.drawRect(Txcord, Tycord, screenWidth * 20 / 100, screenWidth * 20 / 100);
                // Remembered so keyPressed can tell whether the selection sits near the top or
                // bottom edge.
                Sycord = Tycord;
            }
        Txcord += Xcord*2;
            // After each odd index, the x resets to the left column and y moves down one row.
            if (i % 2 != 0) {
                Txcord = Xcord;
                Tycord += Xcord + Xcord / 2;
            }
        }
    }

    /**
     * LEFT and RIGHT move by one and UP and DOWN by two; moving past either end wraps and resets
     * Ycord. With 10 levels, LEFT at index 0 selects 9 and sets Ycord to screenHeight − (tile
     * height + Xcord/2) × 5. Within range, Ycord shifts by one row when the last painted selection
     * sits near the top or bottom.
     */
    public void keyPressed(int keyCode) {

        if (keyCode == Constants.LEFT_KEY){
            if (selectIndex <= 0) {
                selectIndex = MaxLevel - 1;
                Ycord = screenHeight - (UnlockLevel.getHeight() + Xcord / 2) * MaxLevel / 2;
            } else {
                selectIndex--;
                if (Sycord <= UnlockLevel.getHeight() + Xcord / 2) {
                    Ycord += Xcord + Xcord / 2;
                }
            }
        } else if (keyCode == Constants.RIGHT_KEY){
            if (selectIndex >= MaxLevel - 1) {
                selectIndex = 0;
                Ycord = topAdHeight + screenWidth * 10 / 100;
            } else {
                selectIndex++;
                if (Sycord >= screenHeight - (UnlockLevel.getHeight() + Xcord / 2) * 2) {
                    Ycord -= Xcord + Xcord / 2;
                }
            }
        } else if (keyCode == Constants.UP_KEY){
            // From index 0 or 1 this jumps to MaxLevel − 2, which is 8 when there are 10 levels.
            if (selectIndex <= 1) {
                selectIndex = MaxLevel - 2;
                Ycord = screenHeight - (UnlockLevel.getHeight() + Xcord / 2) * MaxLevel / 2;
            } else {
                selectIndex-=2;
                if (Sycord <= UnlockLevel.getHeight() + Xcord / 2) {
                    Ycord += Xcord + Xcord / 2;
                }
            }
        } else if (keyCode ==Constants.DOWN_KEY ){
            if (selectIndex >= MaxLevel - 2) {
                selectIndex = 0;
                Ycord = topAdHeight + screenWidth * 10 / 100;
            } else {
                selectIndex+=2;
                if (Sycord >= screenHeight - (UnlockLevel.getHeight() + Xcord / 2) * 2) {
                    Ycord -= Xcord + Xcord / 2;
                }
            }
        } else if (keyCode ==Constants.OK_KEY) {
            // The loop only loads when selectIndex is below unlocked, so confirming a locked tile
            // does nothing.
            for (int i = 0; i < unlocked; i++) {
                if (selectIndex == i) {
                    levelNo=selectIndex;
                    arr = levelManager.loadLevel(Level[levelNo], maxCols, maxRows);
                }
            }
        }
    }

    /**
     * Hit-tests only the unlocked tiles, using paint's layout; a tap inside one selects it and
     * confirms it as if OK were pressed.
     */
    public void pointerPressed(int x, int y) {
        int Tycord = Ycord;
        int Txcord = Xcord;
        for (int i = 0; i < unlocked; i++) {
         if (y > Tycord && y < Tycord + UnlockLevel.getHeight() && x > Txcord && x < Txcord + UnlockLevel.getWidth()) {
                selectIndex = i;
            keyPressed(Constants.OK_KEY);
            }
         Txcord += Xcord*2;
            if (i % 2 != 0) {
                Txcord = Xcord;
                Tycord += Xcord + Xcord / 2;
            }
        }
    }

    /**
     * A move of more than 10 pixels since the previous drag event acts as one DOWN or UP key
     * press.
     */
    protected void pointerDragged(int x, int y) {
        /** ***************pointer Touch Slide******************** */
        if (y > prvy + 10 && prvy != 0) {
            keyPressed(Constants.DOWN_KEY);
        } else if (y < prvy - 10 && prvy != 0) {
            keyPressed(Constants.UP_KEY);
        }
        prvy = y;
    }
    
    /**
     * Changes how many tiles are drawn and where selection wraps, without changing unlocked.
     */
    public void SetMaxLevel(int maxLevel){
        this.MaxLevel = maxLevel;
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
