package game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class gameUpObj extends Sprite
{

	// rocket img will set here
	private static Image img = null;	
	//Status will use to noticed char
	private int Game_CHAR_WithObj	= 3;	
	private gameCharObj gco = null;
	//position of rocket
	private int x,y;
	//Is rocket down too far
	private boolean isDown = false;
	private boolean isOnFlat = true;
	
	static {
		try {
			img = Image.createImage("/up.png");
		} catch (Exception e) {
		}

	}

  /**
   * Will be a rocket
   * @param x of base
   * @param y of base
   */
	public gameUpObj(int x, int y)
	{
		super(img, 11, 14);
	
		// Sits 5 px right of and 8 px above the given base position.
		this.x = x + 5;
		this.y = y - 8;
		
		isOnFlat = true;
		
		setPosition(this.x, this.y);			
	}
	
	public void up()
	{
		System.out.println("upuupupupupupupupupupupupupup!!!!");
		y -= 1;
		System.out.println(y);
		
		// Rises 1 px per call and stops at y 45.
		if(y <= 45 )
		{
			System.out.println("5555555555555555555555");
			y = 45;
		}
		setPosition(x, y);		
	}
	
	public void left(gameCharObj gco)
	{
		System.out.println("***************************");
		x -= 5;
		// When the character wraps, the rocket is placed from the character's offset to the
		// rocket's previous x.
		if(gco.getX() - 5 < MainGameCanvas.leftEdge)
		{
			System.out.println("gcox="+gco.getX());
			System.out.println("rocketx="+x);
			x = MainGameCanvas.rightEdge-(gco.getX()-(x+5));
		}
		else if(gco.getX() - 5 > MainGameCanvas.rightEdge)
		{
			System.out.println("gcox="+gco.getX());
			System.out.println("rocketx="+x);
			x = 8-(gco.getX()-(x+5));
		}
		setPosition(x, y);		
	}
	public void right(gameCharObj gco)
	{
		System.out.println("***************************");
		x += 5;
		if(gco.getX() + 5 < MainGameCanvas.leftEdge)
		{
			System.out.println("gcox="+gco.getX());
			System.out.println("rocketx="+x);
			x = MainGameCanvas.rightEdge-(gco.getX()-(x-5));
		}
		else if(gco.getX() + 5 > MainGameCanvas.rightEdge)
		{
			System.out.println("gcox="+gco.getX());
			System.out.println("rocketx="+x);
			x = MainGameCanvas.column1X-(gco.getX()-(x-5));
		}
		setPosition(x, y);		
	}
	public void down()
	{
		// Drops 50 px at once; downN drops 1 px. Both set isDown beyond
		// MainGameCanvas.playAreaBottom.
		y += 50;
		if(y > MainGameCanvas.playAreaBottom)
		{	
			isDown = true;
		}
		setPosition(x, y);
	}
	
	public void downN()
	{
		y += 1;
		if(y > MainGameCanvas.playAreaBottom)
		{	
			isDown = true;
		}
		setPosition(x, y);
	}
	
	public void doOnChar(gameCharObj gco, boolean first)
	{
		// for rocket we will let it in charObj
		if(first)
		{
			// gameCharObj.setCharStatus has no case for 3, so this leaves the status as it was.
			gco.setCharStatus(Game_CHAR_WithObj);			
		}
		up();
		isOnFlat = false;
		// Each call moves the rocket and the character one tick together.
		gco.go();
		setPosition(x, y);
		
	}
	
	public boolean getIsDown()
	{
		return isDown;
	}
	
	public void setIsOnFlat(boolean b)
	{
		isOnFlat = b;
	}
	
	public boolean getIsOnFlat()
	{
		return isOnFlat;
	}
}
