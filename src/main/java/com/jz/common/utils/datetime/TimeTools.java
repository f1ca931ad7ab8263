/*
 * Epoch-millisecond helpers using Calendar in the JVM default time zone and locale. They format
 * timestamps and second counts, parse date strings, sleep, and find the bounds of the current day,
 * month, week and next week. Every week method maps Calendar's DAY_OF_WEEK (Sunday = 1) to a
 * Monday-first 1..7 with Sunday as 7, then shifts by days. Start values are 00:00:00.000, and end
 * values are the millisecond before the next midnight. The two shared SimpleDateFormat fields are
 * used only inside synchronized methods.
 */
package com.jz.common.utils.datetime;

import com.jz.common.utils.text.StringTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeTools
{
    //yyyy-MM-dd HH:mm:ss类型
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    //yyyy-MM-dd类型
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 时间戳取余
     *
     * @param modulus
     * @return
     */
    public static long getTimestampModulus(int modulus)
    {
        // A modulus of 0 throws ArithmeticException. For example, a time of 1234567 with modulus
        // 1000 gives 567.
        return getCurrentTime() % modulus;
    }

    /**
     * 线程Sleep
     *
     * @param seconds
     */
    public static void sleep(int seconds)
    {
        // The product is computed in int, so seconds must stay at or below 2147483 to avoid
        // overflow before widening to long.
        sleepMillis(seconds * 1000);
    }

    /**
     * 线程Sleep
     *
     * @param millis
     */
    public static void sleepMillis(long millis)
    {
        try
        {
            // An interrupt ends the sleep early and is swallowed; the thread's interrupt flag is
            // not set again.
            Thread.sleep(millis);
        } catch (Exception ignored)
        {
        }
    }

    /**
     * 根据时间戳获取 Y-M-D H:M:S格式时间
     *
     * @param timestamp
     * @return
     */
    public static synchronized String getDateTime(long timestamp)
    {
        // Synchronized because the shared SimpleDateFormat keeps state while formatting and is not
        // safe for concurrent use.
        return dateTimeFormat.format(new Date(timestamp));
    }


    /***
     * 取出时间
     * @param timestamp
     * @return
     */
    public static String getDateTime(long timestamp, String format)
    {
        // A new formatter is built on each call, so no lock is taken; an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(format).format(new Date(timestamp));
    }

    /***
     * 取出时间
     * @param timestamp
     * @return
     */
    public static String getDateTime(long timestamp, SimpleDateFormat format)
    {
        // Not synchronized: the caller owns the formatter and must not share it across threads.
        return format.format(new Date(timestamp));
    }

    /**
     * 根据字符串时间格式获取时间戳
     *
     * @param dateStr
     * @return
     */
    public static synchronized long getUnixTime(String dateStr)
    {
        Date date = null;
        try
        {
            // A full date-time string parses on this first try. A date-only string fails here and
            // is retried with yyyy-MM-dd. A null dateStr fails at trim().
            date = dateTimeFormat.parse(dateStr.trim());
        } catch (ParseException ex)
        {
            try
            {
                date = dateFormat.parse(dateStr.trim());
            } catch (ParseException ignored)
            {
            }
        }
        // When both patterns fail the result is 0, the same value the epoch instant itself would
        // give.
        return date != null ? date.getTime() : 0;
    }

    /**
     * 返回当前时间戳
     *
     * @return
     */
    public static long getCurrentTime()
    {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间位秒
     *
     * @return
     */
    public static long getCurrentTimeSeconds()
    {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getCurrentDate()
    {
        return getDateTime(System.currentTimeMillis());
    }

    /**
     * 格式化秒位时分秒
     *
     * @param seconds
     * @return
     */
    public static String format(long seconds)
    {
        int h = (int) (seconds / 3600);
        // The cast applies before dividing by 60. For 3725 seconds, h = 1, m = 2 and s = 5, giving
        // "1:2:5". Hours are not wrapped, so 90000 gives "25:0:0".
        int m = (int) (seconds - h * 3600) / 60;
        int s = (int) (seconds - h * 3600 - m * 60);
        return String.format("%s:%s:%s", h, m, s);
    }

    /***
     * 不足两位补0
     * @param in
     * @return
     */
    private static String transferDouble(int in)
    {
        // Pads values from 0 to 9 with a leading zero, so 5 gives "05" and 12 gives "12".
        return in > 9 ? in + "" : "0" + in;
    }


    /**
     * 格式化秒为两位时分秒
     * @param seconds
     * @return
     */
    public static String doubleFormat(long seconds)
    {
        int h = (int) (seconds / 3600);
        int m = (int) (seconds - h * 3600) / 60;
        int s = (int) (seconds - h * 3600 - m * 60);
        // Same split as format, but each part is padded: 3725 seconds gives "01:02:05".
        return String.format("%s:%s:%s", transferDouble(h), transferDouble(m), transferDouble(s));
    }


    //获取本周开始时间
    public static long getWeekStartTime()
    {
        Calendar c = Calendar.getInstance();
        //获得当前日期是一个星期的第几天
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7; subtracting 1 gives Monday = 1, and
        // Sunday's 0 becomes 7 below.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
        {
            day_of_week = 7;
        }

        // On a Wednesday, day_of_week is 3, so the calendar moves back 2 days to Monday at 00:00.
        c.add(Calendar.DATE, -day_of_week + 1);
        return c.getTimeInMillis();
    }

    /**
     * 获取当天时间是一周中的第几天, [周日为第7天]
     */
    public static int getCurrentDayInWeek()
    {
        Calendar c = Calendar.getInstance();
        //获得当前日期是一个星期的第几天
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
        {
            day_of_week = 7;
        }
        return day_of_week;
    }

    //一天开始的时间
    public static long getCurrentDayFirstTime()
    {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    //一天结束的时间
    public static long getCurrentDayLastTime()
    {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + 1, 0, 0, 0);
        // The calendar is lenient: the day after the last of the month rolls into the next month,
        // and millisecond -1 steps back to 23:59:59.999 today.
        c.set(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }

    /**
     * 当前月的任意一天的开始时间
     *
     * @param anyDay 任意日期
     * @return
     */
    public static long getCurrentMonthAnyDayFirstTime(int anyDay)
    {
        if (anyDay < 1 || anyDay > 31)
            throw new RuntimeException("anyDay values [1~31] error anyDay value : " + anyDay);
        Calendar c = Calendar.getInstance();
        // The range check allows 31 in every month. Leniency turns day 31 of a 30-day month into
        // the 1st of the next month.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), anyDay, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 当前月的任意一天的结束时间
     *
     * @param anyDay 任意日期
     * @return
     */
    public static long getCurrentMonthAnyDayLastTime(int anyDay)
    {
        if (anyDay < 1 || anyDay > 31)
            throw new RuntimeException("anyDay values [1~31] error anyDay value : " + anyDay);
        Calendar c = Calendar.getInstance();
        // Midnight of day anyDay + 1, minus 1 ms, is the last millisecond of day anyDay.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), anyDay + 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }

    //获取当月第一天时间
    public static long getCurrentMonthFirstTime()
    {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    //获取当月最后一天结束时间
    public static long getCurrentMonthLastTime()
    {
        Calendar c = Calendar.getInstance();
        // Month + 1 on day 1, minus 1 ms, is the end of the current month; in December the month
        // rolls into January of the next year.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }


    /***
     * 获取本周开始时间
     * @return
     */
    public static long getCurrentWeekStartTime()
    {
        return TimeTools.getCurrentWeekAnyDayStartTime(1);
    }


    /***
     * 获取当前星期几开始时间
     * @param anyDay 周几
     * @return
     */
    public static long getCurrentWeekAnyDayStartTime(int anyDay)
    {
        if (anyDay < 1 || anyDay > 7)
            throw new RuntimeException("anyDay values [1~7] error anyDay value : " + anyDay);
        Calendar c = Calendar.getInstance();
        //获得当前日期是一个星期的第几天
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
        {
            day_of_week = 7;
        }
        // The shift is measured from today's Monday-based position. If today is Sunday (7) and
        // anyDay is 1, the date moves back 6 days to the Monday of the week ending today.
        c.add(Calendar.DATE, -day_of_week + anyDay);
        return c.getTimeInMillis();
    }

    /***
     * 获取本周结束时间
     * @return
     */
    public static long getCurrentWeekLastTime()
    {
        return TimeTools.getCurrentWeekAnyDayLastTime(7);
    }

    /***
     * 获取当前星期几结束时间
     * @param anyDay 周几
     * @return
     */
    public static long getCurrentWeekAnyDayLastTime(int anyDay)
    {
        if (anyDay < 1 || anyDay > 7)
            throw new RuntimeException("anyDay values [1~7] error anyDay value : " + anyDay);
        Calendar c = Calendar.getInstance();
        // Tomorrow's midnight minus 1 ms is still today, so the DAY_OF_WEEK read below is today's.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, -1);

        //获得当前日期是一个星期的第几天
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
        {
            day_of_week = 7;
        }

        c.add(Calendar.DATE, -day_of_week + anyDay);
        return c.getTimeInMillis();
    }


    /***
     * 当前是在本年中的第几周
     * @return
     */
    public static int getCurrentWeekOfYear()
    {
        return getCurrentWeekOfYear(null);
    }

    /***
     * 当前是在本年中的第几周
     * @param timeMillis
     * @return
     */
    public static int getCurrentWeekOfYear(Long timeMillis)
    {
        Calendar calendar = Calendar.getInstance();
        if (null != timeMillis)
            calendar.setTimeInMillis(timeMillis);
        // WEEK_OF_YEAR follows the default locale's first day of week. A Sunday is moved back one
        // week below so it belongs to the Monday-first week before it.
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        if (calendar.get(Calendar.DAY_OF_WEEK) - 1 == 0)
            week--;
        if (week == 0)
        {
            // A week of 0 means that Sunday falls in week 1, so the week is read from Saturday,
            // the day before. Saturday may lie in the prior year, and the year below then follows
            // the calendar.
            calendar.add(Calendar.DATE, -1);
            week = calendar.get(Calendar.WEEK_OF_YEAR);
        }
        // Week 1 read in December belongs to the next year. The result is the year's digits
        // followed by StringTools.twoDigits(week), parsed as an int.
        if (week == 1 && calendar.get(Calendar.MONTH) == 11)
            return Integer.parseInt((calendar.get(Calendar.YEAR) + 1) + StringTools.twoDigits(week));
        return Integer.parseInt(calendar.get(Calendar.YEAR) + StringTools.twoDigits(week));
    }


    /***
     * 当前是在本年中的上一周
     * @return
     */
    public static int getLastWeekOfYear()
    {
        Calendar calendar = Calendar.getInstance();
        // Steps back one week from now, then uses the same year-and-week encoding.
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        return getCurrentWeekOfYear(calendar.getTimeInMillis());
    }


    /***
     * 获取下周开始时间
     * @return
     */
    public static long getNextWeekStartTime()
    {
        return TimeTools.getNextWeekAnyDayStartTime(1);
    }

    /***
     * 获取下周几开始时间
     * @param anyDay 周几
     * @return
     */
    public static long getNextWeekAnyDayStartTime(int anyDay)
    {
        if (anyDay < 1 || anyDay > 7)
            throw new RuntimeException("anyDay values [1~7] error anyDay value : " + anyDay);
        Calendar c = Calendar.getInstance();
        //获得当前日期是一个星期的第几天
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Today's midnight is moved one week ahead, then shifted to the requested day with the
        // same Monday-based rule.
        c.add(Calendar.WEEK_OF_YEAR, 1);
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
        {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + anyDay);
        return c.getTimeInMillis();
    }


    /***
     * 获取下周结束时间
     * @return
     */
    public static long getNextWeekLastTime()
    {
        return TimeTools.getNextWeekAnyDayLastTime(7);
    }

    /***
     * 获取下周几结束时间
     * @param anyDay 周几
     * @return
     */
    public static long getNextWeekAnyDayLastTime(int anyDay)
    {
        if (anyDay < 1 || anyDay > 7)
            throw new RuntimeException("anyDay values [1~7] error anyDay value : " + anyDay);
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, -1);
        // Today's last millisecond is moved one week ahead, so the shifted result is the end of
        // the requested day next week.
        c.add(Calendar.WEEK_OF_YEAR, 1);
        // 获得当前日期是一个星期的第几天
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
        {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + anyDay);
        return c.getTimeInMillis();
    }

}
