/*
 * Date and duration helpers. A lazily created shared instance provides week counting and weekday
 * labels in the device time zone. Static methods format second counts as clock strings or Chinese
 * unit strings, and format the current or a given instant in the Asia/Shanghai zone. Each call
 * builds its own SimpleDateFormat, so no formatter is shared between calls.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
    public static TimeUtil instance;

    /**
     * The instance is created on the first call while holding the class lock; later calls return
     * the same object.
     */
    public static TimeUtil getInstance(){
        if(instance==null){
            synchronized (TimeUtil.class){
                if(instance==null)
                    instance=new TimeUtil();
            }
        }
        return instance;
    }

    /**
     * 从给定日期(yyyy-MM-dd)起算的第几周，从1开始
     */
    public int weekNumber(String time){
        if(!TextUtils.isEmpty(time)){
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            try {
                // If parsing fails, the calendar keeps the current time, so the result is week 1.
                cal.setTime(ft.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Whole elapsed days are divided by 7 and 1 is added, e.g. 13 days after the date
            // gives 13 / 7 + 1 = 2. Day 0 through day 6 all count as week 1.
            return (int) (((System.currentTimeMillis()-cal.getTimeInMillis())/(1000*60*60*24))/7)+1;
        }
        return 1;
    }

    /**
     * Expects yyyy.MM.dd. Input that cannot be parsed falls back to the current time and therefore
     * reads "今日".
     */
    public String weekdayLabel(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        String label = "周";
        // The same year and day of year means today. Any other date gets its weekday character
        // appended to "周".
        boolean isToday = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        if (isToday) {
            label = "今日";
        } else {
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    label += "日";
                    break;
                case Calendar.MONDAY:
                    label += "一";
                    break;
                case Calendar.TUESDAY:
                    label += "二";
                    break;
                case Calendar.WEDNESDAY:
                    label += "三";
                    break;
                case Calendar.THURSDAY:
                    label += "四";
                    break;
                case Calendar.FRIDAY:
                    label += "五";
                    break;
                case Calendar.SATURDAY:
                    label += "六";
                    break;
                default:
                    break;
            }
        }
        return label;
    }

    // --- 时间格式化 ---

    public static String formatHms(int totalSeconds) {
        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, formatted as
        // "01:02:05". Hours are not capped, so 100 hours gives "100:00:00".
        int totalMinutes = totalSeconds / 60;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        int secs = totalSeconds % 60;
        String hourStr = (hours >= 10) ? String.valueOf(hours) : ("0" + hours);
        String minStr = (String.valueOf(minutes).length() < 2) ? ("0" + minutes) : String.valueOf(minutes);
        String secStr = (String.valueOf(secs).length() < 2) ? ("0" + secs) : String.valueOf(secs);
        // For non-negative input secStr is already two characters, so substring(0, 2) keeps all of
        // it.
        return hourStr + ":" + minStr + ":" + secStr.trim().substring(0, 2);
    }

    public String formatMinSecZh(int totalSeconds) {
        // More than an hour returns "超时". Exactly 3600 still formats as 60分0秒.
        if (totalSeconds > 3600) {
            return "超时";
        }
        return (totalSeconds / 60) + "分" + (totalSeconds % 60) + "秒";
    }

    /**
     * Parses in the device time zone. On a parse failure the fallback new Date() is used, so the
     * current time in millis is returned.
     */
    public static long parseDateMillis(String dateStr, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date temp = new Date();
        try {
            temp = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp.getTime();
    }

    /**
     * Parts that are zero are omitted, e.g. 3605 gives 1时5秒. An input of 0 gives 0分.
     */
    public static String formatDurationZh(int secs) {
        int hours = secs / 3600;
        int mins = (secs / 60) % 60;
        int remainder = secs % 60;
        String result = "";
        if (hours != 0) {
            result += hours + "时";
        }
        if (mins != 0) {
            result += mins + "分";
        }
        if (remainder != 0) {
            result += remainder + "秒";
        }
        if (result.equals("")) {
            result = "0分";
        }
        return result;
    }

    /**
     * Each field is padded to at least two digits, e.g. 59 gives 00:00:59 and 3661 gives 01:01:01.
     */
    public static String formatClock(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int mins = (totalSeconds / 60) % 60;
        int secs = totalSeconds % 60;
        String result = "";
        if (hours < 10) {
            result += "0" + hours + ":";
        } else {
            result += hours + ":";
        }
        if (mins < 10) {
            result += "0" + mins + ":";
        } else {
            result += mins + ":";
        }
        if (secs < 10) {
            result += "0" + secs;
        } else {
            result += secs;
        }
        return result;
    }

    /**
     * Takes Unix seconds, not milliseconds. The multiplication by 1000 is done in long arithmetic,
     * so large values do not overflow an int.
     */
    public static String formatTimestamp(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(new Date(seconds * 1000));
    }

    public static String nowDateTimeDash() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String nowDateTimeDot() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * The offset is in milliseconds and can be negative, e.g. -86400000 gives yesterday's Shanghai
     * date.
     */
    public static String formatDateOffset(long offsetMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    /**
     * Minutes are not wrapped into hours, e.g. 3725 gives 62:05.
     */
    public static String formatMinSec(int totalSeconds) {
        int mins = totalSeconds / 60;
        int secs = totalSeconds % 60;
        return padTwo(mins) + ":" + padTwo(secs);
    }

    /**
     * Concatenates today's Shanghai date in two orders into one 16-digit key: yyyyMMdd followed by
     * MMddyyyy.
     */
    public static String dateKey() {
        SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd");
        ymd.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat mdy = new SimpleDateFormat("MMddyyyy");
        mdy.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date now = new Date(System.currentTimeMillis());
        return ymd.format(now) + mdy.format(now);
    }

    /**
     * Values from 0 to 9 gain a leading zero; 10 and above are returned unchanged.
     */
    public static String padTwo(int num) {
        return (num < 10) ? ("0" + num) : String.valueOf(num);
    }
}
