/*
 * Checks that CalTools.Max skips nulls and returns 0 when no value is above 0.
 */
package com.jz.common.utils.math;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CalToolsTest
{

    /**
     * 取最大值, 跳过null, 都不大于0时为0
     */
    @Test
    public void max()
    {
        assertEquals(7, CalTools.Max(3, null, 7, 5));
        assertEquals(0, CalTools.Max(-3, null));
    }
}
