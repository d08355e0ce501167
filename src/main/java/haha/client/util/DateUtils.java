/*
 * Formats and compares times with SimpleDateFormat in the device's default time zone. The
 * Long-second helpers multiply by 1000 before formatting, getWeekOfDate also takes seconds as
 * text, and Feture and FetureDate share next() to list consecutive days from today in two
 * patterns.
 */
package haha.client.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Date formatting; bean timestamps are unix seconds, getdataYR/getdataNYR take milliseconds. */
public class DateUtils {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(String pattern, long millis) {
        // A new formatter per call, since SimpleDateFormat keeps mutable state and must not be
        // shared across threads.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String getYearDate(Long seconds) {
        return format("yyyy-MM-dd", seconds * 1000L);
    }

    public static String getDate(Long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    public static String getTime(Long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    public static String getTime() {
        return format(TIME, System.currentTimeMillis());
    }

    /** Days from old to now, both in the form of getTime(). */
    public static double getDistanceDays(String now, String old) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME);
        // The millisecond difference is divided by one day's milliseconds, so times 36 hours apart
        // give 1.5, and an old value later than now gives a negative result.
        return (sdf.parse(now).getTime() - sdf.parse(old).getTime()) / (24 * 60 * 60 * 1000.0);
    }

    public static String getWeekOfDate(String seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(seconds) * 1000L);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // Sunday-first WEEKS array.
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getdataYR(String millis) {
        return format("MM月dd日", Long.parseLong(millis));
    }

    public static String getdataNYR(String millis) {
        return format("yyyy-MM-dd", Long.parseLong(millis));
    }

    /** The next days dates from today, as yyyy-MM-dd request values. */
    public static List<String> Feture(int days) {
        return next(days, "yyyy-MM-dd");
    }

    /** The next days dates from today, as tab labels. */
    public static List<String> FetureDate(int days) {
        return next(days, "MM月dd日");
    }

    private static List<String> next(int days, String pattern) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar c = Calendar.getInstance();
        // The first entry is today; days of zero or less gives an empty list, and Calendar carries
        // over month and year ends.
        for (int i = 0; i < days; i++) {
            list.add(sdf.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
