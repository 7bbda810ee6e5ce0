/*
 * Splits text of the form "year-month-day hour:minute:second" into a TimeBean held in time, and
 * isInFuture() compares that moment with the device clock. parseTime must run first; until then
 * isInFuture() returns false.
 */
package app.floating;

import app.util.LogUtil;

import java.util.Calendar;

/**
 * 解析时间的工具类
 */

public class TimeParser {

    /**
     * Null until parseTime runs, and replaced with a new bean on each call.
     */
    public TimeBean time;

    /**
     * 解析时间，格式为 年-月-日 时:分:秒
     */
    public void parseTime(String text) {
        // The split point is two characters after the last dash, which assumes a two-digit day.
        // For "1-02-03 04:05:06", the last dash is at index 4, so leng is 7: the date part is
        // "1-02-03" and the rest is " 04:05:06".
        int leng = (text.lastIndexOf("-") + 3);
        String timeHalfFormat = text.substring(0, leng);
        String timeHalfTime = text.substring(leng, text.length());
        String[] y_m_d = timeHalfFormat.split("-");
        String[] h_m_s = timeHalfTime.split(":");
        time = new TimeBean();
        // Each part is trimmed, which removes the space before the hour. A missing part or a
        // non-numeric part throws, and time then keeps its new, partly filled bean.
        time.setYear(Integer.parseInt(y_m_d[0].trim()));
        time.setMonth(Integer.parseInt(y_m_d[1].trim()));
        time.setDate(Integer.parseInt(y_m_d[2].trim()));

        time.setHour(Integer.parseInt(h_m_s[0].trim()));
        time.setMinute(Integer.parseInt(h_m_s[1].trim()));
        time.setSecond(Integer.parseInt(h_m_s[2].trim()));
        LogUtil.logInfo(time.toString());
    }

    /**
     * 判断是否未来
     */
    public boolean isInFuture() {
        if (time != null) {
            // The calendar starts at the current moment in the default time zone. Fields not set
            // below, such as MILLISECOND, keep their current values.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, time.getYear());
            // Calendar months start at 0, so month 1 becomes 0.
            calendar.set(Calendar.MONTH, time.getMonth() - 1);
            calendar.set(Calendar.DATE, time.getDate());
            calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
            calendar.set(Calendar.MINUTE, time.getMinute());
            calendar.set(Calendar.SECOND, time.getSecond());
            long preTime = calendar.getTimeInMillis();
            long nowTime = System.currentTimeMillis();

            long subTime = nowTime - preTime;
            // A negative difference means the parsed moment is later than now; an equal moment
            // gives false.
            return subTime < 0;
        }
        return false;
    }


    /**
     * Non-static inner class, so a TimeParser instance must exist to create one, as parseTime
     * does.
     */
    public class TimeBean {
        public int year;
        public int month;
        public int date;
        public int hour;
        public int minute;
        public int second;

        public int getDate() {
            return date;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getMonth() {
            return month;
        }

        public int getSecond() {
            return second;
        }

        public int getYear() {
            return year;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setMinute(int min) {
            this.minute = min;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setYear(int year) {
            this.year = year;
        }


        @Override
        public String toString() {
            return "TimeBean{" +
                    "year=" + year +
                    ", month=" + month +
                    ", date=" + date +
                    ", hour=" + hour +
                    ", min=" + minute +
                    ", second=" + second +
                    '}';
        }
    }

}
