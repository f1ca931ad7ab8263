package com.jz.common.utils.text;

import java.util.Random;

public class StringTools
{

    /**
     * 判断字符串是否为空(null或"")
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str)
    {
        return null == str || str.length() == 0;
    }

    /**
     * 判断字符串是否不为空
     *
     * @param str
     * @return
     */
    public static boolean isNotEmpty(String str)
    {
        return !isEmpty(str);
    }

    /**
     * 判断字符串是否为空白(null或只有空白字符)
     *
     * @param str
     * @return
     */
    public static boolean isBlank(String str)
    {
        return null == str || str.trim().length() == 0;
    }

    /**
     * 对象转字符串, null时返回null
     *
     * @param obj
     * @return
     */
    public static String toString(Object obj)
    {
        return null == obj ? null : obj.toString();
    }

    /**
     * 对象转字符串, 为空时返回默认值
     *
     * @param obj
     * @param defaultValue
     * @return
     */
    public static String ternary(Object obj, String defaultValue)
    {
        String str = toString(obj);
        return isEmpty(str) ? defaultValue : str;
    }

    /**
     * 字符串重复n次
     *
     * @param str
     * @param count
     * @return
     */
    public static String repeat(String str, int count)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++)
            sb.append(str);
        return sb.toString();
    }

    /**
     * 是否以prefix开头, 任意一个为null时返回false
     *
     * @param str
     * @param prefix
     * @return
     */
    public static boolean startsWith(String str, String prefix)
    {
        return null != str && null != prefix && str.startsWith(prefix);
    }

    /**
     * 不足两位补0
     *
     * @param in
     * @return
     */
    public static String twoDigits(int in)
    {
        return in > 9 ? in + "" : "0" + in;
    }

    /**
     * 随机字符串
     */
    public static class RandomString
    {
        private static final String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        private static final Random random = new Random();

        /**
         * 生成指定长度的随机字符串(字母和数字)
         *
         * @param length
         * @return
         */
        public static String random(int length)
        {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++)
                sb.append(chars.charAt(random.nextInt(chars.length())));
            return sb.toString();
        }
    }
}
