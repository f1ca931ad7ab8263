/*
 * Tests ArtEcho by redirecting System.out into a byte buffer before each test and restoring it
 * after. This lets the padded output be compared as a string.
 */
package com.jz.common.utils.other;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;

public class ArtEchoTest
{
    /**
     * The original stream is kept so restoreOut can put it back.
     */
    private final PrintStream stdout = System.out;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void captureOut()
    {
        // Auto-flush makes printed text reach the buffer before it is read.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOut()
    {
        System.setOut(stdout);
    }

    /**
     * 以默认宽度和字符填充
     */
    @Test
    public void echoPadsToDefaultWidth()
    {
        ArtEcho.echo("Hello");
        // "Hello" is 5 columns, padded with 75 dots to a default width of 80.
        assertEquals("Hello" + new String(new char[75]).replace('\0', '.'), out.toString());
    }

    /**
     * 中文算两列, 超出宽度不填充
     */
    @Test
    public void echoWithOwnWidthAndFill()
    {
        // Each Chinese character counts as two columns, so "中文" is 4 wide and gets 2 dashes to
        // reach 6. "Hello world" is longer than 5 and gets none; no line break is added between
        // calls.
        ArtEcho.echo("中文", 6, "-");
        ArtEcho.echo("Hello world", 5, "-");
        assertEquals("中文--Hello world", out.toString());
    }
}
