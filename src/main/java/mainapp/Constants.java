/*
 * Key codes for keyPressed handling, plus fixed text for the privacy, disclaimer and help screens.
 * The arrow, OK and soft keys use negative raw codes. The digit, star and hash keys use their
 * character codes. LevelSelection compares incoming key codes against the arrow and OK values to
 * move its selection.
 */
package mainapp;

public class Constants {
    /**
     * The negative values are raw key codes, not Canvas game actions.
     */
    public static final int UP_KEY 		        = 	 -1;
    public static final int DOWN_KEY 	        =    -2;
    public static final int RIGHT_KEY 	        =	 -4;
    public static final int LEFT_KEY 	        =    -3;
    public static final int OK_KEY 	            =    -5;
    public static final int RIGHT_SOFT_KEY 	    =    -7;
    public static final int LEFT_SOFT_KEY 	    =    -6;
    /**
     * The digit keys use their character codes, matching Canvas.KEY_NUM0 to KEY_NUM9. ASTERIC_KEY
     * and HASH_KEY match KEY_STAR and KEY_POUND.
     */
    public static final int ZERO_KEY            =    0x30;
    public static final int ONE_KEY 	        =    0x31;
    public static final int TWO_KEY 	        =    0x32;
    public static final int THREE_KEY 	        =    0x33;
    public static final int FOUR_KEY 	        =    0x34;
    public static final int FIVE_KEY 	        =    0x35;
    public static final int SIX_KEY 	        =    0x36;
    public static final int SEVEN_KEY 	        =    0x37;
    public static final int EIGHT_KEY 	        =    0x38;
    public static final int NINE_KEY 	        =    0x39;
    public static final int ASTERIC_KEY         =    0x2A;
    public static final int HASH_KEY 	        =    0x23;
    /**
     * Another negative raw key code, like the arrow and soft keys above.
     */
    public static final int CLEAR_KEY 	        =    -8;

    

    /**
     * These strings are public static but not final, so any class can replace them at run time.
     */
    public static String privacy_Policy_URL     =    "http://pocketarcade.example/privacypolicy.html";
    public static String disclaimer             =   "This game is developed purely for fun by Pocket Arcade Studio.";
    public static String helpText               =    "Here you need to clear an obstacle course by making the player jump over various obstacles" +
			" at the right time. or you can also avoid by sliding Beware of the barrier or otherwise you" +
			" might get yourself hurt end this will result in game over. ! Tap on the screen or press up" +
			" arrow key to make the character jump over the obstacle.";
   
    
}
