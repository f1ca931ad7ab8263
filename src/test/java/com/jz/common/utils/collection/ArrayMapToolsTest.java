/*
 * Tests for ArrayMapTools, grouped as emptiness and size checks, key and value lookups in maps and
 * Properties, and reading arrays and lists. Each test builds small inputs and pins down the edge
 * cases: null, empty, missing keys, null or empty values, and out-of-range indexes. The cases
 * where a null or empty value counts the same as a missing one are the ones most easily broken by
 * a change.
 */
package com.jz.common.utils.collection;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ArrayMapToolsTest
{
    /**
     * Enum keys check that ArrayMapTools looks up an enum constant by its name, so Key.name finds
     * the String key "name".
     */
    enum Key
    {
        name, age
    }

    /**
     * 集合、Map、数组的判空与大小比较
     */
    @Test
    public void emptinessAndSize()
    {
        Map<String, Object> empty = new HashMap<>();
        Map<String, Object> map = Collections.singletonMap("a", 1);
        List<String> list = Arrays.asList("a", "b");
        // Each overload treats null and a zero-size container as empty; the casts pick the Map,
        // Collection or array overload for a null argument.
        assertTrue(ArrayMapTools.isEmpty((Map) null) && ArrayMapTools.isEmpty(empty) && ArrayMapTools.isNotEmpty(map));
        assertTrue(ArrayMapTools.isEmpty((Collection) null) && ArrayMapTools.isEmpty(new ArrayList()) && ArrayMapTools.isNotEmpty(list));
        assertTrue(ArrayMapTools.isEmpty((String[]) null) && ArrayMapTools.isEmpty(new Integer[0]) && ArrayMapTools.isNotEmpty(new String[]{"a"}));

        assertTrue(ArrayMapTools.moreThan(map, 0) && !ArrayMapTools.moreThan(map, 1));
        assertTrue(ArrayMapTools.lessThan(list, 3) && !ArrayMapTools.lessThan(list, 2));
        // An empty map is not "less than 3", so lessThan treats empty input as false rather than
        // as size 0.
        assertFalse(ArrayMapTools.lessThan(empty, 3));
        assertTrue(ArrayMapTools.equal(map, 1) && ArrayMapTools.equal(list, 2) && ArrayMapTools.equal(new Integer[]{1, 2}, 2));
        // A zero-length array is not "equal" to size 0, so equal needs non-empty input.
        assertFalse(ArrayMapTools.equal(new Integer[0], 0));

        assertTrue(ArrayMapTools.allEmpty(empty, null) && !ArrayMapTools.allEmpty(empty, map));
        assertTrue(ArrayMapTools.allNotEmpty(list, list) && !ArrayMapTools.allNotEmpty(list, null));
        // With no arguments at all, allNotEmpty returns false.
        assertFalse(ArrayMapTools.allNotEmpty(new Map[0]));
        assertTrue(ArrayMapTools.containsEmpty(map, empty) && !ArrayMapTools.containsEmpty(map));
        assertTrue(ArrayMapTools.containsNotEmpty(new ArrayList(), list) && !ArrayMapTools.containsNotEmpty(new ArrayList()));
    }

    /**
     * Map与Properties中key和值的查找
     */
    @Test
    public void lookupInMaps()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "jz");
        map.put("tags", Arrays.asList("a", "b"));
        map.put("age", null);
        // A List value is appended element by element after the existing "x"; a plain value such
        // as "jz" is added as one element; a missing key adds nothing.
        assertEquals(Arrays.asList("x", "a", "b"), ArrayMapTools.containsExt("tags", map, new ArrayList<>(Collections.singletonList("x"))));
        assertEquals(Collections.singletonList("jz"), ArrayMapTools.containsExt("name", map, new ArrayList()));
        assertTrue(ArrayMapTools.containsExt("none", map, new ArrayList()).isEmpty());

        Map<String, Object> other = Collections.singletonMap("name", "x");
        // allContainsKey needs the key in every map, and containsKey in at least one; "tags"
        // exists only in the first map.
        assertTrue(ArrayMapTools.allContainsKey("name", map, other) && !ArrayMapTools.allContainsKey("tags", map, other));
        assertTrue(ArrayMapTools.containsKey("tags", other, map) && !ArrayMapTools.containsKey("none", other, map));
        // "age" maps to null but still counts as a present key.
        assertTrue(ArrayMapTools.containsKeys(map, "name", "age") && !ArrayMapTools.containsKeys(map, "name", "none"));

        // isNotEmptyValues, unlike containsKeys, fails on "age" because its value is null.
        assertTrue(ArrayMapTools.isNotEmptyValues(map, "name", "tags") && !ArrayMapTools.isNotEmptyValues(map, "name", "age"));
        assertTrue(ArrayMapTools.isNotEmptyValues(map, Key.name) && !ArrayMapTools.isNotEmptyValues(map, Key.name, Key.age));

        assertEquals("jz", ArrayMapTools.getString(map, "name"));
        assertEquals("jz", ArrayMapTools.getString(map, Key.name));
        // A key whose value is null gives null without a default, and gives the default when one
        // is passed.
        assertNull(ArrayMapTools.getString(map, "age"));
        assertEquals("def", ArrayMapTools.getString(map, "age", "def"));
        assertEquals("def", ArrayMapTools.getString(new HashMap<>(), Key.name, "def"));
        assertEquals("jz", ArrayMapTools.getString(map, Key.name, "def"));

        Properties properties = new Properties();
        properties.setProperty("host", "localhost");
        properties.setProperty("port", "");
        // For Properties, an empty string counts as missing: "port" is set to "", so containsAll
        // fails, and contains(port, none) finds no usable key.
        assertTrue(ArrayMapTools.containsAll(properties, "host") && !ArrayMapTools.containsAll(properties, "host", "port"));
        assertTrue(ArrayMapTools.contains(properties, "port", "host") && !ArrayMapTools.contains(properties, "port", "none"));
    }

    /**
     * 数组与列表的读取
     */
    @Test
    public void readArraysAndLists()
    {
        HashSet<Integer> set = new HashSet<>(Arrays.asList(1, 2, 3, 4, 5));
        // Five elements in chunks of at most 2 give 3 parts (2, 2, 1). A HashSet has no fixed
        // order, so the test checks part sizes and their union rather than exact contents.
        List<HashSet<Integer>> parts = ArrayMapTools.limit(set, 2);
        assertEquals(3, parts.size());
        HashSet<Integer> all = new HashSet<>();
        for (HashSet<Integer> part : parts)
        {
            assertTrue(part.size() <= 2);
            all.addAll(part);
        }
        assertEquals(set, all);
        // When the limit is larger than the size, the result is a single part equal to the input.
        assertEquals(Collections.singletonList(set), ArrayMapTools.limit(set, 9));
        // A List keeps its order and its duplicates across parts.
        assertEquals(Arrays.asList(Arrays.asList(2, 2), Arrays.asList(1)), ArrayMapTools.limit(new ArrayList<>(Arrays.asList(2, 2, 1)), 2));

        // Primitive arrays and Lists both count as arrays; a String does not.
        assertTrue(ArrayMapTools.isArray(new int[]{1}) && ArrayMapTools.isArray(Arrays.asList(1)) && !ArrayMapTools.isArray("a"));
        // A primitive int array comes back as a List of boxed Integers, and the second form
        // appends to the list it is given.
        assertEquals(Arrays.asList(1, 2), ArrayMapTools.getArray(new int[]{1, 2}));
        assertEquals(Arrays.asList(0, 1, 2), ArrayMapTools.getArray(Arrays.asList(1, 2), new ArrayList<>(Collections.singletonList(0))));
        assertNull(ArrayMapTools.getArray("a"));

        String[] args = {"a", "b"};
        assertEquals("b", ArrayMapTools.get(args, 1));
        // Index 2 is past the end of a two-element array, so get returns null instead of throwing.
        assertNull(ArrayMapTools.get(args, 2));
        // With index 5 past the end, getNullMax falls back to the last element and getNullMin to
        // the first.
        assertEquals("b", ArrayMapTools.getNullMax(args, 5));
        assertEquals("a", ArrayMapTools.getNullMin(args, 5));

        List<String> exts = Arrays.asList("jpg", "png");
        // contains is true if any of the given values is in the list.
        assertTrue(ArrayMapTools.contains(exts, "gif", "png") && !ArrayMapTools.contains(exts, "gif"));
        assertTrue(ArrayMapTools.contains(exts, Arrays.asList("png")) && !ArrayMapTools.contains(exts, Arrays.asList("gif")));

        // An empty list without a default gives null; a non-empty one is returned unchanged.
        assertNull(ArrayMapTools.ternary(new ArrayList<>()));
        assertEquals("def", ArrayMapTools.ternary(null, "def"));
        assertEquals(exts, ArrayMapTools.ternary(exts, "def"));

        // Both "" and null elements are replaced; a null array becomes a one-element array holding
        // the replacement.
        assertArrayEquals(new String[]{"a", "-", "-"}, ArrayMapTools.replaceEmpty(new String[]{"a", "", null}, "-"));
        assertArrayEquals(new String[]{"-"}, ArrayMapTools.replaceEmpty(null, "-"));
    }
}
