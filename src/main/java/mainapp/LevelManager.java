/*
 * Loads a level layout from a text resource into a row-by-column int grid. loadLevel reads the
 * whole resource into a byte array and passes its text to getLevel, which fills the grid row by
 * row from whitespace-separated numbers and '-' markers.
 */
package mainapp;

import java.io.InputStream;

public class LevelManager {

	public int[][] loadLevel(String fileName, int col, int row)
			{


		int size;
		byte []levels;
		try{
					System.out.println(" loadLevel "+fileName);
					InputStream is=getClass().getResourceAsStream(fileName);
					// The buffer is sized from available() and filled by a single read call.
					size = is.available();
					levels=new byte[size];
					is.read(levels);
					is.close();
					return getLevel(new String(levels),col,row);
			}
			catch (Exception e)
			{

			}
			// Reached when the resource is missing or any read step throws.
			return null;


	}
	/**
	 * Digits build up a number that is stored when a space follows. A '-' stores 0 directly, and
	 * any other character, such as a line break, is skipped. With col 3, the text "3 12 - " fills
	 * one row as 3, 12, 0, then moves to the next row. A number at the very end with no space
	 * after it is never stored. The grid is returned as soon as the last row is full.
	 */
	private int [][] getLevel(String data ,int col,int row)
	{

		int[][] temp=new int [row][col];
		for(int i=0;i<row;i++){
			for(int j=0;j<col;j++){
					temp[i][j]=0;
			}
		}
		int tempCol=0;
		int tempRow=0;
		StringBuffer sb=new StringBuffer();
		// place the data into the 2-d array
		for(int i=0;i<data.length();i++)
		{
			int currentValue=data.charAt(i);

				if((data.charAt(i)>='0' && data.charAt(i) <='9')|| currentValue==32)
				{

					if(currentValue==32)
					{
						try
						{

						if(sb.length()>0)
							{
								int ivalue=Integer.parseInt(sb.toString());
								temp[tempRow][tempCol]=ivalue;
								sb.delete(0,sb.length());
								if(ivalue==11){
								System.out.println("["+tempRow+"]"+"["+tempCol+"] = "+ivalue);
								}
								tempCol++;

							}
						}catch(Exception exs)
						{

						}
					}
					else{

						// Appends the digit's numeric value, so '7' adds 7 and the buffer keeps
						// the same digit text for parseInt.
						sb.append(data.charAt(i)-48);

						}


				}
				else if(data.charAt(i)=='-')
				{
					temp[tempRow][tempCol]=0;
					tempCol++;

				}


			if(tempCol==col)
			{
				tempRow++;
				if(tempRow==row)
					return temp;
				tempCol=0;
			}
		}

		return temp;
	}
}
