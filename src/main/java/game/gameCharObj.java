package game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class gameCharObj extends Sprite
{
	/** To make life easy,we define MOVE_LEFT as true
	 * 
	 */
	public static final boolean MOVE_LEFT = true;
	public static final boolean MOVE_RIGHT = false;
	
	public static final int Game_CHAR_NORM	= 0;	
	public static final int Game_CHAR_CONF 	= 1;	
	public static final int Game_CHAR_SPEEDUP 	= 2;	
	private static final int Game_CHAR_LIFE 	= 3;	

	/**
	 * Counted in go() ticks, not milliseconds.
	 */
	private static final int Game_CHAR_STATUS_TIME = 150;
	
	private	int gameCharLife = Game_CHAR_LIFE;	
	private int gameCharStatus = Game_CHAR_NORM;
			
	private static Image img = null;
	private int x , y;
	private int[] stand = { 0 };
	private int[] w_left = { 1, 1, 2, 2, 3, 3, 4, 4 };
	private int[] w_right = { 5, 5, 6, 6, 7, 7, 8, 8 };
	private int[] jump = { 9, 9, 10, 10, 11, 11, 12, 12 };
	//jump_height for the height
	private int jump_height = 15;
	//jump_distance can be seen as tick , when it will over height ,the char will drop 
	private int jump_distance = 0;
	
	private int state;
	
	private int statusTime = 0;
	
	private boolean face;
	
	private static int frameW;
	private static int frameH;
		
	static {
		try {
			img = Image.createImage("/char.png");
			frameW = 16;
			frameH = 17;
		} catch (Exception e) {
		}
	}

	public gameCharObj(int X, int Y) {
		super(img, frameW, frameH);

		// No act yet, so the first setCharAct sets its frame sequence.
		state = -1;

		// Only the bottom pixel row collides, so only the feet land on flats.
		defineCollisionRectangle(1, 16, 15, 1);

		x = X;
		// Puts the bottom of the 17-pixel frame at Y.
		y = Y - frameH;
		setFrameSequence(stand);
		
		setPosition(x, y);
	}
	//for in flash position
	public void setHeight(int height)
	{
		// Adds to the current rise length each call; it does not replace it.
		this.jump_height += height;
	}
	// reset status of character(like:Conf)
	private void resetCharStatus()
	{
		statusTime = 0;
		gameCharStatus = Game_CHAR_NORM;
	}
	
	// status time is count down for special status of character(like:Conf)
	private void statusTimeGo()
	{
		if(statusTime > 0)
			statusTime--;
		else
			resetCharStatus();
	}
	
	public void setCharStatus(int st)
	{
		// Values other than 0, 1 and 2 are ignored and leave the status unchanged.
		switch(st)
		{
			case Game_CHAR_NORM:
			{
				gameCharStatus = Game_CHAR_NORM;
				break;
			}
			case Game_CHAR_CONF:
			{
				gameCharStatus = Game_CHAR_CONF;
				statusTime = Game_CHAR_STATUS_TIME;
				break;
			}
			case Game_CHAR_SPEEDUP:
			{
				gameCharStatus = Game_CHAR_SPEEDUP;
				statusTime = Game_CHAR_STATUS_TIME;
				break;
			}
			default:
				break;
		}
	}
	
	public int getCharStatus()
	{
		return gameCharStatus;
	}
	
	public void setCharHarm(boolean b)
	{	
		if(b)
		{
			// Healing is capped at Game_CHAR_LIFE. Harm has no floor; isDead treats any value
			// below 1 as dead.
			if(gameCharLife < Game_CHAR_LIFE)
				gameCharLife++;
		}
		else
			gameCharLife--;
	}
	
	public int getCharLife()
	{
		return gameCharLife;
	}
	/**
	 * 
	 * @param Y the char is placed 17 pixels above Y
	 */
	public void up(int Y)
	{	
		y = Y - frameH;
		setPosition(x, y);
	}

	/**
	 * 
	 * @param Y the char is placed 17 pixels below Y
	 */
	public void down(int Y)
	{	
		y = Y + frameH;
		setPosition(x, y);
	}
	/**
	 * Go means one tick of rising or falling
	 */
	public void go() {
		// Rises 3 px per tick for jump_height + 1 ticks, then falls 3 px per tick. Example:
		// jump_height 15 gives 16 ticks, or 48 px.
		if(jump_distance <= jump_height){
			jump_distance ++;
			y -=3;
		}
		else{
			y +=3;
		}
		statusTimeGo();
		if(y <= 20){
			y = 20;
		}
		setPosition(x, y);
	}
	/**
	 * 
	 * @param b selects the faster step width
	 */
	public void left(boolean b)
	{
		if(b)
		{
			// While confused, the direction reverses. Speedup steps further: with b true the step
			// is -5 normal, -7 speedup and +3 confused.
			if(gameCharStatus > 0)
			{
				if(gameCharStatus == Game_CHAR_CONF)
					x+=3;
				else
					x-=7;
			}else{
				x-=5;
			}
		} else {
			if(gameCharStatus > 0)
			{
				if(gameCharStatus == Game_CHAR_CONF)
					x+=2;
				else
					x-=5;
			}else{
				x-=4;
			}
		}
		// Wraps horizontally. Below MainGameCanvas.leftEdge it wraps to rightEdge, and beyond
		// rightEdge it wraps to column1X.
		if(x < MainGameCanvas.leftEdge)
			x = MainGameCanvas.rightEdge;
		if(x > MainGameCanvas.rightEdge)
			x = MainGameCanvas.column1X;
		setPosition(x, y);
	}
	/**
	 * 
	 * @param b selects the faster step width
	 */
	public void right(boolean b)
	{
		if(b){
			if(gameCharStatus > 0)
			{
				if(gameCharStatus == Game_CHAR_CONF)
					x-=3;
				else
					x+=7;
			}else{
				x+=5;
			}
		} else {
			if(gameCharStatus > 0)
			{
				if(gameCharStatus == Game_CHAR_CONF)
					x-=2;
				else
					x+=5;
			}else{
				x+=4;
			}
		}
		if(x < MainGameCanvas.leftEdge)
			x = MainGameCanvas.rightEdge;
		if(x > MainGameCanvas.rightEdge)
			x = MainGameCanvas.column1X;
		
		setPosition(x, y);
	}

	/**
	 * Jump means jump if on the base
	 */
	public void jump() {
		// Restarts the rise and lifts 2 px so the feet clear the flat.
		jump_distance = 0;
		y -= 2;
		setPosition(x, y);
	}

	/**
	 * Makes Character roll
	 * 
	 * @param which
	 *            if true means char rolls to left ,and rolls to right
	 */
	public void roll(boolean which) {
		// Changes x only; the sprite moves at the next setPosition.
		if (which)
			this.x--;
		else
			this.x++;
	}

	/**
	 * Is character dead?
	 */
	public boolean isDead() {
		return (y > MainGameCanvas.playAreaBottom || gameCharLife < 1);
	}


	/**
	 * Sets current state to act
	 */
	public void setCharAct(int i, boolean b) {
		// The frame sequence is reset only when the state (or face, for 2) changes, so an ongoing
		// animation is not restarted every call.
		switch (i) {
		case 0:// left
			if (state != i) {
				setFrameSequence(w_left);
				state = i;
			}
			break;

		case 1:// right
			if (state != i) {
				setFrameSequence(w_right);
				state = i;
			}
			break;
		case 2:// stand
			if ((state == i)&&face == b) {
			} else
			{
				setFrameSequence(b?stand:jump);
				state = i;
				face = b;
			}
			break;

		}
	}
}
