/*
 * Static helpers for arrays, collections, maps and Properties. They test size and emptiness, check
 * key presence, read array elements with clamped indexes, and turn collections or arrays into
 * lists. Most tests start from isEmpty/isNotEmpty, defined here or inherited from
 * AbstractMapTools, so a null argument gets an answer instead of failing inside the method. There
 * are no fields, and every method is static and works only on its arguments. containsExt, getArray
 * and replaceEmpty write into the collection, list or array the caller passes in.
 */
package com.jz.common.utils.collection;

import com.jz.common.utils.text.StringTools;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ArrayMapTools extends AbstractMapTools
{

    /**
     * 判断字符串数组是否为空
     *
     * @param array
     * @return
     */
    public static boolean isEmpty(String[] array)
    {
        return array == null || array.length == 0;
    }

    /**
     * 判断字符串数组是否不空
     *
     * @param array
     * @return
     */
    public static boolean isNotEmpty(String[] array) {
        return !isEmpty(array);
    }

    /**
     * 判断集合是否为空
     *
     * @param collection
     * @return
     */
    public static boolean isEmpty(Collection collection)
    {
        // A null collection counts as empty; size() is never negative, so the <= 0 test matches
        // size() == 0.
        return (null == collection || collection.size() <= 0);
    }

    /**
     * 判断集合是否不为空
     *
     * @param collection
     * @return
     */
    public static boolean isNotEmpty(Collection collection)
    {
        return !isEmpty(collection);
    }

    /***
     * 是否大于
     *
     * @param map   Map集合
     * @param count 大小
     * @return
     */
    public static boolean moreThan(Map<?, ?> map, int count)
    {
        // A null or empty map gives false whatever count is, so moreThan(emptyMap, -1) is false
        // even though 0 > -1.
        return isNotEmpty(map) && map.size() > count;
    }

    /***
     * 是否大于
     *
     * @param collection 集合
     * @param count      大小
     * @return
     */
    public static boolean moreThan(Collection<?> collection, int count)
    {
        return isNotEmpty(collection) && collection.size() > count;
    }

    /***
     * 是否小于
     *
     * @param map   Map集合
     * @param count 大小
     * @return
     */
    public static boolean lessThan(Map<?, ?> map, int count)
    {
        // Null or empty input gives false even when count is positive, so lessThan(emptyList, 5)
        // is false; only a non-empty size below count passes.
        return isNotEmpty(map) && map.size() < count;
    }

    /***
     * 是否小于
     *
     * @param collection 集合
     * @param count      大小
     * @return
     */
    public static boolean lessThan(Collection<?> collection, int count)
    {
        return isNotEmpty(collection) && collection.size() < count;
    }


    /***
     * 是否相等
     *
     * @param map   Map集合
     * @param count 大小
     * @return
     */
    public static boolean equal(Map<?, ?> map, int count)
    {
        // Because the emptiness check runs first, equal(map, 0) is false for every map.
        return isNotEmpty(map) && map.size() == count;
    }

    /***
     * 是否相等
     *
     * @param collection 集合
     * @param count      大小
     * @return
     */
    public static boolean equal(Collection<?> collection, int count)
    {
        return isNotEmpty(collection) && collection.size() == count;
    }

    /***
     * 是否相等
     *
     * @param args   Array数组
     * @param length 大小
     * @return
     */
    public static boolean equal(Object[] args, int length)
    {
        // Relies on the inherited isNotEmpty overload that accepts an Object array, so equal(args,
        // 0) is false for every array.
        return isNotEmpty(args) && args.length == length;
    }

    /**
     * 所有的都为空
     *
     * @param collections
     * @return
     */
    public static boolean allEmpty(Collection... collections)
    {
        // With no arguments or a null varargs array, the loop is skipped and the result is true,
        // unlike allNotEmpty.
        if (null != collections && collections.length > 0)
            for (Collection coll : collections)
                if (isNotEmpty(coll))
                    return false;
        return true;
    }

    /**
     * 所有的都为空
     *
     * @param maps
     * @return
     */
    public static boolean allEmpty(Map... maps)
    {
        if (null != maps && maps.length > 0)
            for (Map map : maps)
                if (isNotEmpty(map))
                    return false;
        return true;
    }


    /**
     * 所有的全不空
     *
     * @param collections
     * @return
     */
    public static boolean allNotEmpty(Collection... collections)
    {
        // No arguments gives false here, and a null element counts as empty and makes the result
        // false.
        if (null != collections && collections.length > 0)
        {
            for (Collection coll : collections)
                if (isEmpty(coll))
                    return false;
            return true;
        }
        return false;
    }


    /**
     * 所有的全不空
     *
     * @param maps
     * @return
     */
    public static boolean allNotEmpty(Map... maps)
    {
        if (null != maps && maps.length > 0)
        {
            for (Map map : maps)
                if (isEmpty(map))
                    return false;
            return true;
        }
        return false;
    }


    /**
     * 任何一个为空
     *
     * @param collections
     * @return
     */
    public static boolean containsEmpty(Collection... collections)
    {
        // The first null or empty element returns true; no arguments gives false.
        if (null != collections && collections.length > 0)
            for (Collection coll : collections)
                if (isEmpty(coll))
                    return true;
        return false;
    }

    /**
     * 任何一个不为空
     *
     * @param collections
     * @return
     */
    public static boolean containsNotEmpty(Collection... collections)
    {
        if (null != collections && collections.length > 0)
            for (Collection coll : collections)
                if (isNotEmpty(coll))
                    return true;
        return false;
    }

    /**
     * 任何一个为空
     *
     * @param maps
     * @return
     */
    public static boolean containsEmpty(Map... maps)
    {
        // Same rule as the collection version: a null or empty map returns true, and no maps gives
        // false.
        if (null != maps && maps.length > 0)
            for (Map map : maps)
                if (isEmpty(map))
                    return true;
        return false;
    }


    /**
     * 任何一个不为空
     *
     * @param maps
     * @return
     */
    public static boolean containsNotEmpty(Map... maps)
    {
        if (null != maps && maps.length > 0)
            for (Map map : maps)
                if (isNotEmpty(map))
                    return true;
        return false;
    }

    /**
     * 将map中key对应的值加入集合,值为集合时加入其全部元素
     *
     * @param key
     * @param map
     * @param coll
     * @return
     */
    public static Collection containsExt(String key, Map<String, ?> map, Collection coll)
    {
        // The map must be non-null. A key mapped to null is still present, and null fails the
        // instanceof test below, so null is added to coll. The same coll object is returned.
        if (map.containsKey(key))
        {
            Object obj = map.get(key);
            if (obj instanceof Collection)
                coll.addAll((Collection) obj);
            else
                coll.add(map.get(key));
        }
        return coll;
    }

    /***
     * 判断key是否存在于每一个map中
     * @param key
     * @param maps
     * @return
     */
    public static boolean allContainsKey(String key, Map... maps)
    {
        // No maps gives false. Each element is dereferenced, so every map passed must be non-null.
        if (isEmpty(maps))
            return false;
        for (Map m : maps)
            if (!m.containsKey(key))
                return false;
        return true;
    }

    /***
     * 判断key是否存在于任意一个map中
     * @param key
     * @param maps
     * @return
     */
    public static boolean containsKey(String key, Map... maps)
    {
        if (isEmpty(maps))
            return false;
        for (Map m : maps)
            if (m.containsKey(key))
                return true;
        return false;
    }

    /***
     * 判断所有key是否都存在于map中
     * @param map
     * @param keys
     * @return
     */
    public static boolean containsKeys(Map map, String... keys)
    {
        // An empty map or no keys gives false rather than a vacuous true.
        if (isEmpty(map) || isEmpty(keys))
            return false;
        for (String k : keys)
            if (!map.containsKey(k))
                return false;
        return true;
    }


    /***
     * 集合 取限定条数的集合
     * @param t
     * @param limit
     * @param <T>
     * @return
     */
    public static <T extends Collection> List<T> limit(T t, int limit)
    {
        // Splits t into chunks of at most limit elements, each a new instance of t's runtime
        // class. Trace: 5 elements with limit 2 give [a,b], [c,d], [e].
        List<T> arr = new ArrayList();
        // When everything fits, the list holds the original t itself, not a copy.
        if (t.size() <= limit)
        {
            arr.add(t);
            return arr;
        }

        try
        {
            Class clazz = t.getClass();
            Collection coll = null;
            List in = new ArrayList();
            Object[] os = t.toArray();
            for (int i = 0; i < os.length; i++)
            {
                in.add(os[i]);
                // The second condition flushes the last partial chunk. With limit 0 or below, no
                // chunk ever reaches the limit, so all elements land in one chunk at the last
                // element.
                if (in.size() == limit || i == os.length - 1)
                {
                    // Needs an accessible no-argument constructor on t's class. If creating the
                    // instance fails, the catch below makes the whole call return null.
                    coll = (T) clazz.newInstance();
                    coll.addAll(in);
                    arr.add((T) coll);
                    // The buffer is reused for every chunk; addAll has already copied its
                    // contents, so clearing does not touch the chunk just stored.
                    in.clear();
                }
            }
            return arr;
        } catch (InstantiationException | IllegalAccessException e)
        {
            return null;
        }
    }


    /***
     * 判断key是否在map中并且不为空
     * @param map
     * @param keys
     * @return
     */
    public static boolean isNotEmptyValues(Map map, Enum... keys)
    {
        if (isEmpty(map) || isEmpty(keys))
            return false;
        for (Enum e : keys)
            if (!map.containsKey(e.name()) || null == map.get(e.name()))
                return false;
        return true;
    }

    /***
     * 判断key是否在map中并且不为空
     * @param map
     * @param keys
     * @return
     */
    public static boolean isNotEmptyValues(Map map, String... keys)
    {
        if (isEmpty(map) || isEmpty(keys))
            return false;
        for (String k : keys)
            if (!map.containsKey(k) || null == map.get(k))
                return false;
        return true;
    }

    /***
     * 判断是否为数组
     * @param obj
     * @return
     */
    public static boolean isArray(Object obj)
    {
        // True for any Collection and for any Java array, including primitive arrays such as
        // int[].
        if (null != obj)
        {
            if (obj instanceof Collection)
                return true;
            if (obj.getClass().isArray())
                return true;
            return false;
        }
        return false;
    }

    /**
     * 获取数组
     *
     * @param obj
     * @return
     */
    public static List getArray(Object obj)
    {
        return getArray(obj, null);
    }

    /***
     * 取得数组
     * @param obj
     * @param array
     * @return
     */
    public static List getArray(Object obj, List array)
    {
        // Input that is not a collection or array gives null, not an empty list.
        if (null != obj && isArray(obj))
        {
            // A caller's list is reused only if it already has elements. If an empty ArrayList is
            // passed, a new list is filled and returned and the caller's list stays empty.
            if (isEmpty(array))
                array = new ArrayList();
            if (obj instanceof Collection)
            {
                Collection list = (Collection) obj;
                array.addAll(list);
                return array;
            }
            if (obj.getClass().isArray())
            {
                // Reflective access handles primitive arrays, with Array.get boxing each element,
                // so int[]{1,2} gives Integer 1 and 2.
                for (int i = 0; i < Array.getLength(obj); i++)
                    array.add(Array.get(obj, i));
                return array;
            }
        }
        return null;
    }


    /***
     * 取得 某下标的内容
     * @param args
     * @param index
     * @param <E>
     * @return
     */
    public static <E> E get(E[] args, int index)
    {
        if (isEmpty(args))
            return null;
        // Only the upper bound is checked, so index must be non-negative. For length 3, index 3
        // gives null.
        return args.length > index ? args[index] : null;
    }

    /**
     * 根据下标取值,超出界限,则取出最后一个
     *
     * @param args
     * @param index
     * @param <E>
     * @return
     */
    public static <E> E getNullMax(E[] args, int index)
    {
        if (isEmpty(args))
            return null;
        // An index past the end gives the last element; for length 3, index 5 returns args[2].
        return args.length > index ? args[index] : args[args.length - 1];
    }

    /***
     * 根据下标取值,超出界限,则取出第一个
     * @param args
     * @param index
     * @param <E>
     * @return
     */
    public static <E> E getNullMin(E[] args, int index)
    {
        if (isEmpty(args))
            return null;
        // An index past the end gives the first element; for length 3, index 5 returns args[0].
        return args.length > index ? args[index] : args[0];
    }

    /***
     * 取出Map中某个String对象
     * @param map
     * @param key
     * @return
     */
    public static String getString(Map<String, Object> map, String key)
    {
        if (isEmpty(map))
            return null;
        // A null or empty map gives null without a lookup. Otherwise the value, possibly null, is
        // converted by StringTools.toString.
        return StringTools.toString(map.get(key));
    }

    /***
     * 取出Map中某个String对象
     * @param map
     * @param key
     * @return
     */
    public static String getString(Map<String, Object> map, Enum key)
    {
        if (isEmpty(map))
            return null;
        // The enum's name() is the map key, so key must be non-null.
        return StringTools.toString(map.get(key.name()));
    }

    /***
     * 取出Map中某个String对象
     * @param map
     * @param key
     * @return
     */
    public static String getString(Map<String, Object> map, String key, String defaultValue)
    {
        if (isEmpty(map))
            return defaultValue;
        // An empty map short-circuits to defaultValue. Otherwise choosing between the value and
        // defaultValue is left to StringTools.ternary.
        return StringTools.ternary(map.get(key), defaultValue);
    }

    /***
     * 取出Map中某个String对象
     * @param map
     * @param key
     * @return
     */
    public static String getString(Map<String, Object> map, Enum key, String defaultValue)
    {
        if (isEmpty(map))
            return defaultValue;
        return StringTools.ternary(map.get(key.name()), defaultValue);
    }

    /***
     * 包含所有的key
     * @param properties
     * @param keys
     * @return
     */
    public static boolean containsAll(Properties properties, String... keys)
    {
        // Properties.getProperty returns null for non-String values, so such a key fails the
        // StringTools.isEmpty test. With no keys, the result is true.
        for (String k : keys)
            if (!properties.containsKey(k) || StringTools.isEmpty(properties.getProperty(k)))
                return false;
        return true;
    }


    /***
     * 包含任意一个key
     * @param properties
     * @param keys
     * @return
     */
    public static boolean contains(Properties properties, String... keys)
    {
        // The first key with a value that StringTools treats as non-empty gives true; no keys
        // gives false.
        for (String k : keys)
            if (properties.containsKey(k) && StringTools.isNotEmpty(properties.getProperty(k)))
                return true;
        return false;
    }


    /***
     * 是否包含在exts扩展数组中
     * @param args
     * @param exts
     * @return
     */
    public static boolean contains(List<String> args, String... exts)
    {
        // True as soon as any ext appears in args, checked with equals via List.contains; no exts
        // gives false.
        for (String ar : exts)
            if (args.contains(ar))
                return true;
        return false;
    }


    /***
     * 是否包含在exts扩展数组中
     * @param args
     * @param exts 扩展数据
     * @return
     */
    public static boolean contains(List<String> args, List<String> exts)
    {
        for (String ar : exts)
            if (args.contains(ar))
                return true;
        return false;
    }


    /***
     * 判断内容是否为空
     * @param objs
     * @return
     */
    public static Object ternary(List<?> objs)
    {
        // Returns the same list when non-empty, else null; the return type is Object, so callers
        // must cast.
        return isEmpty(objs) ? null : objs;
    }


    /***
     * 为空时返回默认值
     * @param objs
     * @param defaultValue
     * @return
     */
    public static Object ternary(List<?> objs, Object defaultValue)
    {
        return isEmpty(objs) ? defaultValue : objs;
    }

    /***
     * 将数组中的空字符串替换为默认值
     * @param args
     * @param defaultValue
     * @return
     */
    public static String[] replaceEmpty(String[] args, String defaultValue)
    {
        // Null or empty input gives a new one-element array holding defaultValue. Otherwise the
        // caller's array is changed in place and returned, with every element failing
        // StringTools.isNotEmpty replaced.
        if (isEmpty(args))
            return new String[]{defaultValue};
        for (int i = args.length - 1; i >= 0; i--)
            args[i] = StringTools.isNotEmpty(args[i]) ? args[i] : defaultValue;
        return args;
    }
}
