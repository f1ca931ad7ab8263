/*
 * Sorts integers from 100000 to 999999999 into ordinary and special numbers by scanning upward
 * from a start value. Each candidate's decimal string goes through four tests in turn: too few
 * distinct digits, a run of ascending or descending digits, a run of one repeated digit, and a set
 * of digit-pattern regexes. The normal batch keeps numbers that pass none of the tests, and the
 * beautiful batch keeps numbers that match at least one. So for the same range the two results
 * never share a number, and no state is kept between calls.
 */
package com.jz.common.utils.jz;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.common.utils.text.StringTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 查询QQ靓号的规则
 */
public class SerialNoGenerator {


    // 号码匹配规则 ABC+ABC 例如732732
    private static final String ABCABC = "^(\\d{3})\\1$";

    // 号码匹配规则 AABBCC 例如 557799
    private static final String AABBCC = "^(\\d)\\1(\\d)\\2(\\d)\\3$";

    // 号码匹配规则 AAXBBX 例如 886220
    private static final String AAXBBX = "^(\\d)\\1\\d(\\d)\\2\\d$";

    // 号码匹配规则 520/521/1314/3344 + 任意数字，例如 520188
    private static final String LOVE6S = "^(520|521|1314|3344)\\d+$";

    // 号码匹配规则 ABCABCX 例如 1231235
    private static final String ABCABCX = "^(\\d{3})\\1\\d$";

    // 号码匹配规则 ABABABC 例如 7171719
    private static final String ABABABC = "^(\\d{2})\\1\\1\\d$";

    // 号码匹配规则 AABBCCX 例如 5588993
    private static final String AABBCCX = "^(\\d)\\1(\\d)\\2(\\d)\\3\\d$";

    // 号码匹配规则 XAABBCC 例如 4668899
    private static final String XAABBCC = "^\\d(\\d)\\1(\\d)\\2(\\d)\\3$";

    // 号码匹配规则 AAABBBC 例如 7774448
    private static final String AAABBBC = "^(\\d)\\1\\1(\\d)\\2\\2\\d$";

    // 号码匹配规则 CAAABBB 例如 8777999
    private static final String CAAABBB = "^\\d(\\d)\\1\\1(\\d)\\2\\2$";

    //号码匹配规则 AAAXBBB 例如 1112222
    private static final String AAAXBBB = "^(\\d)\\1\\1\\d(\\d)\\2\\2$";


    // 匹配重复数字种子
    private static final String[] seeds_3 = new String[]{"111", "222", "333", "444", "555", "666", "777", "888",
            "999", "000"};
    private static final String[] seeds_4 = new String[]{"1111", "2222", "3333", "4444", "5555", "6666", "7777",
            "8888",
            "9999", "0000"};
    private static final String[] seeds_5 = new String[]{"11111", "22222", "33333", "44444", "55555", "66666",
            "77777", "88888", "99999", "00000"};
    private static final String[] seeds_6 = new String[]{"111111", "222222", "333333", "444444", "555555",
            "666666", "777777", "888888", "999999", "000000"};
    private static final String[] seeds_7 = new String[]{"1111111", "2222222", "3333333", "4444444", "5555555",
            "6666666", "7777777", "8888888", "9999999", "0000000"};
    private static final String[] seeds_8 = new String[]{"11111111", "22222222", "33333333", "44444444",
            "55555555",
            "66666666", "77777777", "88888888", "99999999", "00000000"};
    private static final String[] seeds_9 = new String[]{"111111111", "222222222", "333333333", "444444444",
            "555555555", "666666666", "777777777", "888888888", "999999999", "000000000"};


    // 匹配递增（减）数字种子
    private static final String[] specialNumbers_4 = new String[]{"1234", "2345", "3456", "4567", "5678", "6789",
            "7890", "9876", "8765", "7654", "6543", "5432", "4321"};

    private static final String[] specialNumbers_5 = new String[]{"12345", "23456", "34567", "45678", "56789",
            "98765",
            "87654", "76543", "65432", "54321"};

    private static final String[] specialNumbers_6 = new String[]{"123456", "234567", "345678", "456789",
            "987654",
            "876543", "765432", "654321"};


    private static final String[] specialNumbers_7 = new String[]{"1234567", "2345678", "3456789", "9876543",
            "8765432", "7654321"};

    private static final String[] specialNumbers_8 = new String[]{"12345678", "23456789", "34567890",
            "98765432",
            "87654321", "76543210"};

    private static final String[] specialNumbers_9 = new String[]{"123456789", "234567890", "987654321",
            "876543210"};



    // 最小流水号
    private static final int minSerialNo = 100000;

    // 最大流水号
    private static final int maxSerialNo = 999999999;


    /**
     * Returns the first ordinary number at or after start, or null when the batch result is null
     * or empty.
     */
    public static Integer generateNormalSerialNo(Integer start) {

        List<Integer> serialNo = batchGenerateNormalSerialNo(start, 1);

        return ArrayMapTools.isNotEmpty(serialNo) ? serialNo.get(0) : null;
    }


    /**
     * Returns null, not an empty list, for a start outside 100000 to 999999999 or a size below
     * one. It may return fewer than size numbers when the range runs out. The loop bound 999999999
     * is below Integer.MAX_VALUE, so i++ cannot overflow.
     */
    public static List<Integer> batchGenerateNormalSerialNo(int start, int size) {

        // 校验是否超过有效范围
        if (start < minSerialNo || size <= 0 || start > maxSerialNo) {
            return null;
        }

        List<Integer> results = new ArrayList<>();
        String tempSerialNo = null;
        // 生成号码   起点 - 最大流水号
        for (int i = start; i <= maxSerialNo; i++) {

            // Checked before the tests, so scanning stops as soon as size numbers have been
            // collected.
            if (results.size() >= size) {
                break;
            }

            // Because of the range check, the string is always six to nine digits long. For
            // example, 100000 has two distinct digits against a limit of two, so it is skipped at
            // the first test.
            tempSerialNo = String.valueOf(i);

            // 1.号码中有超过一半以上的重复号码
            if (isDuplicateCount(tempSerialNo)) {
                continue;
            }

            // 2.号码中顺数或逆数连续排列
            if (isOrderNumber(tempSerialNo)) {
                continue;
            }

            // 3.号码中相同字符连续排列
            if (isSameChars(tempSerialNo)) {
                continue;
            }

            // 4.自定义匹配规则
            if (isCustomStyleNumber(tempSerialNo)) {
                continue;
            }

            // 都通过 普通的流水号
            results.add(i);

        }


        return results;
    }


    /**
     * The same scan as the normal batch, with the selection inverted. Each continue makes sure a
     * number matching several tests is added only once.
     */
    public static List<Integer> batchGenerateBeautifulSerialNo(int start, int size) {

        // 校验是否超过有效范围
        if (start < minSerialNo || start > maxSerialNo || size <= 0) {
            return null;
        }

        List<Integer> results = new ArrayList<>();
        String tempSerialNo = null;
        // 生成号码   起点 - 最大流水号
        for (int i = start; i <= maxSerialNo; i++) {

            if (results.size() >= size) {
                break;
            }

            tempSerialNo = String.valueOf(i);

            // 1.号码中有超过一半以上的重复号码
            if (isDuplicateCount(tempSerialNo)) {
                results.add(i);
                continue;
            }

            // 2.号码中顺数或逆数连续排列
            if (isOrderNumber(tempSerialNo)) {
                results.add(i);
                continue;
            }

            // 3.号码中相同字符连续排列
            if (isSameChars(tempSerialNo)) {
                results.add(i);
                continue;
            }

            // 4.自定义匹配规则
            if (isCustomStyleNumber(tempSerialNo)) {
                results.add(i);
                continue;
            }

        }
        return results;
    }


    /**
     * 是否是号码中递增(减)
     */
    private static boolean isOrderNumber(String serialNo) {
        // This is a substring search. For example, 5123458 contains 1234 and so counts as ordered.
        return traverseSeeds(specialNumbers_4, serialNo) || traverseSeeds(specialNumbers_5,
                serialNo) || traverseSeeds(specialNumbers_6, serialNo)
                || traverseSeeds(specialNumbers_7, serialNo) || traverseSeeds(specialNumbers_8,
                serialNo) || traverseSeeds(specialNumbers_9, serialNo);
    }

    /**
     * 号码中是否有相同数字连续排列
     */
    private static boolean isSameChars(String srcNumber) {

        // 对6位号码单独判断
        if (srcNumber.length() == 6
                && (traverseSeeds(seeds_3, srcNumber) || traverseSeeds(seeds_4, srcNumber) ||
                traverseSeeds(seeds_5, srcNumber))) {
            return true;
        } else {
            return traverseSeeds(seeds_4, srcNumber) || traverseSeeds(seeds_5, srcNumber)
                    || traverseSeeds(seeds_6, srcNumber) || traverseSeeds(seeds_7,
                    srcNumber) || traverseSeeds(seeds_8, srcNumber) || traverseSeeds(seeds_9,
                    srcNumber);
        }
    }

    /**
     * 是否存在超过一半的重复数字
     */
    private static boolean isDuplicateCount(String serialNo) {

        if (StringTools.isEmpty(serialNo) || StringTools.isBlank(serialNo)) {
            return false;
        }

        // The limit on distinct digits is 2 for 6 digits, 3 for 7 or 8, and 4 for 9. For example,
        // 1001001 has 2 distinct digits, which is within 3, so it is flagged.
        int half = serialNo.length() / 2;
        // 当为偶数时，减一取一半
        if (serialNo.length() % 2 == 0) {
            half--;
        }
        return getNotDuplicateCount(serialNo) <= half;
    }

    /**
     * True as soon as any seed occurs anywhere in src; an empty seed array gives false.
     */
    private static boolean traverseSeeds(String[] seeds, String src) {
        int index;
        boolean result = false;
        for (String s : seeds) {
            // AAAAAA => AAA
            index = src.indexOf(s);
            if (index > -1) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 号码中不重复的数字个数
     */
    private static int getNotDuplicateCount(String serialNo) {
        // Counts distinct characters, for example 112233 gives 3.
        Set<Character> counter = new HashSet<>();
        for (char temp : serialNo.toCharArray()) {
            counter.add(temp);
        }

        return counter.size();
    }

    /**
     *  自定义匹配规则
     */
    private static boolean isCustomStyleNumber(String src) {

        // 对6位号码单独判断
        if (src.length() == 6 && (matcherRegx(ABCABC, src) || matcherRegx(AABBCC, src) || matcherRegx(AAXBBX, src) ||
                matcherRegx(LOVE6S, src))) {
            return true;
        } else {
            return matcherRegx(ABCABCX, src) || matcherRegx(ABABABC, src)
                    || matcherRegx(AABBCCX, src) || matcherRegx(XAABBCC, src) ||
                    matcherRegx(AAABBBC, src)
                    || matcherRegx(CAAABBB, src) || matcherRegx(AAAXBBB, src) ||
                    matcherRegx(LOVE6S, src);
        }
    }

    /**
     * 正则匹配
     */
    private static boolean matcherRegx(String regx, String src) {
        // The pattern is compiled on every call, and matches() requires the whole string to fit.
        Pattern p = Pattern.compile(regx);
        Matcher m = p.matcher(src);
        return m.matches();
    }

}
