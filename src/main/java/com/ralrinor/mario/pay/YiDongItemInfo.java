/*
 * Constant table of operator 1 item ids and amounts, numbered by charge code; the values match the
 * operator 1 branches of Mario.pay, so code 7, for example, is id "009" with amount 29.
 */
package com.ralrinor.mario.pay;

public class YiDongItemInfo {
	
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";
    
	public static final String itemID1 = "001";
	public static final int itemCount1 = 27;
	
	public static final String itemID2 = "002";
	public static final int itemCount2 = 12;
	
	public static final String itemID3 = "003";
	public static final int itemCount3 = 7;
	
	public static final String itemID4 = "004";
	public static final int itemCount4 = 25;
	
	public static final String itemID5 = "005";
	public static final int itemCount5 = 10;
	
	public static final String itemID6 = "006";
	public static final int itemCount6 = 5;
	
	/**
	 * Ids 7 to 9 are not in charge-code order: entry 7 is "009", entry 8 is "007" and entry 9 is
	 * "008".
	 */
	public static final String itemID7 = "009";
	public static final int itemCount7 = 29;
	
	public static final String itemID8 = "007";
	public static final int itemCount8 = 30;
	
	public static final String itemID9 = "008";
	public static final int itemCount9 = 2;
	
	public static final String itemID10 = "010";
	public static final int itemCount10 = 4;
	
	public static final String itemID11 = "011";
	public static final int itemCount11 = 6;
	
	/**
	 * The one entry with a fractional amount, hence a double; the other amounts are ints.
	 */
	public static final String itemID12 = "30000895304112";
	public static final double itemCount12 = 0.01;
	
}
