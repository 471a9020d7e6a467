/*
 * Shows a startup splash sequence and then waits for the user to move on to the main menu. The
 * constructor loads three images, scales them when the screen is not 240x320, and starts a timer
 * task built with this canvas. The task runs at once and then every 1000 ms. Each paint call
 * increments count, and count decides what is drawn: the banner for the first two paints, then the
 * splash with the name image. When flag is true and count passes limit, a prompt bar is added. Key
 * and touch input hand over through midlet.callMainCanvas only in that last phase.
 */
package mainapp;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;

public class LoadingCanvas extends Canvas {

    private Image splash;
    private Image smBanner;
    private Image applicationName;
    private DuddleMidlet midlet;
    private Font font = Font.getFont(Font.FONT_STATIC_TEXT, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Counts paint calls, not timer ticks, so any repaint advances the sequence.
     */
    private int count = 0;// use for image repaint
    public boolean flag = false;
    /**
     * Paint count that must be passed before input is accepted and the prompt shows; with 5, this
     * is the sixth paint.
     */
    private int limit = 5;
    private int WW, HH;
    private Timer timer;
    private int nameX, nameY, nameAnchor;

    public LoadingCanvas(DuddleMidlet midlet, boolean flag) {
        setFullScreenMode(true);
        this.flag = flag;
        this.midlet = midlet;
        HH = getHeight();
        WW = getWidth();
        _7PerH = CommanFunctions.getPercentage(HH, 7);
        nameX = WW / 2;
        nameY = 20;
        nameAnchor = Graphics.TOP | Graphics.HCENTER;
        try {
            splash = Image.createImage("/res/splash/Splash.png");
            smBanner = Image.createImage("/res/splash/main.png");
            applicationName = Image.createImage("/res/splash/name.png");
            // Images keep their file size only on a 240x320 screen. Any other size stretches the
            // splash and banner to the full screen, and the name to 20 px narrower than the screen
            // and a quarter of its height.
            if (HH != 320 || WW != 240) {

                System.out.println("scale image");
                splash = CommanFunctions.scale(splash, WW, HH);
                smBanner = CommanFunctions.scale(smBanner, WW, HH);
                applicationName = CommanFunctions.scale(applicationName, WW - 20, HH / 4);
            }
        } catch (Exception et) {
        }


        startTimer();
    }

    public void setNameXYCord(int x, int y) {
        nameX = x;
        nameY = y;
    }

    public void setNameAnchor(int anchr) {
        nameAnchor = anchr;
    }

    /**
     * The null check keeps a second call from scheduling a second task.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new LoadingAnimation(this), 0, 1000);
        }
    }

    private void endTimer() {
        System.out.println("call logo");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    int _7PerH;

    public void paint(Graphics g) {
        g.setFont(font);
        count++;

        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WW, HH);
        if (splash != null && count > 2) {
            g.drawImage(splash, WW / 2, HH / 2, Graphics.VCENTER | Graphics.HCENTER);
            if (applicationName != null) {
                g.drawImage(applicationName, nameX, nameY, nameAnchor);
            }
        }
        if (count <= 2 && smBanner != null) {
            g.drawImage(smBanner, WW / 2, HH, Graphics.BOTTOM | Graphics.HCENTER);
        }

        if (flag == true && count > limit) {
            // Screens wider than 128 px get a bar of font height plus _7PerH, with the text 10 px
            // above the bottom less the font height. Narrower screens use a fixed 5 px margin and
            // a shorter prompt.
            if (WW > 128) {
                g.setColor(Color.BLACK);
                g.fillRect(0, HH - (font.getHeight() + _7PerH), WW, (font.getHeight() + _7PerH));
                g.setColor(Color.WHITE);
                g.drawString("Press Any Key/Touch Screen", WW / 2, HH - (font.getHeight() + 10), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.setColor(Color.BLACK);
                g.fillRect(0, HH - (font.getHeight() + 5), WW, (font.getHeight() + 5));
                g.setColor(Color.WHITE);
                g.drawString("Press Any Key", WW / 2, HH - (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        if (count > limit) {
            // Any touch after the limit marks the device as touch-capable for the ads and for
            // MainCanvas, even when flag is false. This later makes the menu draw its back button.
            Advertisements.setIsTouchSupport(true);
            MainCanvas.isTouchEnable = true;
            if (flag == true) {
                // The timer is cancelled before the switch so its task does not keep running
                // afterwards.
                endTimer();
                midlet.callMainCanvas();

            }
        }
    }

    protected void keyPressed(int keyCode) {

        if (count > limit && flag == true) {
            endTimer();
            midlet.callMainCanvas();

        }
    }

    /**
     * Exposes repaint to other classes.
     */
    public void myPaint() {
        repaint();
    }
}
