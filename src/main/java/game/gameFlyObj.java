package game;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mainapp.CommanFunctions;

public class gameFlyObj extends Sprite
{
	private final int[] OBJ_BOMB 	= {0,1,2,3};
	private final int[] OBJ_CONF 	= {4,5,6,7};
	private final int[] OBJ_SPEED_UP={8,9,10,11};
	
	private static Image img = null;
	private gameCharObj gco = null;
	//Rocket will be process as up obj
	private int properties= 0;
	//properties: 0 : bomb,1:conf,2:speed up
	private int x;
	private int y = 20;
	Random rnd = null;
	
	static {
		try {
			img = Image.createImage("/flyobj.png");
			// Scaled only on screens wider than 320 and taller than 500.
			if(MainGameCanvas.screenW > 320 && MainGameCanvas.screenH > 500)
				img = CommanFunctions.scale(img, 128, 96);
		} catch (Exception e) {
		}

	}
	
	public gameFlyObj()
	{
		super(img, 16, 16);
		rnd = new Random();
		// Bomb, confuse and speedup with equal odds. A negative remainder falls to the bomb
		// default.
		int i = Math.abs(rnd.nextInt())%3;
		switch(i)
		{
			case 0:
			{
				properties = 0;
				setFrameSequence(OBJ_BOMB);
				break;
			}
			case 1:
			{
				properties = 1;
				setFrameSequence(OBJ_CONF);
				break;
			}
			case 2:
			{
				properties = 2;
				setFrameSequence(OBJ_SPEED_UP);
				break;
			}
			default :
			{
				properties = 0;
				setFrameSequence(OBJ_BOMB);
				break;
			}
		}
		
		//The flyObj not appears in side of width
		x = 10+Math.abs(rnd.nextInt())%151;
		
		setPosition(x, y);
	}
	
	/**
	 * Received events from char
	 * @param g
	 */
	public void doOnChar(gameCharObj g)
	{
		gco = g;
		// for rocket we will let it in charObj
		switch(properties)
		{
			case 0:
			{
				//harm char one time
				gco.setCharHarm(false);
				break;
			}
			case 1:
			{
				//char will conf 
				gco.setCharStatus(gameCharObj.Game_CHAR_CONF);
				break;
			}
			case 2:
			{
				//char will speed up
				gco.setCharStatus(gameCharObj.Game_CHAR_SPEEDUP);
				break;
			}
			default:
			{
				break;
			}
		}
	}
	
	public void go() {
		y++;
		setPosition(x, y);
	}
	
	public boolean getIsBottom()
	{
		if(y > MainGameCanvas.playAreaBottom)
			return true;
		return false;
	}
	
}
