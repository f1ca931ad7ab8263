/*
 * Checks FormulaEngineTools.eval on plain and variable formulas, and that a broken formula throws
 * ScriptException.
 */
package com.jz.common.utils.text;

import org.junit.Test;

import javax.script.ScriptException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class FormulaEngineToolsTest
{

    /**
     * 计算公式, 带变量的公式, 错误的公式抛出ScriptException
     */
    @Test
    public void evalFormulas() throws ScriptException
    {
        // The result is read as a Number because the engine may return an Integer or a Double.
        assertEquals(200.0, ((Number) FormulaEngineTools.eval("1000 * 0.2")).doubleValue(), 0);
        // X is bound to 1000 before evaluation, so "X / 4" gives 250.
        assertEquals(250.0, ((Number) FormulaEngineTools.eval("X / 4", Collections.<String, Object>singletonMap("X", 1000))).doubleValue(), 0);
        // An incomplete expression is reported as a ScriptException, not a runtime error.
        assertThrows(ScriptException.class, () -> FormulaEngineTools.eval("1000 *"));
    }
}
