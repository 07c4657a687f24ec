/*
 * Returns a random number of exactly ten digits. Draws below 0.1 would give fewer digits, so they
 * are redrawn.
 */
package com.evdelix.app.util;

public class RadomNumberUtil {
	
	public static long getNumber(){
		while (true) {
			double i = Math.random();
			long resultInt = (long) (Math.pow(10, 10) * i);
			if(i>=0.1){
				return resultInt;
			}
		}
	}

}
