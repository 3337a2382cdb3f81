/*
 * Two static helpers over TimeUtils: one turns a Date into text with a pattern, the other measures
 * the span between two time strings.
 */
package util;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public class DateTimeUtil {

    /**
     * For example, pattern "yyyy-MM-dd" yields the date in the form MonthBean cells use.
     */
    public static String formatDate(Date date, String pattern) {
        return TimeUtils.date2String(date, pattern);
    }

    /**
     * (time1 - time2) / unit, both times in "yyyy-MM-dd HH:mm:ss".
     */
    public static long getTimeDiff(String time1, String time2, int unit) {
        return TimeUtils.getTimeSpan(time1, time2, unit);
    }
}
