/*
 * Checks the sandbox id format, that ids differ between calls, and what checkIsSandboxId accepts.
 */
package com.jz.common.utils.jz;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class SandboxToolTest
{

    /**
     * 生成并校验沙箱id
     */
    @Test
    public void generateAndCheck()
    {
        String id = SandboxTool.genSandboxId();
        // The id is "sandbox_", digits, "bj", five letters or digits, then "czukw"; the id itself
        // is the failure message.
        assertTrue(id, id.matches("sandbox_\\d+bj[A-Za-z0-9]{5}czukw"));
        assertNotEquals(id, SandboxTool.genSandboxId());
        assertTrue(SandboxTool.checkIsSandboxId(id));
        assertFalse(SandboxTool.checkIsSandboxId("box_1"));
        // A null id is rejected without an exception.
        assertFalse(SandboxTool.checkIsSandboxId(null));
    }
}
