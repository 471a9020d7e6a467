package game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import mainapp.Color;

public class ScrollableTextFieldExt
{
	static final String VOID_STRING = "";
	static final char SPACE_CHAR = ' ';
	static final int SCROLL_STEP = 25;
	
	public int scrollbarWidth = 4; 
	public int scrollbarHeight = 0;
	int scrollbarTop = 0;
	public int scrollbarColor = Color.BLUE; 
	
	public int borderWidth = 1;
	public int borderColor = Color.BLACK; 
	public int bgColor = Color.WHITE;

	public Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public int textColor = Color.WHITE;
	
	int padding = 1;
	int interline = 2;
		
	int width = 0;
	int height = 0;
	int innerWidth = 0;
	int innerHeight = 0;
	
	
	int currentY = 0;
	int textHeight = 0;
	
	String[] textRows = null;
	
	private int xCord;
	private int yCord;
	
	// set object's dimensions
	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
		// Example: width 100, borders 1, padding 1, scrollbar 4 gives innerWidth 100 - 2 - 2 - 4 =
		// 92. Call this before setText, because rows are wrapped to innerWidth.
		innerWidth = width - 2 * borderWidth - 2 * padding - scrollbarWidth;
		innerHeight = height - 2 * borderWidth - 2 * padding;
	}
	
	public void setXYCordinate(int xc, int yc) {
		this.xCord = xc;
		this.yCord = yc;
	}

	
	
	// draw textfield
	public void paint(Graphics g) {
		g.translate(xCord, yCord);		
		
		// text
		g.setColor(textColor);
		g.setFont(textFont);
		// Text coordinates are relative to the inner corner from here on. The clip hides rows
		// scrolled above or below the inner area.
		g.translate(borderWidth + padding, borderWidth + padding);
		g.setClip(0, 0, innerWidth, innerHeight);
		if (textRows != null) {
			for (int i = 0; i < textRows.length; i++) {
				// Row i sits at i * (font height + interline) minus the scroll offset.
				g.drawString(textRows[i], 0, i * (textFont.getHeight() + interline) - currentY, Graphics.TOP | Graphics.LEFT);
			}
		}
		// scrollbar
		g.setClip(0, 0, width, height);
		// The scrollbar is drawn only while it is shorter than height - 15.
		if (scrollbarHeight < height-15) {

		g.setColor(scrollbarColor);
		g.fillRect(innerWidth, scrollbarTop, scrollbarWidth, scrollbarHeight); // the scrollbar itself
		}
				
		// The translations are undone in reverse order, so the caller's origin is restored.
		g.translate(-(borderWidth + padding), -(borderWidth + padding));	
		g.translate(-xCord, -yCord);
		
	}
	
	public void scrollDown() {
		scroll(SCROLL_STEP);
	}
	
	public void scrollUp() {
		scroll(-SCROLL_STEP);
	}
	
	private void scroll(int delta) {
		currentY += delta;
		if (currentY < 0) {
			currentY = 0;
		} else if (currentY > textHeight - innerHeight) {
			currentY = Math.max(0, textHeight - innerHeight);			
		}
		// This is proportional. Example: innerHeight 100, textHeight 400, currentY 300 gives a bar
		// top of 75. Without rows currentY stays 0, and so does the bar top.
		scrollbarTop = textHeight == 0 ? 0 : innerHeight * currentY / textHeight;
	}
	
	public void setText(String text) {
		textRows = getTextRows(text, textFont, innerWidth);
		textHeight = textRows.length * (interline + textFont.getHeight());
		// The bar height is innerHeight squared over textHeight, capped at innerHeight. Example:
		// 100 * 100 / 400 = 25. Text that yields no rows gets the full innerHeight.
		scrollbarHeight = textHeight == 0 ? innerHeight : Math.min(innerHeight, innerHeight * innerHeight / textHeight);
		scrollbarTop = 0;
		currentY = 0;
	}	
	
	/**
	 * Splits on single spaces. A "!" right after a space ends the row after the current word, and
	 * the next scan skips both characters. A word wider than width still gets its own row, because
	 * an empty row never overflows.
	 */
	public static String[] getTextRows(String text, Font font, int width) {
		char spaceChar = ' ';
		String ispaceChar = "";
		String temp = "!";

		Vector rowsVector = new Vector();
		// current row's contents
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		int currIndex = text.indexOf(spaceChar);
		if (currIndex == -1) {
			currIndex = text.length();
		}
		// current row's pixel width
		int rowWidth = 0;
		// current token's pixel width
		int tokenWidth = 0;
		// width of space character in pixels
		int whitespaceWidth = font.stringWidth(VOID_STRING + SPACE_CHAR);
		String currentToken = null;
		while (currIndex != -1) {
			// getting the current token
			currentToken = text.substring(prevIndex, currIndex);

			// Checking for iSpace char
			if (currIndex < text.length() - 3)
				ispaceChar = text.substring(currIndex + 1, currIndex + 2);
			else
				ispaceChar = "";

			ispaceChar.trim();

			tokenWidth = font.stringWidth(currentToken);
			rowWidth += tokenWidth;
			// A separating space counts only when the row already holds a word.
			if (currentRowText.length() > 0) { // only matters in case of a
												// multi-word row
				rowWidth += whitespaceWidth;
			}
			// if there is atleast one word and is the current row is exceed the
			// page width
			if ((currentRowText.length() > 0 && rowWidth > width)
					|| temp.equalsIgnoreCase(ispaceChar)) {

				if (temp.equalsIgnoreCase(ispaceChar))// / ---- new line
														// indicator
					currentRowText.append(currentRowText.length() > 0 ? SPACE_CHAR + currentToken : currentToken);
				// For a "!" break, the token was already added above, so the next row starts
				// empty.
				rowsVector.addElement(currentRowText.toString());
				// delete current row's contents
				currentRowText.setLength(0);
				// append current token as the first word of next line:
				// Exclude this token only for changed last row char is line
				// change char
				if (!temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);
				// update row width: 0 after a "!" break, which starts the next row empty
				rowWidth = font.stringWidth(currentRowText.toString());
			} else {
				if (currentRowText.length() > 0) { // not first word on row ->
													// add space character
					currentRowText.append(spaceChar);
				}
				currentRowText.append(currentToken);
			}
			// if we've just added the last token, let's get out:
			if (currIndex == text.length()) {
				break;
			}
			// if we've reached the line indicator jump 2 if not jump 1
			if (temp.equalsIgnoreCase(ispaceChar)) { // / for new
														// line
														// indicator
				prevIndex = currIndex + 2;
			} else {
				// next word after this space position
				prevIndex = currIndex + 1;
			}
			// find next space position
			currIndex = text.indexOf(spaceChar, prevIndex);
			if (currIndex == -1) {
				currIndex = text.length();
			}
		}
		// Flushes the last row, which has no overflow or marker to close it.
		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());
		}
		String[] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		
		return rowsArray;
		
	}

}
