/*
 * Builds sandbox ids from a fixed prefix, the current millisecond time and random text, and
 * recognises an id by that prefix alone.
 */
package com.jz.common.utils.jz;

import com.jz.common.utils.text.StringTools;

public class SandboxTool {

    private static final String prefix = "sandbox_";

    public static String genSandboxId(){
        return prefix + System.currentTimeMillis() + "bj" + StringTools.RandomString.random(5) + "czukw";
    }

    public static boolean checkIsSandboxId(String id) {
        return StringTools.startsWith(id,prefix);
    }
}
