/*
 * Runs a falling-platform game on a full-screen canvas. It opens on a scrollable help screen, and
 * the right soft key (or a tap on the bottom-right button) starts it through keyPressed and
 * reStart. reStart resets the state and starts thread t, whose run enters the gameScreen loop.
 * Each frame spawns and moves platforms in objList, applies collisions with the character gco,
 * polls keys or replays the touched on-screen key, and draws the ad banners. The loop ends on
 * death, or when the soft key clears t; it then draws a game-over screen with a full-screen ad and
 * appends the level reached to a record store. Screen geometry is computed once in the constructor
 * and exposed as public statics.
 */
package game;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordStore;

import mainapp.CommanFunctions;
import mainapp.Constants;
import mainapp.DuddleMidlet;
import mainapp.MainCanvas;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainGameCanvas extends GameCanvas implements Runnable,
		AdvertisementsListner {
	/**
	 * Record store that addresult appends one level record to at the end of each game.
	 */
	String dbname = "myresult";
	private Display display = null;

	/**
	 * Starting values that reStart copies back into the matching fields below, so every game
	 * begins at level 1 with the same speed and spawn settings.
	 */
	private static final int GAME_LEVEL = 1;
	private static final int GAME_SPEED = 10;
	private static final int GAME_OBJ_SIZE = 100;
	private static final int GAME_OBJ_REFRESH = 30;
	private static final int GAME_COUNT = 0;
	/**
	 * Starting y offset for the background; the loop raises it to 0 and then wraps it back, so the
	 * image shifts by up to 20 pixels.
	 */
	private static final int GAME_BG_COUNT = -20;

	public int gameLevel = GAME_LEVEL;
	private int gameSpeed = GAME_SPEED;
	private int gameObjSize = GAME_OBJ_SIZE;
	private int gameObjRefresh = GAME_OBJ_REFRESH;
	private int gameCount = GAME_COUNT;
	private int gameBgCount = GAME_BG_COUNT;
	/**
	 * True only for the frame in which the character touched a platform; it stops gravity for that
	 * frame and is cleared before the next one.
	 */
	private boolean isOnFlat = false;
	/**
	 * Keeps the game loop running; the key-polling thread runs only while it is false.
	 */
	private boolean isOnGame = false;
	private gameCharObj gco = null;
	private gameFlatObj gfo = null;
	private gameUpObj guo = null;
	/**
	 * Up object currently in contact with the character; status 3 is the state in which it carries
	 * the character, and moves are applied to it as well.
	 */
	private gameUpObj guoc = null;
	private gameFlyObj gfyo = null;

	private Image gameBg;
	private Image gameOverImg;
	private Image pauseImg;
	private Image backButton;
	private Image SkipButton;
	/**
	 * Vector which is contains all the fall objects.
	 */
	private Vector objList;
	private Vector upObjList;
	private Graphics g;
	/**
	 * Game thread; clearing it from keyPressed ends the loop in gameScreen.
	 */
	private Thread t = null;
	private boolean ifPause = false;
	/**
	 * Lowered by 2 per level and clamped so it goes 10, 8, 6, 4, 2, 0 and then stays at 0.
	 */
	private int interval = 10;
	private Advertisements advertisements;
	/**
	 * Set to 1 when the pause screen is drawn and to 2 when the game-over screen is drawn.
	 */
	private int skipActionCode = -1;
	public static int screenH;
	public static int screenW;
	/**
	 * playAreaBottom starts at 90 percent of the height, but initilizeAdd and every game frame
	 * replace it with the height above the bottom ad.
	 */
	public static int playAreaBottom, rightEdge, leftEdge;
	public static int column1X;
	public static int column6X;
	public static int column3X;
	public static int column2X;
	public static int column5X;
	public static int column4X;
	public static int _60X, _80Y;

	public static int topAddHeight = 0;
	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private final int gameScreen = 0;
	private final int storyScreen = 1;
	private final int gameOver = 2;
	int arrowCellSize = 0;
	private ScrollableTextFieldExt fieldExt;
	/**
	 * Starts on the help screen; keyPressed and defaultScreen switch it to gameScreen.
	 */
	public int screen = storyScreen;
	/**
	 * Static, so only the first defaultScreen call in the whole application keeps the help screen.
	 */
	private static boolean isFirstTime = true;
	public static Image keyPad[] = new Image[5];
	/**
	 * On-screen key under the finger: 1 to 5 from pointerPressed, -1 once released.
	 */
	private int iPerformActionNumber = -1;

	/**
	 * Must run before the game starts because it fixes all layout statics from the canvas size.
	 * Images load in one try block, so a failed load skips the rest and leaves them null.
	 */
	public MainGameCanvas() {
		super(true);
		this.setFullScreenMode(true);
		objList = new Vector();
		upObjList = new Vector();
		fieldExt = new ScrollableTextFieldExt();

		screenH = getHeight();
		screenW = getWidth();

		// Help text box is 91 percent wide and 80 percent high, placed 7 percent from the left and
		// 15 percent from the top.
		fieldExt.setWidthHeight(screenW
				- CommanFunctions.getPercentage(screenW, 9), screenH
				- CommanFunctions.getPercentage(screenH, 20));
		fieldExt.setXYCordinate(
				CommanFunctions.getPercentage(screenW, 7),
				CommanFunctions.getPercentage(screenH, 15));
		fieldExt.setText(Constants.helpText);

		g = getGraphics();
		leftEdge = CommanFunctions.getPercentage(screenW, 3);
		playAreaBottom = CommanFunctions.getPercentage(screenH, 90);
		rightEdge = CommanFunctions.getPercentage(screenW, 89);
		column1X = CommanFunctions.getPercentage(screenW, 6);
		column2X = CommanFunctions.getPercentage(screenW, 18);
		column3X = CommanFunctions.getPercentage(screenW, 31);
		column6X = CommanFunctions.getPercentage(screenW, 68);
		column5X = CommanFunctions.getPercentage(screenW, 56);
		column4X = CommanFunctions.getPercentage(screenW, 43);
		_60X = CommanFunctions.getPercentage(screenW, 25);
		_80Y = CommanFunctions.getPercentage(screenH, 25);

		try {
			gameBg = Image.createImage("/background.png");
			gameBg = CommanFunctions.scale(gameBg,
					screenW, screenH);

			gameOverImg = Image.createImage("/res/game/gameover.png");
			pauseImg = Image.createImage("/res/game/paused.png");
			backButton = Image.createImage("/res/game/Sback.png");
			backButton = CommanFunctions.scale(backButton, CommanFunctions
					.getPercentage(screenW, 30),
					CommanFunctions.getPercentage(screenH, 15));
			SkipButton = Image.createImage("/res/game/skip.png");
			SkipButton = CommanFunctions.scale(SkipButton, CommanFunctions
					.getPercentage(screenW, 30),
					CommanFunctions.getPercentage(screenH, 15));
			keyPad[0] = Image.createImage("/res/keypad/up.png");
			keyPad[1] = Image.createImage("/res/keypad/down.png");
			keyPad[2] = Image.createImage("/res/keypad/left.png");
			keyPad[3] = Image.createImage("/res/keypad/right.png");
			keyPad[4] = Image.createImage("/res/keypad/ok.png");
			// Each key image is scaled to a square 15 percent of the screen width; pointerPressed
			// uses the same size for its hit boxes.
			arrowCellSize = CommanFunctions.getPercentage(screenW, 15);
			keyPad[0] = CommanFunctions.scale(keyPad[0],
					arrowCellSize, arrowCellSize);
			keyPad[1] = CommanFunctions.scale(keyPad[1],
					arrowCellSize, arrowCellSize);
			keyPad[2] = CommanFunctions.scale(keyPad[2],
					arrowCellSize, arrowCellSize);
			keyPad[3] = CommanFunctions.scale(keyPad[3],
					arrowCellSize, arrowCellSize);
			keyPad[4] = CommanFunctions.scale(keyPad[4],
					arrowCellSize, arrowCellSize);
		} catch (Exception ex) {
		}
		flushGraphics();
		System.out.println(System.currentTimeMillis());

		initilizeAdd();
	}	

	private void initilizeAdd() {
		advertisements = Advertisements.getInstanse(DuddleMidlet.midlet,
				getWidth(), getHeight(), this, this, "Yes");
		// Reads the ad heights; with a 320 px screen and a 40 px bottom ad, playAreaBottom becomes
		// 280.
		topAddHeight = advertisements.getTopAddHeight();
		// playAreaBottom is replaced here by the height above the bottom ad; the level check uses
		// this value.
		playAreaBottom = screenH - advertisements.getBottomAddHeight();
	}

	/**
	 * Help screen is drawn once and the thread ends; the game screen blocks here until the loop
	 * ends.
	 */
	public void run() {
		if (screen == storyScreen) {
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, screenW, screenH);
			drawGameStory();
			repaint();
		} else if (screen == gameScreen) {

			System.out.println("draw Game Screen " + MainCanvas.isTouchEnable);
			gameScreen();

		}
	}

	/**
	 * With a 320 px screen, 40 px ad, 12 px font and 36 px cells, the cell bottoms are 268 for
	 * down, 232 for ok, left and right, and 196 for up.
	 */
	private void drawKeypad(Graphics g) {
		try {
			int fontHeight = font.getHeight();
			// From one font height above the bottom ad up, the column is down, ok, up, one cell
			// apart; left and right sit one cell either side of ok. keyPad holds up, down, left,
			// right, ok at 0 to 4.
			g.drawImage(keyPad[1], screenW / 2, screenH
					- (advertisements.getBottomAddHeight() + fontHeight),
					Graphics.BOTTOM | Graphics.HCENTER);
			g.drawImage(keyPad[4], screenW / 2, screenH
					- (advertisements.getBottomAddHeight() + fontHeight
							+ keyPad[1].getHeight()), Graphics.BOTTOM
					| Graphics.HCENTER);
			g.drawImage(keyPad[0], screenW / 2, screenH
					- (advertisements.getBottomAddHeight() + fontHeight
							+ keyPad[1].getHeight() * 2), Graphics.BOTTOM
					| Graphics.HCENTER);
			g.drawImage(keyPad[2], screenW / 2 - keyPad[0].getWidth(), screenH
					- (advertisements.getBottomAddHeight() + fontHeight
							+ keyPad[1].getHeight()), Graphics.BOTTOM
					| Graphics.HCENTER);
			g.drawImage(keyPad[3], screenW / 2 + keyPad[0].getWidth(), screenH
					- (advertisements.getBottomAddHeight() + fontHeight
							+ keyPad[1].getHeight()), Graphics.BOTTOM
					| Graphics.HCENTER);

		} catch (Exception e) {
		}

	}

	/**
	 * The game loop calls it every frame with the held action number.
	 */
	protected void performTouchAction(int performActionNumber) {

		System.out.println("");
		// Actions 3 and 4 move the character as the left and right keys do in pollKeyStates; the
		// other actions only move the ad selection.
		if (screen == gameScreen) {
			advertisements.getBottomAddHeight();

			if (performActionNumber == 1) {
				System.out.println("click on down");
				advertisements.selectAdds(false, true);

			} else if (performActionNumber == 2) {
				// the on-screen up key has no action during the game
			} else if (performActionNumber == 3) {
				if (gco != null) {

					// Assumes guoc is set whenever the status is 3, so the carrying object moves
					// with the character.
					if (gco.getCharStatus() == 3)
						guoc.left(gco);

					gco.setCharAct(0, isOnFlat);
					gco.left(isOnFlat);
				}
				advertisements.selectAdds(false, false);
			} else if (performActionNumber == 4) {
				if (gco != null) {
					if (gco.getCharStatus() == 3) {
						guoc.right(gco);
					}

					gco.setCharAct(1, isOnFlat);
					gco.right(isOnFlat);
				}
				advertisements.selectAdds(false, false);

			} else if (performActionNumber == 5) {
				advertisements.selectAdds(true, false);

			}
		}
	}

	protected void pointerReleased(int x, int y) {
		iPerformActionNumber = -1;
	}

	/**
	 * Hit boxes mirror drawKeypad: the column is centered on screenW / 2, one cell wide. With
	 * width 240 and 36 px cells it spans x 102 to 138, with left at 66 to 102 and right at 138 to
	 * 174. Action 1 is the lowest cell, action 2 the middle cell where keyPad[4] is drawn, and
	 * action 5 the top cell.
	 */
	protected void pointerPressed(int x, int y) {
		System.out.println("");
		if (screen == gameScreen) {
			int bottamAddHeight = advertisements.getBottomAddHeight();

			if (x > (screenW / 2 - (arrowCellSize) / 2)
					&& x < (screenW / 2 + (arrowCellSize) / 2)
					&& y < (screenH - (bottamAddHeight + font.getHeight()))
					&& y > (screenH - (bottamAddHeight + font.getHeight() + arrowCellSize))) {
				iPerformActionNumber = 1;

			} else if (x > (screenW / 2 - (arrowCellSize) / 2)
					&& x < (screenW / 2 + (arrowCellSize) / 2)
					&& y < (screenH - (bottamAddHeight + font.getHeight() + keyPad[1]
							.getHeight()))
					&& y > (screenH - (bottamAddHeight + font.getHeight()
							+ keyPad[1].getHeight() + arrowCellSize))) {
				iPerformActionNumber = 2;

			} else if (x > (screenW / 2 - ((arrowCellSize) / 2 + arrowCellSize))
					&& x < (screenW / 2 - (arrowCellSize) / 2)
					&& y < (screenH - (bottamAddHeight + font.getHeight() + keyPad[1]
							.getHeight()))
					&& y > (screenH - (bottamAddHeight + font.getHeight()
							+ keyPad[1].getHeight() + arrowCellSize))) {
				iPerformActionNumber = 3;

			} else if (x > (screenW / 2 + (arrowCellSize) / 2)
					&& x < (screenW / 2 + (arrowCellSize) / 2 + arrowCellSize)
					&& y < (screenH - (bottamAddHeight + font.getHeight() + keyPad[1]
							.getHeight()))
					&& y > (screenH - (bottamAddHeight + font.getHeight()
							+ keyPad[1].getHeight() + arrowCellSize))) {
				iPerformActionNumber = 4;
			} else if (x > (screenW / 2 - (arrowCellSize) / 2)
					&& x < (screenW / 2 + (arrowCellSize) / 2)
					&& y < (screenH - (bottamAddHeight + font.getHeight() + keyPad[1]
							.getHeight() * 2))
					&& y > (screenH - (bottamAddHeight + font.getHeight()
							+ keyPad[1].getHeight() * 3))) {
				iPerformActionNumber = 5;
			}
		}

		// BackButton
		if (y > (screenH - backButton.getHeight()) && y < (screenH)) {
			System.out.println("inside y");

			if ((x <= 0 || x >= backButton.getWidth())
					&& x > (screenW - backButton.getWidth()) && x < (screenW)) {

				keyPressed(Constants.RIGHT_SOFT_KEY);

				return;
			}
		}

		advertisements.pointerPressed(x, y);
		repaint();
	}

	/**
	 * If gameBg is null it is reloaded and drawn on a later call. The Skip label or button sits at
	 * the bottom-right, inside the tap area that pointerPressed treats as the right soft key.
	 */
	private void drawGameStory() {
		if (gameBg != null)
			g.drawImage(gameBg, screenW / 2, screenH / 2, Graphics.HCENTER
					| Graphics.VCENTER);
		else
			try {
				gameBg = Image.createImage("/background.png");
				gameBg = CommanFunctions.scale(gameBg,
						screenW, screenH);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		if (MainCanvas.background_transparent != null)
			g.drawImage(MainCanvas.background_transparent, screenW / 2,
					screenH / 2, Graphics.HCENTER | Graphics.VCENTER);

		fieldExt.paint(g);

		g.setClip(0, 0, screenW, screenH);
		advertisements.setShowFullScreenAdd(false);
		advertisements.drawAdds(g, 0, 0);

		if (MainCanvas.isTouchEnable) {
			g.drawImage(SkipButton, screenW, screenH, Graphics.RIGHT
					| Graphics.BOTTOM);
		} else
			g.drawString("Skip", screenW, screenH,
					Graphics.RIGHT | Graphics.BOTTOM);
	}

	private void gameScreen() {
		// Routes ad callbacks to this canvas from now on; see advertisementsCallBack.
		DuddleMidlet.adCallbackCanvas = 2;
		isOnGame = true;
		// Direction of moving platforms, kept across frames and shared by all of them, so one
		// platform reaching a side bound turns the rest too.
		boolean gfoRight = true;
		// The right soft key clears t when it leaves a running game, which ends this loop too.
		while (isOnGame && t != null) {

			// While paused, the counters do not advance and the pause image is redrawn on every
			// pass.
			if (!ifPause) {
				// Frame counter that drives level-ups and platform spawning.
				gameCount++;
				gameLevelUp(gameCount);
				try {
					Thread.sleep(gameSpeed);
				} catch (Exception e) {
				}

				g.drawImage(gameBg, 0, gameBgCount, 0);

				addGameObj();
				if (advertisements != null) {
					// Recomputed each frame so a change in ad height changes the level period in
					// gameLevelUp.
					playAreaBottom = screenH - advertisements.getBottomAddHeight();
					
				}

				for (int j = 0; j < objList.size(); j++) {
					gfo = (gameFlatObj) objList.elementAt(j);
					gfo.down();
					// moving platform bounces between the side bounds
					if (gfo.getProperties() == 6) {
						if (gfo.getX() > column6X) {
							gfoRight = false;
						} else if (gfo.getX() < leftEdge) {
							gfoRight = true;
						}
						gfo.move(gfoRight);
					}
					// After reStart clears gco, it is created above the first platform in the list
					// at y 0.
					if (gco == null) {
						gco = new gameCharObj(gfo.getX(), 0);
					}
					// While a type 7 platform has its flag set, a new up object is created at its
					// position on every frame and guo holds the latest. When one touches the
					// character it becomes guoc and the flag is cleared, so no more are created.
					if (gfo.getProperties() == 7) {
						if (gfo.getIsWithUp()) {
							guo = new gameUpObj(gfo.getX(), gfo.getY());
							upObjList.addElement(guo);
							guo.paint(g);
						}
						if ((guo != null)
								&& (guo.collidesWith(gco, false))) {
							guoc = guo;
							gfo.setIsWithUp(false);
							guo.doOnChar(gco, true);
							guo.paint(g);
						}
					}
					// The carried object keeps acting on the character while they touch; once
					// apart it falls and is dropped from upObjList when it reaches the bottom.
					if (guoc != null) {
						if (guoc.collidesWith(gco, false)) {
							guoc.doOnChar(gco, false);
							guoc.paint(g);
						} else {
							guoc.down();
							guoc.paint(g);
							if (guoc.getIsDown()) {
								upObjList.removeElement(guoc);
								guoc = null;
							}
						}
					}
					// A carried character (status 3) does not land on platforms; otherwise landing
					// sets isOnFlat and applies the platform's effect.
					if (gfo.collidesWith(gco, false)
							&& gco.getCharStatus() != 3) {
						isOnFlat = true;
						gfo.doOnChar(gco);
					} else {
						gfo.resetTime();
					}
					if (gfo.getProperties() > 1) {
						gfo.nextFrame();
					}
					gfo.paint(g);
				}
				// Clip is reset before the ads are drawn over the play area.
				g.setClip(0, 0, getWidth(), getHeight());
				advertisements.setShowFullScreenAdd(false);
				advertisements.drawAdds(g, 0, 0);
				// A fly object applies its effect once and is discarded on contact, or is removed
				// when it reaches the bottom.
				if (gfyo != null) {
					if (gfyo.collidesWith(gco, false)) {
						gfyo.doOnChar(gco);
						gfyo = null;
					} else {
						gfyo.go();
						gfyo.nextFrame();
						gfyo.paint(g);
						if (gfyo.getIsBottom()) {
							gfyo = null;
						}
					}
				}
				// Input is applied after objects move and before gravity, so a move on a platform
				// counts as on the flat.
				pollKeyStates();
				// The on-screen key under the finger is replayed every frame, so a touch acts as a
				// held key until pointerReleased resets the action to -1.
				performTouchAction(iPerformActionNumber);
				if (!isOnFlat && gco.getCharStatus() != 3) {
					gco.go();
				}
				isOnFlat = false;
				// Offset steps -20, -19 and so on up to 0, then wraps, a cycle of 21 frames.
				if (gameBgCount < 0) {
					gameBgCount++;
				} else {
					gameBgCount = GAME_BG_COUNT;
				}
				gco.nextFrame();
				gco.paint(g);
				if (MainCanvas.isTouchEnable) 
				{
					g.setClip(0, 0, screenW, screenH);
					drawKeypad(g);
					g.drawImage(backButton, screenW, screenH, Graphics.RIGHT
							| Graphics.BOTTOM);
				}

				// Fallen platforms are removed only after the frame is flushed.
				flushGraphics();
				chkObjIsDown();
				if (gco.isDead()) {
					this.setOnGame(false);
				}

			} else {
				advertisements.setShowFullScreenAdd(true);
				skipActionCode = 1;
				advertisements.drawFullScreenAdd(g);
				g.setColor(127, 0, 85);
				g.drawImage(pauseImg, screenW / 2, screenH / 2,
						Graphics.HCENTER | Graphics.VCENTER);
			}

		}
		// Reached on death and also when the soft key clears t, so leaving mid-game still records
		// the level. Key polling restarts here so keys can work the full-screen ad.
		skipActionCode = 2;
		advertisements.setShowFullScreenAdd(true);
		advertisements.drawFullScreenAdd(g);
		g.setColor(127, 0, 85);
		g.drawImage(gameOverImg, screenW / 2, screenH / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		addresult();
		startKeyPolling();
		flushGraphics();
	}

	// Polls the key states while the game is not running on non-touch devices.
	private void startKeyPolling() {
		new Thread(new Runnable() {

			public void run() {
				while (!isOnGame && !MainCanvas.isTouchEnable) {
					try {
						Thread.sleep(300);
						pollKeyStates();
					} catch (Exception ex) {
					}
				}
			}
		}).start();
	}

	/**
	 * Draws a status bar: the level, a status code and life squares 8 px apart from x 72. The 26
	 * px box from x 70 fits three squares, at 72, 80 and 88.
	 */
	private void drawMenu(Graphics g) {
		int i;
		String str = null;

		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 240, 20);
		g.setColor(252, 255, 0);
		g.drawString("No." + gameLevel, 1, 1, 0);
		g.drawString("Life:", 40, 1, 0);
		g.drawString("Status:", 100, 1, 0);
		switch (gco.getCharStatus()) {
		case gameCharObj.Game_CHAR_NORM:
			str = "NOR";
			break;

		case gameCharObj.Game_CHAR_CONF:
			str = "CON";
			break;

		case gameCharObj.Game_CHAR_SPEEDUP:
			str = "SPU";
			break;

		case 3:
			str = "WithObj";

		}
		g.drawString(str, 150, 1, 0);
		g.setColor(120, 244, 0);
		g.fillRect(70, 5, 26, 10);
		g.setColor(141, 0, 236);
		for (i = 0; i < gco.getCharLife(); i++) {
			g.fillRect(72 + i * 8, 7, 6, 6);
		}
	}

	private void chkObjIsDown() {
		int i = 0;
		for (i = 0; i < objList.size(); i++) {
			gfo = (gameFlatObj) objList.elementAt(i);
			if (gfo.getIsDown()) {
				// Stepping i back keeps the element that shifted into this slot from being
				// skipped.
				objList.removeElementAt(i);
				i--;
			}
		}
	}

	private void nullgameFlatObj() {
		int i = 0;
		for (i = 0; i < objList.size(); i++) {
			gfo = (gameFlatObj) objList.elementAt(i);
			gfo = null;
		}
	}

	public void addGameObj() {
		// gameCount is raised before this check, so with a refresh of 30 platforms spawn at frames
		// 30, 60 and so on, until the list reaches gameObjSize.
		if ((gameCount % gameObjRefresh == 0)
				&& (objList.size() < gameObjSize)) {
			objList.addElement(new gameFlatObj(false));
		}
		return;
	}

	public void setOnGame(boolean onGame) {
		isOnGame = onGame;
	}

	public boolean getIsOnGame() {
		return isOnGame;
	}

	/**
	 * Clearing isOnGame ends any running loop before the new thread starts. The list is seeded
	 * with the first platform so gco is created on frame 1.
	 */
	public void reStart() {

		System.out.println("inside reStart " + t);

		try {
			if (t != null) {
				this.setOnGame(false);
				interval = 10;
			}
		} catch (Exception ex) {
			System.out.println(ex);
		}
		t = new Thread(this);

		this.nullgameFlatObj();
		gco = null;
		objList.removeAllElements();
		objList.addElement(new gameFlatObj(true));
		gameLevel = GAME_LEVEL;
		gameSpeed = GAME_SPEED;
		gameObjSize = GAME_OBJ_SIZE;
		gameObjRefresh = GAME_OBJ_REFRESH;
		gameCount = GAME_COUNT;
		gameBgCount = GAME_BG_COUNT;
		isOnFlat = false;
		isOnGame = false;
		startKeyPolling();
		
		t.start();
	}

	/**
	 * Each level-up arms character harm and spawns a fly object if none is active. Every tenth
	 * level the platform cap drops by one (down to 7) and the spawn gap grows by 10 frames, so 30
	 * becomes 40, 50 and then 60 at levels 10, 20 and 30.
	 */
	private void gameLevelUp(int gameCount) {
		// Levels rise every playAreaBottom frames, playAreaBottom being the screen height less the
		// bottom ad height; at 320 px with a 40 px ad that is every 280 frames. playAreaBottom must
		// stay positive or the modulo throws ArithmeticException.
		if (gameCount % playAreaBottom == 0) {
			if (gfyo == null) {
				gfyo = new gameFlyObj();
			}
			gco.setCharHarm(true);
			gameLevel++;
			if (interval <= 2) {
				interval = 2;
			}
			interval = interval - 2;
			if (gameLevel % 10 == 0) {
				if (gameObjSize > 7) {
					gameObjSize--;
				}
				if (gameObjRefresh < 60) {
					gameObjRefresh += 10;
					gco.setHeight(2);
				}
			}
			return;
		}
	}

	public void setIfPause(boolean ifPause) {
		this.ifPause = ifPause;
	}

	/**
	 * On the game screen, clearing t stops the loop, and setting isOnGame stops the polling
	 * threads before returning to the main canvas.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		// right soft key: start the game from the story screen, or go back to the menu
		case Constants.RIGHT_SOFT_KEY:

			if (screen == storyScreen) {
				screen = gameScreen;
				this.reStart();
			} else if (screen == gameScreen) {
				t = null;
				isOnGame = true;
				startKeyPolling();
				advertisements.setShowFullScreenAdd(false);

				DuddleMidlet.midlet.callMainCanvas();
			}
			advertisements.selectAdds(false, false);

			break;
		default:
			break;
		}
	}

	/**
	 * Only the first held key in the order left, right, up, down, fire is handled per poll. In a
	 * game, left and right move the character and return early; otherwise they drive the
	 * full-screen ad.
	 */
	private void pollKeyStates() {
		int keyState = getKeyStates();
		if ((keyState & LEFT_PRESSED) != 0) {
			if (isOnGame) {
				if (gco != null) {

					if (gco.getCharStatus() == 3)
						guoc.left(gco);

					gco.setCharAct(0, isOnFlat);
					gco.left(isOnFlat);
				}
				advertisements.selectAdds(false, false);
				return;
			}
			advertisements.keyPressed(Constants.LEFT_KEY);
			advertisements.setShowFullScreenAdd(true);
			advertisements.drawFullScreenAdd(g);
			repaint();
		} else if ((keyState & RIGHT_PRESSED) != 0) {
			if (isOnGame) {
				if (gco != null) {
					if (gco.getCharStatus() == 3) {
						guoc.right(gco);
					}

					gco.setCharAct(1, isOnFlat);
					gco.right(isOnFlat);
				}
				advertisements.selectAdds(false, false);
				return;
			}
			advertisements.keyPressed(Constants.RIGHT_KEY);
			advertisements.setShowFullScreenAdd(true);
			advertisements.drawFullScreenAdd(g);
			repaint();
		} else if ((keyState & UP_PRESSED) != 0) {
			if (screen == storyScreen) {
				fieldExt.scrollUp();
				drawGameStory();
				repaint();
			}
			advertisements.selectAdds(true, false);
		} else if ((keyState & DOWN_PRESSED) != 0) {
			if (screen == storyScreen) {
				fieldExt.scrollDown();
				drawGameStory();
				repaint();
			}
			advertisements.selectAdds(false, true);
		} else if ((keyState & FIRE_PRESSED) != 0) {
			advertisements.keyPressed(Constants.OK_KEY);
		}
		// Sets the character's third action state whenever the poll did not return early from a
		// left or right move.
		if (gco != null) {
			gco.setCharAct(2, isOnFlat);
		}
	}

	public void advertisementsCallBack(int code) {
		// adCallbackCanvas is set to 2 when a game starts; while it is 1, ad callbacks go to the
		// main canvas, otherwise they act as the right soft key here.
		if (DuddleMidlet.adCallbackCanvas == 1) {
			DuddleMidlet.midlet.mainCanvas.advertisementsCallBack(code);
		} else
			this.keyPressed(Constants.RIGHT_SOFT_KEY);
	}

	/**
	 * The first call keeps the help screen; every later call opens the game screen directly.
	 */
	public void defaultScreen() {
		if (isFirstTime) {
			isFirstTime = false;
		} else if (!isFirstTime) {
			screen = gameScreen;
		}
	}

	/**
	 * serviceRepaints blocks until the pending paint is done.
	 */
	public void doRepaint() {
		repaint();
		serviceRepaints();
	}

	// Orders records in descending string order.
	private class Comparator implements RecordComparator {
		/**
		 * Bytes are decoded with the platform default encoding and compared as text, so "9" comes
		 * before "10".
		 */
		public int compare(byte[] data1, byte[] data2) {
			int value = new String(data1).compareTo(new String(data2));
			if (value < 0)
				return RecordComparator.FOLLOWS;
			else if (value == 0)
				return RecordComparator.EQUIVALENT;
			else if (value > 0)
				return RecordComparator.PRECEDES;
			else
				return value;
		}
	}

	/**
	 * Opens the store, creating it if absent. Names over 32 characters, the RMS limit, and any
	 * open failure give null.
	 */
	public RecordStore openRSAnyway(String rsname) {
		RecordStore rs = null;
		if (rsname.length() > 32)
			return null;
		try {
			rs = RecordStore.openRecordStore(rsname, true);
		} catch (Exception rse) {
			return null;
		}
		return rs;
	}

	/**
	 * Returns false for names over 32 characters or when deletion throws, such as for a store that
	 * does not exist.
	 */
	public boolean deleteRS(String rsname) {
		if (rsname.length() > 32)
			return false;
		try {
			RecordStore.deleteRecordStore(rsname);
		} catch (Exception rse) {
			return false;
		}
		return true;
	}

	public void addresult() {
		// The level is stored as decimal text, so level 12 becomes the two bytes of "12", and each
		// call adds a new record.
		byte[] tmp = Integer.toString(gameLevel).getBytes();
		RecordStore rs = openRSAnyway(dbname);
		if (rs != null) {
			try {
				rs.addRecord(tmp, 0, tmp.length);
				rs.closeRecordStore();
			} catch (Exception ex) {
			}
		}
	}
}
