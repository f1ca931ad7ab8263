/*
 * Pads a line with a repeated fill string up to a column width, counting any character above 0xff
 * as two columns. The one-argument echo uses the shared static echoWidth and echoFill; the
 * overload takes both as parameters.
 */
package com.jz.common.utils.other;

import com.jz.common.utils.text.StringTools;

public class ArtEcho {
	public static int echoWidth = 80;
	public static String echoFill = ".";
	
	
	/**
	 *  以预定的宽度,填充指定的字符串来回显.
	 *	如: 	 echo("Hello,world!!!!Hello!");
	 * 			Hello,world!!!!Hello!...........................................................
	 * 
	 *  @param lineStr
	 */
	public static void echo(String lineStr) {
		String surplusStr = "";
		int length = 0;
		for (int i = 0; i < lineStr.length(); i++) {
			// Characters beyond Latin-1 count as two columns.
			if(lineStr.charAt(i) > 0xff) {
				length += 2;
			}else {
				length++;
			}
		}
		// Lines at or beyond the width get no fill and are not cut.
		if(length < echoWidth) {
			// E.g. "Hello" is 5 columns, so width 80 repeats "." 75 times.
			surplusStr = StringTools.repeat(echoFill, echoWidth - length);
		}
		Me.print(lineStr);
		Me.print(surplusStr);
	}
	
	/**
	 * 自定义宽度和填充字符串的回显
	 * @param lineStr
	 * @param echoWidth
	 * @param echoFill
	 */
	public static void echo(String lineStr,int echoWidth,String echoFill) {
		String surplusStr = "";
		int length = 0;
		for (int i = 0; i < lineStr.length(); i++) {
			if(lineStr.charAt(i) > 0xff) {
				length += 2;
			}else {
				length++;
			}
		}
		if(length < echoWidth) {
			surplusStr = StringTools.repeat(echoFill, echoWidth - length);
		}
		Me.print(lineStr);
		Me.print(surplusStr);
	}
	
	public static void main(String[] args) {
		echo("Hello,world!!!!Hello!");
	}
}
