package com.jz.common.utils.collection;

import java.util.Map;

public abstract class AbstractMapTools
{

    /**
     * 判断Map是否为空
     *
     * @param map
     * @return
     */
    public static boolean isEmpty(Map map)
    {
        return (null == map || map.size() <= 0);
    }

    /**
     * 判断Map是否不为空
     *
     * @param map
     * @return
     */
    public static boolean isNotEmpty(Map map)
    {
        return !isEmpty(map);
    }

    /**
     * 判断数组是否为空
     *
     * @param array
     * @return
     */
    public static boolean isEmpty(Object[] array)
    {
        return array == null || array.length == 0;
    }

    /**
     * 判断数组是否不为空
     *
     * @param array
     * @return
     */
    public static boolean isNotEmpty(Object[] array)
    {
        return !isEmpty(array);
    }
}
