/*
 * Draws the main menu and its sub-screens over a scaled background and a translucent overlay, with
 * ads around them. The field screen holds the view that paint dispatches to. Choosing help,
 * disclaimer or about sets screen to FULLADDSCREEN and stores the real target in skipActionCode;
 * advertisementsCallBack later moves to that target. Keys, and on touch devices taps and drags,
 * all funnel into keyPressed, which updates state and repaints. Help and disclaimer text is
 * wrapped and scrolled by one shared ScrollableTextFieldExt, whose text is set just before its
 * screen is entered.
 */
package mainapp;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements AdvertisementsListner {

    private Font font = Font.getFont(Font.FONT_STATIC_TEXT, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Static so LoadingCanvas can set it before this canvas exists. When true, sub-screens draw a
     * back button and keys are no longer forwarded to the ads.
     */
    public static boolean isTouchEnable = false;
    // selected and unselected menu images
    private Image[] sMenuImages = new Image[5];
    /**
     * Both arrays are indexed by menu position 0 to 4, matching selectedIndex and the OK_KEY
     * branches.
     */
    private Image[] unSMenuImages = new Image[5];
    private Image background, pPolicy, pPolicy_sel;
    /**
     * Shared statics, filled by this constructor.
     */
    public static Image background_transparent, backButton;
    private int menyYcord = 0;
    private int screenW, screenH;
    private int menuSpace = 5;
    Advertisements advertisements;
    private int topAddHeight, bottomAddHeight;
    private ScrollableTextFieldExt fieldExt;
    private boolean iPPolicySel = false;
    private int selectedIndex = 0;
    private final int PLAYSCREEN = 0;
    private final int MENUSCREEN = 1;
    private final int HELPSCREEN = 2;
    private final int DISCSCREEN = 3;
    private final int SCORESCREEN = 4;
    private final int ABOUTSCREEN = 5;
    private final int FULLADDSCREEN = 6;
    /**
     * Screen to show once the full-screen ad is done; -1 when none is pending.
     */
    private int skipActionCode = -1;
    private final int EXIT = 6;
    private int screen = MENUSCREEN;
    /**
     * drawScoreScreen reads exactly five entries from each of these arrays, so all three must keep
     * length 5.
     */
    public String iFN[] = new String[5];//First Name
    public String iSN[] = new String[5];//Surname
    public long iScore[] = new long[5];//Score
    private RMSGameScores iHSData;
    /**
     * Width of the first selected menu image, used as a half-width in getSelectedMenuItem.
     */
    private int buttonWidth = 0;

    public MainCanvas() {
        setFullScreenMode(true);
        screenW = getWidth();
        screenH = getHeight();

        // The ads are built first because their top and bottom heights shape the text field and
        // menu layout below.
        advertisements = Advertisements.getInstanse(DuddleMidlet.midlet, screenW, screenH, this, this, DuddleMidlet.adsFlag);
        fieldExt = new ScrollableTextFieldExt();
        advertisements.setAddSelectedColor(Color.WHITE);
        int _10PerH = CommanFunctions.getPercentage(screenH, 10);
        int _12PerH = CommanFunctions.getPercentage(screenH, 12);
        try {
            // menu images
            sMenuImages[0] = Image.createImage("/res/menu/play_slc.png");
            sMenuImages[1] = Image.createImage("/res/menu/help_slc.png");
            sMenuImages[2] = Image.createImage("/res/menu/disc_slc.png");
            sMenuImages[3] = Image.createImage("/res/menu/abou_slc.png");
            sMenuImages[4] = Image.createImage("/res/menu/exit_slc.png");

            unSMenuImages[0] = Image.createImage("/res/menu/play_ung.png");
            unSMenuImages[1] = Image.createImage("/res/menu/help_ung.png");
            unSMenuImages[2] = Image.createImage("/res/menu/disc_ung.png");
            unSMenuImages[3] = Image.createImage("/res/menu/abou_ung.png");
            unSMenuImages[4] = Image.createImage("/res/menu/exit_ung.png");

            background = Image.createImage("/background.png");
            background = CommanFunctions.scale(background, screenW, screenH);
            backButton = Image.createImage("/res/game/Sback.png");
            // The scaled size here is the exact rectangle that pointerPressed hit-tests for the
            // back button.
            backButton = CommanFunctions.scale(backButton, CommanFunctions.getPercentage(screenW, 30),
                    CommanFunctions.getPercentage(screenH, 15));

            background_transparent = getTransparentImg();

            // Read before the loop below rescales the images, so it holds the width from the file.
            buttonWidth = sMenuImages[0].getWidth();
            pPolicy = Image.createImage("/res/menu/privacyPolicy.png");
            pPolicy_sel = Image.createImage("/res/menu/privacyPolicy_sel.png");

            for (int i = 0; i < sMenuImages.length; i++) {
                // Selected items are scaled to the 85 percent value of the width and unselected
                // ones to the 65 percent value, at the same height. Drawing and hit-testing step
                // by the sMenuImages heights for both.
                sMenuImages[i] = CommanFunctions.scale(sMenuImages[i], CommanFunctions.getPercentage(screenW, 85), _12PerH);
                unSMenuImages[i] = CommanFunctions.scale(unSMenuImages[i], CommanFunctions.getPercentage(screenW, 65), _12PerH);
            }
        } catch (Exception e) {
        }
        // Layout continues even if an image failed to load, since the catch above is empty.
        topAddHeight = advertisements.getTopAddHeight();
        bottomAddHeight = advertisements.getBottomAddHeight();

        menuSpace = CommanFunctions.getPercentage(screenH, 2);



        // Space between the ad strips; the text field and the menu are fitted into it.
        int gameArea = screenH - (topAddHeight + bottomAddHeight);

        // The field takes the 94 percent value of the width and the gap less 10 px. It is placed
        // at the 6 percent value from the left and 6 px below the top ad.
        fieldExt.setWidthHeight(CommanFunctions.getPercentage(screenW, 94), (gameArea - 10));
        fieldExt.setXYCordinate(CommanFunctions.getPercentage(screenW, 6), topAddHeight + 6);

        // For example, if _10PerH is 32 and menuSpace is 6, menuArea is 38*5 = 190. A gameArea of
        // 320 then puts the menu (320-190)/2 = 65 px below the top ad.
        int menuArea = (_10PerH + menuSpace) * sMenuImages.length;
        if (gameArea > menuArea) {

            menyYcord = (gameArea - menuArea) / 2;
            menyYcord = topAddHeight + menyYcord;
        } else {
            // When the menu does not fit, it starts right under the top ad and may run past the
            // bottom one.
            menyYcord = topAddHeight;
        }

        resetData();

    }

    /**
     * Sets all five rows to placeholder names and zero scores.
     */
    void resetData() {
        for (int i = 0; i < 5; i++) {
            iFN[i] = "***";
            iSN[i] = "***";
            iScore[i] = 0;
        }
    }

    protected void paint(Graphics g) {

        // Claims ad callbacks for this canvas on every paint; advertisementsCallBack forwards to
        // the game canvas only while this value is 2.
        DuddleMidlet.adCallbackCanvas = 1;
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(background, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (background_transparent != null) {

            g.drawImage(background_transparent, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (screen == MENUSCREEN) {
            drawMenuScreen(g);
        } else if (screen == HELPSCREEN) {
            drawHelpScreen(g);
            // fieldExt.paint returns with its clip set to its own box. The full clip is restored
            // so the ads and the back button drawn next are not cut off.
            g.setClip(0, 0, screenW, screenH);
        } else if (screen == DISCSCREEN) {
            drawDiscScreen(g);
            g.setClip(0, 0, screenW, screenH);
        } else if (screen == SCORESCREEN) {
            drawScoreScreen(g);
        } else if (screen == ABOUTSCREEN) {
            drawAboutScreen(g);
            g.setClip(0, 0, screenW, screenH);
        } else if (screen == FULLADDSCREEN) {
            advertisements.setShowFullScreenAdd(true);
            // If the full-screen ad draws nothing, the skip callback runs at once. It sets screen
            // to the stored target and queues a repaint.
            if (!advertisements.drawFullScreenAdd(g)) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }

        }

        // Banner ads are drawn on every other screen, with full-screen mode switched off.
        if (screen != FULLADDSCREEN) {
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
        }

        // The back button appears only on touch devices and only on sub-screens, in the
        // bottom-right corner.
        if (screen != MENUSCREEN && isTouchEnable && screen != FULLADDSCREEN) {

            g.drawImage(backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);
        }

    }

    /**
     * Items stack from menyYcord. Each one advances by its selected image height plus menuSpace,
     * whether or not it is selected, so the positions match getSelectedMenuItem.
     */
    private void drawMenuScreen(Graphics g) {

        int yCord = menyYcord;
        for (int i = 0; i < sMenuImages.length; i++) {
            if (i == selectedIndex) {
                g.drawImage(sMenuImages[i], screenW / 2, yCord, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(unSMenuImages[i], screenW / 2, yCord, Graphics.HCENTER | Graphics.TOP);
            }

            yCord += sMenuImages[i].getHeight() + menuSpace;
        }

    }

    private void drawScoreScreen(Graphics g) {

        int x = 5, y = topAddHeight + 10;
        g.setFont(font);
        g.setColor(Color.WHITE);
        g.drawString("Name", x, y, 0);
        g.drawString("Score", screenW - 5, y, Graphics.RIGHT | Graphics.TOP);
        y += font.getHeight() + 10;
        for (int i = 0; i < 5; i++) {

            String temp1 = "";
            String temp2 = "";
            // Names of 15 chars or more are cut; a 16-char name becomes its first 12 chars plus
            // "...".
            if (iFN[i].length() >= 15) {
                temp1 = iFN[i].substring(0, 12).concat("...");
            } else {
                temp1 = iFN[i];
            }
            if (iSN[i].length() >= 15) {
                temp2 = iSN[i].substring(0, 12).concat("...");
            } else {
                temp2 = iSN[i];
            }
            g.drawString(temp1, x, y, 0);
            g.drawString("" + iScore[i], screenW - 5, y, Graphics.RIGHT | Graphics.TOP);
            // Rows are font height plus menuSpace apart, below a header spaced by font height plus
            // 10.
            y = y + font.getHeight() + menuSpace;
        }

    }

    /**
     * Y of the privacy-policy image, set during paint and read by pointerPressed; it stays 0 until
     * the about screen has been painted.
     */
    private int ppYcord = 0;

    private void drawAboutScreen(Graphics g) {

        if (pPolicy != null) {
            // The block is lifted above centre by two font heights plus the image height. Each
            // line is font height plus 5 below the last, and the image takes the fifth slot.
            int abtYcord = (screenH / 2 - (font.getHeight() * 2 + pPolicy.getHeight()));

            g.drawString(ConfigValue.AppNAme, (screenW / 2), abtYcord, Graphics.TOP | Graphics.HCENTER);
            g.drawString(ConfigValue.AppVer, (screenW / 2), abtYcord + font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Developed By", (screenW / 2), abtYcord + 2 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            g.drawString(ConfigValue.VenderName, (screenW / 2), abtYcord + 3 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            ppYcord = abtYcord + 4 * (font.getHeight() + 5);
            if (iPPolicySel) {
                g.drawImage(pPolicy_sel, (screenW / 2), abtYcord + 4 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(pPolicy, (screenW / 2), abtYcord + 4 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            }
        } else {
            // Without the policy image, the block is lifted only by two font heights.
            int abtYcord = (screenH / 2 - (font.getHeight() * 2));
            g.drawString(ConfigValue.AppNAme, (screenW / 2), abtYcord, Graphics.TOP | Graphics.HCENTER);
            g.drawString(ConfigValue.AppVer, (screenW / 2), abtYcord + font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Developed By", (screenW / 2), abtYcord + 2 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            g.drawString(ConfigValue.VenderName, (screenW / 2), abtYcord + 3 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);

        }
    }

    private void drawDiscScreen(Graphics g) {

        fieldExt.paint(g);
    }

    private void drawHelpScreen(Graphics g) {

        fieldExt.paint(g);

    }

    /**
     * Builds a screen-sized image with every pixel set to one ARGB value whose alpha byte is 0x55.
     * The true argument to createRGBImage keeps that alpha, so the image tints the background.
     */
    private Image getTransparentImg() {
        int[] tmpArray = new int[screenW * screenH];
        int i = tmpArray.length;
        while (i-- != 0) {
            tmpArray[i] = 0x550000FF;
        }
        return Image.createRGBImage(tmpArray, screenW, screenH, true);
    }

    /**
     * Handles one logical key per call, both real keys and those synthesized by pointerPressed and
     * pointerDragged, and always ends with a repaint.
     */
    protected void keyPressed(int keyCode) {

        switch (keyCode) {
            case Constants.DOWN_KEY:
                // Inside the list, focus moves down and selectAdds gets (false, false). At the
                // last item the index stays and selectAdds gets (false, true).
                if (screen == MENUSCREEN) {

                    //menu key handling
                    if (selectedIndex < sMenuImages.length - 1) {
                        selectedIndex++;
                        advertisements.selectAdds(false, false);
                    } else {
                        advertisements.selectAdds(false, true);
                    }
                } else if (screen == HELPSCREEN || screen == DISCSCREEN) {

                    fieldExt.scrollDown();
                    advertisements.selectAdds(false, true);
                } else if (screen == SCORESCREEN) {

                    advertisements.selectAdds(false, true);
                } else if (screen == ABOUTSCREEN) {
                    // On the about screen, up and down toggle between the policy image and the
                    // ads. Leaving the image passes true to selectAdds; entering it passes both
                    // false.
                    if (iPPolicySel) {
                        advertisements.selectAdds(false, true);
                        iPPolicySel = false;
                    } else {
                        advertisements.selectAdds(false, false);
                        iPPolicySel = true;
                    }
                }
                break;
            case Constants.UP_KEY:
                if (screen == MENUSCREEN) {

                    if (selectedIndex > 0) {
                        selectedIndex--;
                        advertisements.selectAdds(false, false);
                    } else {
                        advertisements.selectAdds(true, false);
                    }
                } else if (screen == HELPSCREEN || screen == DISCSCREEN) {
                    fieldExt.scrollUp();

                    advertisements.selectAdds(true, false);
                } else if (screen == SCORESCREEN) {

                    advertisements.selectAdds(true, false);
                } else if (screen == ABOUTSCREEN) {
                    if (iPPolicySel) {
                        advertisements.selectAdds(true, false);
                        iPPolicySel = false;
                    } else {
                        advertisements.selectAdds(false, false);
                        iPPolicySel = true;
                    }
                }
                break;

            case Constants.OK_KEY:
                // Menu choices run only while getSelectedAdd returns -1, so OK on a focused ad
                // leaves the menu alone.
                if (screen == MENUSCREEN && advertisements.getSelectedAdd() == -1) {
                    if (selectedIndex == 0) {
                        DuddleMidlet.midlet.callGameCanvas();
                    } else if (selectedIndex == 1) {
                        // The field text is set here so it is wrapped and ready when the callback
                        // switches from the full-screen ad to this screen.
                        fieldExt.setText(Constants.helpText);
                        skipActionCode = HELPSCREEN; //set the help skip screen
                        screen = FULLADDSCREEN;
                    } else if (selectedIndex == 2) {
                        fieldExt.setText(Constants.disclaimer);
                        skipActionCode = DISCSCREEN; //set the disclaimer type
                        
                        screen = FULLADDSCREEN;
                    } else if (selectedIndex == 3) {

                        iPPolicySel = false;
                        skipActionCode = ABOUTSCREEN;
                        screen = FULLADDSCREEN;
                    } else if (selectedIndex == 4) {
                        DuddleMidlet.midlet.midpStop();

                    } else if (selectedIndex == 5) {
                    }
                } else if (screen == ABOUTSCREEN && iPPolicySel) {
                    DuddleMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);
                }

                break;
            // Any sub-screen returns straight to the menu, and selectedIndex is kept.
            case Constants.RIGHT_SOFT_KEY: // goes back to the menu
                if (screen != MENUSCREEN) {
                    screen = MENUSCREEN;
                }

                break;


            default:
                break;
        }
        if (!isTouchEnable) {
            // keys reach the ads only on devices without touch
            advertisements.keyPressed(keyCode);
        }

        repaint();

    }
    private int touchYcord = 0, touchCounter = 0;

    protected void pointerPressed(int x, int y) {
        // Drag origin for pointerDragged. The counter restarts so the first synthetic key comes on
        // the fourth drag event.
        touchYcord = y;
        touchCounter = 0;
        if (screen == MENUSCREEN) {

            int tocuhIndex = getSelectedMenuItem(x, y);
            if (tocuhIndex != -1) {
                advertisements.selectAdds(false, false);
                // A tap on the item that is already selected acts as OK; a tap on another item
                // only selects it.
                if (selectedIndex == tocuhIndex) {
                    keyPressed(Constants.OK_KEY);
                }
                selectedIndex = tocuhIndex;
            }
            repaint();
        } else {
            // Touches inside the back button's scaled size in the bottom-right corner act as
            // RIGHT_SOFT_KEY. The method then returns, so the touch reaches neither the ads nor
            // the policy check.
            if (x > screenW - backButton.getWidth() && y > screenH - backButton.getHeight()) {
                System.out.println(" Touch On Back Button ");
                keyPressed(Constants.RIGHT_SOFT_KEY); // back button acts as the right soft key

                repaint();
                return;
            }
        }
        // Uses ppYcord from the last about paint and the policy image width centred on the screen;
        // all bounds are exclusive.
        if (screen == ABOUTSCREEN
                && pPolicy != null
                && x > (screenW / 2 - (pPolicy.getWidth() / 2))
                && x < (screenW / 2 + (pPolicy.getWidth() / 2))
                && y > (ppYcord) && y < (ppYcord + pPolicy.getHeight())) {

            DuddleMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);
        }
        // All other touches, menu taps included, are also passed to the ads.
        advertisements.pointerPressed(x, y);

    }

    /**
     * Every fourth drag event sends UP when the finger is above the press point and DOWN
     * otherwise. touchYcord does not change while dragging, so direction is always measured from
     * the original press.
     */
    protected void pointerDragged(int x, int y) {
        touchCounter++;
        if (touchCounter % 4 == 0) {
            if (touchYcord > y) {
                keyPressed(Constants.UP_KEY);
            } else {
                keyPressed(Constants.DOWN_KEY);

            }
        }
    }

    /**
     * Walks the same stacked layout as drawMenuScreen, with a horizontal band of buttonWidth on
     * each side of centre. Returns -1 on a miss or if any step throws.
     */
    private int getSelectedMenuItem(int x, int y) {
        try {

            int yCord = menyYcord;
            for (byte i = 0; i < sMenuImages.length; i++) {


                if (x > ((screenW / 2) - buttonWidth)
                        && x < ((screenW / 2) + buttonWidth)
                        && y > yCord
                        && y < (yCord + sMenuImages[i].getHeight())) {
                    return i;
                }
                yCord += sMenuImages[i].getHeight() + menuSpace;
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Called by the ads, and directly by paint when the full-screen ad draws nothing.
     */
    public void advertisementsCallBack(int code) {

        // While the game canvas has set adCallbackCanvas to 2, ad callbacks belong to it.
        if (DuddleMidlet.adCallbackCanvas == 2) {
            DuddleMidlet.midlet.gameCanvas.advertisementsCallBack(code);
            return;
        }
        // Moves to the screen stored when the menu item was chosen and clears the pending target.
        screen = skipActionCode;
        skipActionCode = -1;
        repaint();
    }

    /**
     * Exposes repaint to other classes.
     */
    public void doRepaint() {
        repaint();
    }
}
