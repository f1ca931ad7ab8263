/*
 * Returns the largest non-null argument, or 0 when none exceeds zero.
 */
package com.jz.common.utils.math;

public class CalTools {
	public static int Max(Integer... sNum) {
		int max = 0;
		for (Integer integer : sNum) {
			if(integer != null && integer > max) {
				max = integer;
			}
		}
		return max;
	}
}
