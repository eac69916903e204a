/*
 * Static sample data for charts, shared by all callers. Bars use x values 1 to 4 with four y
 * series, and lines use x values 1 to 12 with four y series. Six titles and six colors are kept
 * alongside, together with pixel start and stop positions for six bars. The yDataBar and yDataLine
 * lists stay empty until their create methods run.
 */
package com.zalvalin;

import android.graphics.Color;

import java.util.ArrayList;

public class DataClass {

	public static double[] xDataBar={1,2,3,4};
	
	public static double[] yData1Bar={12.3,12.5,13.8,16.8};
	public static double[] yData2Bar={10,10,12,15};
	public static double[] yData3Bar={5,5.3,8,12};
	public static double[] yData4Bar={9,-5,11,15};
	
	/**
	 * Each start matches the stop at the same index, giving bars 27.44 wide, for example 66.64 to
	 * 94.08. The bars come in adjoining pairs with a gap between pairs, from 121.52 to 152.88.
	 */
	public static float[] barStartX={66.64f,94.08f,152.88f,180.32f
		,239.12f,266.56f };
	public static float[] barStopX={94.08f,121.52f,180.32f,207.76f
		,266.56f,294.0f };
	public static int[] colors=new int[]{Color.BLUE,Color.GREEN,Color.CYAN, Color.YELLOW, Color.MAGENTA, Color.RED};
	
	public static double[] xDataLine={1,2,3,4,5,6,7,8,9,10,11,12};
	public static double[] yData1={12.3,12.5,13.8,16.8,20.4,24.4,26.4,26.1,23.6,20.3,17.2,13.9};
	public static double[] yData2={10,10,12,15,20,24,26,26,23,18,14,11};
	public static double[] yData3={5,5.3,8,12,17,22,24.2,24,19,15,9,6};
	public static double[] yData4={9,-5,11,15,-1,23,26,25,22,18,13,10};
	/**
	 * Six titles against four y series per chart, so index i names series i only for the first
	 * four.
	 */
	public static String[] titles=new String[]{"Crete","Corfu","Thassos","Skiathos", "segerg", "egewge"};
	
	public static ArrayList<double[]> yDataBar=new ArrayList<double[]>();
	public static void createYDataBar() {
		// A new list is made on each call, so calling twice does not add the four arrays again.
		// The arrays are added by reference, so later edits to them show through the list.
		yDataBar= new ArrayList<double[]>();
		yDataBar.add(yData1Bar);
		yDataBar.add(yData2Bar);
		yDataBar.add(yData3Bar);
		yDataBar.add(yData4Bar);
	}
	public static ArrayList<double[]> yDataLine=new ArrayList<double[]>();
	public static void createYDataLine() {
		yDataLine= new ArrayList<double[]>();
		yDataLine.add(yData1);
		yDataLine.add(yData2);
		yDataLine.add(yData3);
		yDataLine.add(yData4);
	}
}
