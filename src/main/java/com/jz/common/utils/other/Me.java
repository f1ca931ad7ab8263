/*
 * Gives a static shortcut for writing text to standard output.
 */
package com.jz.common.utils.other;

public class Me {

	/**
	 *  输出到控制台,不换行.
	 *
	 *  @param str
	 */
	public static void print(String str) {
		// A null argument prints the four letters null rather than failing.
		System.out.print(str);
	}
}
