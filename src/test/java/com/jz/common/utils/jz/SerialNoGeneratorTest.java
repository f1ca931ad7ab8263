/*
 * Tests SerialNoGenerator: batches of normal and "beautiful" numbers from a start value, and null
 * results when the start or count is out of range.
 */
package com.jz.common.utils.jz;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SerialNoGeneratorTest
{

    /**
     * 普通号与靓号的生成
     */
    @Test
    public void normalAndBeautifulNumbers()
    {
        // From 100000, the first three normal numbers are 100102, 100103 and 100104, so values
        // below 100102 are passed over.
        assertEquals(Arrays.asList(100102, 100103, 100104), SerialNoGenerator.batchGenerateNormalSerialNo(100000, 3));
        // From 732730, the beautiful numbers are 732732, 732777 and 732888; a start that already
        // qualifies, such as 1231230, is returned itself.
        assertEquals(Arrays.asList(732732, 732777, 732888), SerialNoGenerator.batchGenerateBeautifulSerialNo(732730, 3));
        assertEquals(Collections.singletonList(1231230), SerialNoGenerator.batchGenerateBeautifulSerialNo(1231230, 1));
        assertEquals(Collections.singletonList(1357902), SerialNoGenerator.batchGenerateNormalSerialNo(1357902, 1));
        assertEquals(Integer.valueOf(100102), SerialNoGenerator.generateNormalSerialNo(100000));
    }

    /**
     * 超出范围返回null
     */
    @Test
    public void outOfRange()
    {
        // A start of 99999 is below the range and a count of 0 is out of range; both give null,
        // not an empty list.
        assertNull(SerialNoGenerator.batchGenerateNormalSerialNo(99999, 1));
        assertNull(SerialNoGenerator.batchGenerateBeautifulSerialNo(100000, 0));
        assertNull(SerialNoGenerator.generateNormalSerialNo(99999));
    }
}
