/*
 * Reveals a centred image as a band sliding down the screen, one 5-pixel strip per timer tick,
 * then shows a prompt and hands control to the game canvas. The timer advances y, which paint uses
 * to place the clip band. Dismissal, by timer or by any key or pointer press, happens once and
 * restarts the game canvas.
 */
package game;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainapp.Color;
import mainapp.DuddleMidlet;

public class SplashCanvas extends Canvas
{
	
	private DuddleMidlet midlet = null;
	private Displayable nextUI = null;
	MainGameCanvas gc = null;
	private Timer timer;
	private int width ;
	int height ; 
	int y = 0;
	private boolean first = true;
	private boolean dismissed = false;
	Image img = null;
	Font font = null;
	
	public SplashCanvas(DuddleMidlet midlet, MainGameCanvas gc){
		
		this.midlet = midlet;
		this.gc = gc;
		
		width = getWidth();
		height = getHeight();
		
		font = Font.getDefaultFont();
		
		try {
			img = Image.createImage("/duke.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// y starts at the image's top edge. Example: height 320 and image height 100 give y = 110.
		y = height /2 - img.getHeight() / 2;
		
		System.out.println("width:"+ getWidth() + "\nheight:"+ getHeight());
		
	}
	
	//Painting the content
	protected void paint(Graphics g) {
		
		if(first)
		{
			clearBackground(g);
			first = false;
		}
		
		// Only the band at y is drawn, so each paint adds one strip of the centred image.
		g.setClip(0, y, width, 5);
		g.drawImage(img,width/2, height /2, Graphics.HCENTER| Graphics.VCENTER);
		
		// The prompt appears once y passes the image bottom, for example (320 + 100) / 2 = 210.
		if(y > (height + img.getHeight())/2)
			g.drawString("start doodle jump",width/2, (height + img.getHeight())/2 + font.getHeight(), Graphics.HCENTER | Graphics.TOP);
		
	}
	
	private void clearBackground(Graphics g) {
		int color = g.getColor();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setColor(color);
	}
	
	protected void keyPressed(int keyCode) {
		 dismiss();
	}
	
	protected void pointerPressed(int y, int x) {
		dismiss();
	}	
	
	final void dismiss() {
		// dismiss can run on the timer thread or on a key or pointer event; only the first call
		// acts. Cancelling stops further repaints.
		synchronized (this) {
			if (dismissed)
				return;
			dismissed = true;
		}
		timer.cancel();
		midlet.setCurrent(gc);
		gc.reStart();
	}

	// Each showing gets a new timer, since a cancelled one can't schedule again.
	protected void showNotify() {
		timer = new Timer();
		timer.schedule( new TimerTask() { public void run() {
			repaint();
			// The timer dismisses once y is three font heights past the image bottom, after a 500
			// ms pause on the timer thread.
			if(y > (height + img.getHeight())/2 + 3*font.getHeight())
			{
				try{
					Thread.sleep(500);
				}catch(Exception ex){
					ex.printStackTrace();
				}
				dismiss();
			}
			// Steps 5 pixels every 150 ms, matching the band height so strips meet without gaps.
			y+=5;
		}} , 0, 150);
	}

	protected void hideNotify() {
		timer.cancel();
	}
}
