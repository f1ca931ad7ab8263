/*
 * Declares converting a numeric string into a chosen Number subtype.
 */
package com.jz.common.utils.number;

/**
 *  粗暴实现：转换String为数字
 */
 interface NumberConvert<T extends Number> {
	 T parse(String numStr);
}
