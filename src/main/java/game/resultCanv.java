/*
 * Draws a one-time leaderboard screen into the canvas's off-screen buffer. start() runs run() on a
 * new thread, which paints the background and a title bar. It then lists every record of the
 * "myresult" record store, highest number first, and flushes the buffer once. The back command
 * hands the display to the MainGameCanvas passed in. The Comparator parses each record as decimal
 * text, so every stored record must hold a plain integer.
 */
package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import mainapp.DuddleMidlet;

public class resultCanv extends GameCanvas implements Runnable, CommandListener {

    /**
     * Record store holding one score per record as decimal text; the Comparator parses each one
     * with Integer.valueOf.
     */
    String dbname = "myresult";
    private Display display = null;
    private Command bt = new Command("返回", Command.BACK, 1);
    private Image gameTeeth;
    private Image gameBg;
    private Graphics g;
    DuddleMidlet mid;
    MainGameCanvas gc;

    /**
     * If either image fails to load, the exception is dropped and that image field stays null.
     */
    protected resultCanv(DuddleMidlet mid, MainGameCanvas gc) {
        super(true);
        this.mid = mid;
        this.gc = gc;
        this.setCommandListener(this);
        this.addCommand(bt);
        g = getGraphics();
        try {
            gameBg = Image.createImage("/background.png");
            gameTeeth = Image.createImage("/teeth.png");
        } catch (Exception e) {
        }
        System.out.println(System.currentTimeMillis());
    }

    /**
     * Each call starts a fresh thread that paints the screen once and then ends.
     */
    public synchronized void start() {
        Thread th = new Thread(this);
        th.start();
    }

    public void commandAction(Command cmd, Displayable disp) {
        if (cmd == bt) {
            mid.setCurrent(gc);
        }
    }

    /**
     * Everything is drawn into the buffer from getGraphics() and only becomes visible at the final
     * flushGraphics(); the title bar is a fixed 240 by 20 pixel strip.
     */
    public void run() {

        g.drawImage(gameBg, 0, 0, Graphics.TOP | Graphics.LEFT);

        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 240, 20);
        g.setColor(0, 255, 0);
        g.drawString("排行榜", 20, 1, 0);

        // A null store means the name was too long or opening failed; the screen then shows only
        // the background and title bar.
        RecordStore rs = openRSAnyway(dbname);
        if (rs == null) {
            System.out.println("");
        } else {
            try {
                // A null filter takes every record, the comparator orders them largest first, and
                // false makes the enumeration a snapshot that ignores later changes.
                RecordEnumeration re = rs.enumerateRecords(null, new Comparator(), false);
                // h starts just below the 20-pixel title bar and grows by 20 per entry, so the
                // third entry is drawn at y 60 with rank 3.
                int i, h = 20, p = 1;
                while (re.hasNextElement()) {
                    i = re.nextRecordId();
                    String y = new String(rs.getRecord(i));
                    g.setColor(0, 0, 0);
                    g.drawString("第" + p + "名:" + y, 50, h, Graphics.TOP | Graphics.HCENTER);
                    h += 20;
                    p++;
                }
                // The store is closed only when the loop finishes; an exception skips straight to
                // the empty catch.
                rs.closeRecordStore();
            } catch (Exception e) {
            }

        }
        flushGraphics();
    }

    /**
     * Orders records by numeric value, descending: for "120" against "80", a > b returns PRECEDES,
     * so 120 is listed first.
     */
    private class Comparator implements RecordComparator {

        public int compare(byte[] data1, byte[] data2) {
            int a = Integer.valueOf(new String(data1)).intValue();
            int b = Integer.valueOf(new String(data2)).intValue();
            if (a < b) {
                return RecordComparator.FOLLOWS;
            }
            if (a == b) {
                return RecordComparator.EQUIVALENT;
            }
            if (a > b) {
                return RecordComparator.PRECEDES;
            }
            return RecordComparator.EQUIVALENT;
        }
    }

    /**
     * Creates the store if it does not exist. Returns null for names over 32 characters or when
     * opening throws.
     */
    public RecordStore openRSAnyway(String rsname) {
        RecordStore rs = null;
        if (rsname.length() > 32) {
            return null;
        }
        try {
            rs = RecordStore.openRecordStore(rsname, true);
        } catch (Exception e) {
            return null;
        }
        return rs;
    }
}
