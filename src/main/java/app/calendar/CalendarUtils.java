/*
 * Static date helpers for a calendar: the current weekday name, day, year and month from the
 * device clock; parsing of a date-time string into year, month and day; and formatting of a
 * timestamp. buildMonthGrid builds a 6×7 month grid whose leading and trailing cells hold days of
 * the adjacent months, using getDaysInMonth, getDaysInPreviousMonth and isLeapYear for the month
 * lengths.
 */
package app.calendar;

import android.text.TextUtils;

import app.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日历工具类
 */
public class CalendarUtils {

    /**
     * 获取今日星期几
     */
    public static String getTodayWeekday() {
        // Reads the device's default time zone; DAY_OF_WEEK is 1 to 7, so every value has its own
        // case and the default branch does not run.
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "星期日";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                return "星期一";
        }
    }

    /**
     * 获取今天是几号
     */
    public static int getTodayDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    /**
     * 解析日期字符串获取对应的年月日
     */
    public static int[] parseDate(String time) {
        // The result is {year, month 1–12, day}; empty input, or text that fails to parse, leaves
        // it as {0, 0, 0}, so callers should treat zeros as "no date".
        int[] date = new int[3];

        if (TextUtils.isEmpty(time)) {
            return date;
        }

        // The text must begin with the full date and time in this pattern; a date-only string
        // throws ParseException and the zeros are returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {
            Date da = format.parse(time);

            GregorianCalendar ca = new GregorianCalendar();
            ca.setTime(da);

            date[0] = ca.get(GregorianCalendar.YEAR);
            // Calendar months are 0-based, hence the +1.
            date[1] = ca.get(GregorianCalendar.MONTH) + 1;
            date[2] = ca.get(GregorianCalendar.DAY_OF_MONTH);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 填充日期数组用于绘制日期
     */
    public static int[][] buildMonthGrid(int year, int month) {
        // Only year, month and day 1 are set, so the DAY_OF_WEEK read below is that of the first
        // of the month; month must be 1–12 here, given the -1 above.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);

        int[][] days = new int[6][7];
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = getDaysInMonth(year, month);
        int daysInPreviousMonth = getDaysInPreviousMonth(year, month);

        int nextMonthDay = 1;
        for (int index = 0; index < days.length; index++) {
            for (int x = 0; x < days[index].length; x++) {
                // Leading cells before the first weekday take the previous month's last days, with
                // Sunday in column 0; e.g. a month starting on Wednesday (DAY_OF_WEEK 4) after a
                // 30-day month gives columns 0–2 the values 30-2+0=28, 29 and 30, and column 3
                // gets 1.
                if (index == 0 && x < dayOfWeek - 1) {
                    days[index][x] = daysInPreviousMonth - (dayOfWeek - 2) + x;
                } else {
                    if (nextMonthDay <= daysInMonth) {
                        days[index][x] = nextMonthDay++;
                    } else {
                        // Past the last day the counter keeps rising, so subtracting daysInMonth
                        // restarts at 1: with 30 days, counter 31 becomes 1 and 32 becomes 2,
                        // filling all 42 cells.
                        days[index][x] = nextMonthDay++ - daysInMonth;
                    }
                }
            }
        }
        return days;
    }

    /**
     * 获取指定月份的天数
     */
    public static int getDaysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (isLeapYear(year)) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                // -1 signals a month outside 1–12.
                return -1;
        }
    }

    /**
     * 获取上一个月份的天数
     */
    public static int getDaysInPreviousMonth(int year, int month) {
        if (month == 1) {
            return getDaysInMonth(year - 1, 12);
        } else {
            return getDaysInMonth(year, month - 1);
        }
    }

    /**
     * 判断是否为闰年
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 and not by 100, or divisible by 400; e.g. 1900 is not a
        // leap year, 2000 is.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 当前年
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(
                Calendar.YEAR);
    }

    /**
     * 获取月度,取值范围：1-12
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(
                Calendar.MONTH) + 1;
    }

    public static String getTodayDate() {
        // Goes through formatDate's fixed Asia/Shanghai zone, whereas getTodayDay uses the device
        // zone, so near midnight the two can name different days.
        return formatDate(System.currentTimeMillis());
    }

    /**
     * 格式化日期显示
     */
    public static String formatDate(long date) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads; the output is four-digit year, two-digit month and two-digit day joined by
        // dots, and every result is also logged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String format = simpleDateFormat.format(new Date(date));
        LogUtil.logInfo("今天" + format);
        return format;
    }

}
