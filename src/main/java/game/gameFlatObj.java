package game;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class gameFlatObj extends Sprite
{
	//number of base images
	private static final int IMG_LENGTH = 8;
	/**
	 * Loaded once for all flats. A failed load leaves that slot null.
	 */
	private static Image[] imgList = new Image[IMG_LENGTH];

	static  {
		for(int i = 0; i < imgList.length; i++ ){
			try{
				imgList[i] = Image.createImage("/base"+ i +".png");		
				System.out.println("Picture " + (i+1) + " Loaded");
			}catch(Exception e){
				System.out.println("Can't Load pic" + e);		
			}
		}				
    }
	private static Random rnd;
	private static int nowProp = 0;

	//Flat will down if this param be true
	private boolean isDown = false;
	
	private int[] HideObj = { 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 1, 1 };
	//Flat properties:0 normal Flat,1 there is a rocket,2 the right will roll down,3 the left will roll down,4 the flat may broken ,5 hide Flat
	private int properties = 0;
	private int x,y;
	private long stayTime = 0;
	
	//If there is a mover be set
	private boolean isWithUp = true;
	
	//Actually this is a partial auto random method
	private static int getRnd(int i, boolean isFirst)
	{
				
		if(isFirst)
		{
			nowProp = 0;
			return 0;
		}

		// With i = 26 the odds are 7/26 for normal, 3/26 for each of types 1 to 6, and 1/26 for
		// type 7. A negative remainder matches no case and yields 0.
		int tmp = Math.abs(rnd.nextInt()) % i;
		switch(tmp)
		{
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			{
				nowProp = 0;
				return 0;
			}
		case 7:
		case 8:
		case 9:
			{
				nowProp = 1;
				return 1;
			}	
		case 10:
		case 11:
		case 12:
			{
				nowProp = 2;
				return 2;
			}	
		case 13:
		case 14:
		case 15:
			{
				nowProp = 3;
				return 3;
			}		
		case 16:
		case 17:
		case 18:
			{
				nowProp = 4;
				return 4;
			}	
		case 19:
		case 20:
		case 21:
			{
				nowProp = 5;
				return 5;
			}	
		case 22:
		case 23:
		case 24:
			{
				System.out.println("move start!");
				nowProp = 6;
				return 6;
			}
		case 25:
		{
				nowProp = 7;
				return 7;
		}
		}
		nowProp = 0;
		return 0;
	
	}
	
	public void setIsWithUp(boolean b)
	{
		this.isWithUp = b;
	}
	
	public boolean getIsWithUp()
	{
		return isWithUp;
	}
	
	/**
	 * Returns true at most once per second. After resetTime the next call returns true.
	 */
	private boolean isStayEnought()
	{
		if(System.currentTimeMillis() - stayTime > 1000){
			stayTime = System.currentTimeMillis();
			return true;
		}
		return false;
		
	}
	
	public void resetTime()
	{
		stayTime = 0;
	}
	
	public gameFlatObj(boolean isFirst) {
		// rnd is created in objInit, after this call. Before any flat exists, only isFirst = true
		// avoids using rnd. properties is read from the static nowProp set by this call.
		super(imgList[getRnd(26, isFirst)], 50, 8);

		properties = nowProp;
		if (properties == 5) {
			setFrameSequence(HideObj);
		}
		objInit();	
	}
		
	public void objInit() {
			
		defineCollisionRectangle(0, 0, 50, 2);
		if (rnd == null)
			rnd = new Random();		
		objReset();
	
		
	}

	
	public void down(){

		y ++;
		if(y > MainGameCanvas.playAreaBottom){
			isDown = true;
		}

		setPosition(x, y);
	}
	/**
	 * 
	 * @param right
	 *           if ''right'' is true ,means move to right,false means to left.
	 */
	public void move(boolean right)
	{
		// Changes x only; the sprite moves at the next setPosition.
		if(right)
			x +=3;
		else
			x -=3;
	}
	/**
	 * Flat receives events from char
	 */
	public void doOnChar(gameCharObj gco)
	{
		// Cases 0 to 4 return after one jump. Cases 5, 6 and 7 break and get the extra jump after
		// the switch.
		switch(this.properties)
		{
			case 0:
				{
					gco.jump();
					return;
				}
			case 1:
				{
					gco.up(this.y);
					gco.jump();
					return;
				}
			case 2:
				{
					gco.roll(false);
					gco.jump();
					return;
				}
			case 3:
				{
					gco.roll(true);
					gco.jump();
					return;
				}
			case 4:
				{
					if(isStayEnought())
					{
						//one harm will last 1 sec
						gco.setCharHarm(false);
					}
					gco.jump();
					return;
				}
			case 5:
				{
					if(Math.abs(rnd.nextInt()) % 10 < 7)
					{
						gco.jump();
						gco.jump();
					} else {
						gco.go();
						gco.jump();
					}
					break;
				}
			case 6:
			{
				gco.jump();
				break;
			}
			case 7:
			{
				break;
			}
		default:
			return;
		}
		gco.jump();
	}
	
	/**
	 * For remove
	 */
	public boolean getIsDown()
	{
		return isDown;
	}
	
	/**
	 * For Rocket
	 */
	public int getProperties()
	{
		return properties;
	}
	/**
	 * reset start position
	 */
	private void objReset(){
		x = getStartPos();
		y = 20;
	}

	/**
	 * reset it's start position
	 * @return one of six start columns
	 */
	private int getStartPos() {

		// Picks one of six columns with equal odds. A negative remainder falls back to column1X.
		int tmp = Math.abs(rnd.nextInt()) % 6;
		switch(tmp)
		{
		case 0:
			return MainGameCanvas.column1X;
		case 1:
			return MainGameCanvas.column2X;
		case 2:
			return MainGameCanvas.column3X;
		case 3:
			return MainGameCanvas.column4X;
		case 4:
			return MainGameCanvas.column5X;
		case 5:
			return MainGameCanvas.column6X;	
		}
		return MainGameCanvas.column1X;	
	}

	
	
	
	
}
