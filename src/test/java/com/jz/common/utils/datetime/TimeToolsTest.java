/*
 * Tests for TimeTools: string and millisecond conversions, including use from several threads at
 * once; start and end instants of the current and next day, week and month; and the yyyyww week
 * number. Week checks read the weekday with pattern "u" (1 = Monday, 7 = Sunday), so weeks are
 * expected to run from Monday to Sunday.
 */
package com.jz.common.utils.datetime;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class TimeToolsTest
{

    /**
     * 时间的格式化与解析
     */
    @Test
    public void formatAndParse() throws InterruptedException
    {
        // Spaces around the text are accepted; the value reads back as the same string.
        long time = TimeTools.getUnixTime(" 2026-12-11 08:30:15 ");
        assertEquals("2026-12-11 08:30:15", TimeTools.getDateTime(time));
        assertEquals("2026/12/11", TimeTools.getDateTime(time, "yyyy/MM/dd"));
        // A date without a time parses to midnight of that day.
        long day = TimeTools.getUnixTime("2026-12-11");
        assertEquals("2026-12-11 00:00:00", TimeTools.getDateTime(day, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // Text that cannot be parsed gives 0 instead of an exception.
        assertEquals(0, TimeTools.getUnixTime("not a date"));

        // Four threads each round-trip a time 5000 times; any mismatch or runtime exception is
        // counted. Because SimpleDateFormat instances are not thread-safe, shared use would show
        // up here as a non-zero count.
        AtomicInteger wrong = new AtomicInteger();
        Thread[] threads = new Thread[4];
        for (int k = 0; k < threads.length; k++)
        {
            // Even-numbered threads use the full time and odd ones midnight, so concurrent calls
            // work on different values.
            long expected = k % 2 == 0 ? time : day;
            threads[k] = new Thread(() ->
            {
                for (int i = 0; i < 5000; i++)
                    try
                    {
                        if (TimeTools.getUnixTime(TimeTools.getDateTime(expected)) != expected)
                            wrong.incrementAndGet();
                    } catch (RuntimeException e)
                    {
                        wrong.incrementAndGet();
                    }
            });
            threads[k].start();
        }
        for (Thread thread : threads)
            thread.join();
        assertEquals(0, wrong.get());

        // 3725 seconds is 1 h 2 min 5 s: format writes "1:2:5", and doubleFormat pads each part to
        // two digits.
        assertEquals("1:2:5", TimeTools.format(3725));
        assertEquals("01:02:05", TimeTools.doubleFormat(3725));
    }

    /**
     * 天、周、月的开始与结束时间
     */
    @Test
    public void dayWeekAndMonthBounds()
    {
        long now = TimeTools.getCurrentTime();
        assertTrue(TimeTools.getCurrentDayFirstTime() <= now && now <= TimeTools.getCurrentDayLastTime());
        // Day bounds are exact to the millisecond: midnight and 23:59:59.999.
        assertEquals("00:00:00.000", TimeTools.getDateTime(TimeTools.getCurrentDayFirstTime(), "HH:mm:ss.SSS"));
        assertEquals("23:59:59.999", TimeTools.getDateTime(TimeTools.getCurrentDayLastTime(), "HH:mm:ss.SSS"));

        String weekDay = "u HH:mm:ss.SSS";
        long weekStart = TimeTools.getCurrentWeekStartTime();
        long weekLast = TimeTools.getCurrentWeekLastTime();
        assertTrue(weekStart <= now && now <= weekLast);
        assertEquals(weekStart, TimeTools.getWeekStartTime());
        assertEquals("1 00:00:00.000", TimeTools.getDateTime(weekStart, weekDay));
        assertEquals("7 23:59:59.999", TimeTools.getDateTime(weekLast, weekDay));
        assertEquals(TimeTools.getDateTime(now, "u"), String.valueOf(TimeTools.getCurrentDayInWeek()));
        // The next week starts 1 ms after the current week ends.
        assertEquals(weekLast + 1, TimeTools.getNextWeekStartTime());
        assertEquals("7 23:59:59.999", TimeTools.getDateTime(TimeTools.getNextWeekLastTime(), weekDay));
        assertTrue(TimeTools.getNextWeekLastTime() - weekLast >= 6 * 24 * 3600 * 1000L);

        // A day number of 3 means Wednesday (pattern "u"). The start of day 4 follows the end of
        // day 3 by 1 ms, in this week and the next.
        long wednesday = TimeTools.getCurrentWeekAnyDayStartTime(3);
        assertEquals("3 00:00:00.000", TimeTools.getDateTime(wednesday, weekDay));
        assertEquals(TimeTools.getCurrentWeekAnyDayLastTime(3) + 1, TimeTools.getCurrentWeekAnyDayStartTime(4));
        assertEquals(TimeTools.getNextWeekAnyDayLastTime(3) + 1, TimeTools.getNextWeekAnyDayStartTime(4));
        assertEquals("3 00:00:00.000", TimeTools.getDateTime(TimeTools.getNextWeekAnyDayStartTime(3), weekDay));

        String monthDay = "yyyy-MM dd HH:mm:ss.SSS";
        String month = TimeTools.getDateTime(now, "yyyy-MM");
        assertEquals(month + " 01 00:00:00.000", TimeTools.getDateTime(TimeTools.getCurrentMonthFirstTime(), monthDay));
        assertEquals(month + " 15 00:00:00.000", TimeTools.getDateTime(TimeTools.getCurrentMonthAnyDayFirstTime(15), monthDay));
        assertEquals(month + " 15 23:59:59.999", TimeTools.getDateTime(TimeTools.getCurrentMonthAnyDayLastTime(15), monthDay));
        long monthLast = TimeTools.getCurrentMonthLastTime();
        assertTrue(TimeTools.getDateTime(monthLast, monthDay).startsWith(month));
        // One millisecond after the month's last instant is day 01 of the next month.
        assertEquals("01 00:00:00.000", TimeTools.getDateTime(monthLast + 1, "dd HH:mm:ss.SSS"));

        // Day numbers outside 1 to 7 for weeks, or above 31 for months, throw.
        assertThrows(RuntimeException.class, () -> TimeTools.getCurrentWeekAnyDayStartTime(8));
        assertThrows(RuntimeException.class, () -> TimeTools.getNextWeekAnyDayLastTime(0));
        assertThrows(RuntimeException.class, () -> TimeTools.getCurrentMonthAnyDayFirstTime(32));
    }

    /**
     * 年中第几周(yyyyww), 周日算作上一周
     */
    @Test
    public void weekOfYear()
    {
        // The default locale is switched to CHINA for these cases and restored in finally, so
        // later tests still see the old default.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        try
        {
            // 2026-12-11 is a Friday and 2026-12-13 the Sunday after it; both give 202650, so
            // Sunday stays in the week before. 2026-12-28 gives 202701, taking the year from the
            // week. 2023-01-01 is a Sunday and gives 202253.
            assertEquals(202650, TimeTools.getCurrentWeekOfYear(TimeTools.getUnixTime("2026-12-11")));
            assertEquals(202650, TimeTools.getCurrentWeekOfYear(TimeTools.getUnixTime("2026-12-13")));
            assertEquals(202701, TimeTools.getCurrentWeekOfYear(TimeTools.getUnixTime("2026-12-28")));
            assertEquals(202253, TimeTools.getCurrentWeekOfYear(TimeTools.getUnixTime("2023-01-01")));
        } finally
        {
            Locale.setDefault(locale);
        }
    }
}
