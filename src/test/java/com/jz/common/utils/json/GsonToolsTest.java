/*
 * Checks that the shared Gson instance writes HTML characters literally and reads them back.
 */
package com.jz.common.utils.json;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GsonToolsTest
{

    /**
     * HTML字符不转义, 并能读回
     */
    @Test
    public void htmlCharactersStayAsTheyAre()
    {
        String text = "<a href='x'>&</a>";
        String json = GsonTools.gson.toJson(text);
        assertEquals("\"" + text + "\"", json);
        assertEquals(text, GsonTools.gson.fromJson(json, String.class));
    }
}
