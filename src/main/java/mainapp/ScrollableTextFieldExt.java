package mainapp;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Wraps text into rows for the inner width and paints the part shown at scroll offset currentY,
 * with a scroll bar on the right.
 */
public class ScrollableTextFieldExt {

	/** Width of the scrollbar when drawn */
	public int scrollbarWidth = 4;
	/** Height of the scrollbar when drawn */
	public int scrollbarHeight = 0;
	/** Top of the scrollbar when drawn */
	int scrollbarTop = 0;
	/** Color of the scrollbar when drawn */
	public int scrollbarColor = Color.BLUE;
	/** Width of the border when drawn */
	public int borderWidth = 1;
	/** Color of the border when drawn */
	public int borderColor = Color.BLACK;
	/** Color of the component background */
	public int bgColor = Color.WHITE;
	/** Font of the text */
	public Font textFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/** Color of the text */
	public int textColor = Color.WHITE;

	/** Internal padding between the border and the text within it */
	int padding = 1;
	/** Separation between each line */
	int interline = 2;
	/** current space for the text, includes scrollbarWidth */
	int width = 0;
	/** current height for the text */
	int height = 0;
	/** current space for the text only */
	int innerWidth = 0;
	/** current height for the text only */
	int innerHeight = 0;
	/** current Y position of the text */
	int currentY = 0;
	/** total size of the text */
	int textHeight = 0;
	/** rows of text */
	String[] textRows = null;

	static final String VOID_STRING = "";
	/** Word separator */
	static final char SPACE_CHAR = ' ';
	static final int SCROLL_STEP = 25; // low values scroll slower

	/**
	 * Set the width and height for the area to be used for painting the
	 * component
	 */
	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
		// For example, width 230 gives 230 - 2 - 2 - 4 = 222 for the text. innerHeight is height
		// minus 4.
		this.innerWidth = width - 2 * borderWidth - 2 * padding
				- scrollbarWidth;
		this.innerHeight = height - 2 * borderWidth - 2 * padding;
	}

	private int xCord, yCord;
	
	public void setXYCordinate(int xc, int yc){
		xCord = xc;
		yCord = yc;
	}
	
	/** Paint on the given graphics canvas */
	public void paint(Graphics g) {

		// Translations are undone in reverse order at the end. The clip is left at the width by
		// height box, so callers reset it.
		g.translate(xCord, yCord);
		g.setColor(textColor);
		g.setFont(textFont);
		g.translate(borderWidth + padding, borderWidth + padding);
		g.setClip(0, 0, innerWidth, innerHeight);
		if (textRows != null) {
			for (int i = 0; i < textRows.length; i++) {
				g.drawString(textRows[i], 0,
						(i * (textFont.getHeight() + interline) - currentY),
						Graphics.TOP | Graphics.LEFT);
			}
		}
		g.setClip(0, 0, width, height);
		// The bar is skipped when it is nearly as tall as the field.
		if (scrollbarHeight < (height-15)){
			g.setColor(scrollbarColor);
			g.fillRect(innerWidth, scrollbarTop, scrollbarWidth,
					scrollbarHeight);
		}
		g.translate(-(borderWidth + padding), -(borderWidth + padding));
		g.translate(-xCord, -yCord);
	}

	/** Scrolls down one step */
	public void scrollDown() {
		scroll(SCROLL_STEP);

	}

	/** Scrolls up one step */
	public void scrollUp() {
		scroll(-SCROLL_STEP);
	}

	/** Scroll given pixels (backwards if negative) */
	private void scroll(int delta) {
		currentY += delta;
		// Keeps currentY between 0 and max(0, textHeight - innerHeight).
		if (currentY < 0) {
			currentY = 0;
		} else if (currentY > (textHeight - innerHeight)) {
			currentY = Math.max(0, textHeight - innerHeight);
		}
		// The bar's top is proportional to the offset. With innerHeight 200, textHeight 800 and
		// currentY 300 it is 75. Without rows currentY stays 0, and so does the bar top.
		scrollbarTop = textHeight == 0 ? 0 : innerHeight * currentY / textHeight;
	}

	/** Sets the text of the field */
	public void setText(String text) {

		// Wrapping uses innerWidth, so setWidthHeight must come first. New text starts scrolled to
		// the top.
		textRows = getTextRows(text, textFont, innerWidth);
		textHeight = textRows.length * (interline + textFont.getHeight());
		// With innerHeight 200 and textHeight 800 the bar is 50 tall, capped at innerHeight. Text
		// without rows gets the full innerHeight.
		scrollbarHeight = textHeight == 0 ? innerHeight : Math.min(innerHeight, innerHeight * innerHeight
				/ textHeight);
		scrollbarTop = 0;
		currentY = 0;

	}

	/**
	 * Returns the text of the field as an array of String objects wrapped to
	 * the specified width in pixels according to the specified font.
	 * A "!" following a space forces a line break.
	 */
	public static String[] getTextRows(String text, Font font, int width) {
		char spaceChar = ' ';
		String ispaceChar = "";
		String temp = "!";
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		int currIndex = text.indexOf(spaceChar);
		if (currIndex == -1)
			currIndex = text.length();
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = font.stringWidth(" ");
		String currentToken = null;
		while (currIndex != -1) {
			currentToken = text.substring(prevIndex, currIndex);
			// A "!" counts only with a word after it.
			if (currIndex < (text.length() - 3)) {
				ispaceChar = text.substring(currIndex + 1, currIndex + 2);
			} else {
				ispaceChar = "";
			}
			ispaceChar = ispaceChar.trim();

			tokenWidth = font.stringWidth(currentToken);
			rowWidth += tokenWidth;
			if (currentRowText.length() > 0)
				rowWidth += whitespaceWidth;
			// A token wider than the width on an empty row stays whole on its own row.
			if ((currentRowText.length() > 0 && rowWidth > width)
					|| (temp.equalsIgnoreCase(ispaceChar))) {
				// On a "!" break the token ends the current row, and the "!" is skipped when the
				// next token starts.
				if (temp.equalsIgnoreCase(ispaceChar)) {
					currentRowText.append(currentRowText.length() > 0 ? SPACE_CHAR + currentToken : currentToken);
				}
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				if (!(temp.equalsIgnoreCase(ispaceChar))) {
					currentRowText.append(currentToken);
				}
				// 0 after a "!" break, which starts the next row empty
				rowWidth = font.stringWidth(currentRowText.toString());
			} else {
				if (currentRowText.length() > 0)
					currentRowText.append(spaceChar);
				currentRowText.append(currentToken);
			}
			if (currIndex == text.length()) {
				break;
			} else {

				if (temp.equalsIgnoreCase(ispaceChar)) {
					prevIndex = currIndex + 2;
				} else {
					prevIndex = currIndex + 1;
				}

				currIndex = text.indexOf(spaceChar, prevIndex);
				if (currIndex == -1)
					currIndex = text.length();
			}
		}

		// Flushes the last partial row.
		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());
		}
		String[] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}

}
