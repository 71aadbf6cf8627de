/*
 * Formats and compares timestamps with SimpleDateFormat. Timestamp strings of 10 digits are
 * treated as seconds and widened to milliseconds before formatting. An empty zone name falls back
 * to the device default zone, and same-day checks compare calendar fields in the default zone.
 */
package com.jalvabex.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static final String dd = "dd";
    public static final String HH_mm = "HH:mm";

    public static String convertTimestampToYMD(Date timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(timestamp);
    }

    public static TimeZone getTimeZone(String timeZone) {
        TimeZone timeZoneObject;
        if (TextUtils.isEmpty(timeZone)) {
            timeZoneObject = TimeZone.getDefault();
        } else {
            timeZoneObject = TimeZone.getTimeZone(timeZone);
        }
        return timeZoneObject;
    }

    public static boolean isSameDay(Long timestamp1, Long timestamp2) {
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            // Formatting and reparsing drops the milliseconds but keeps the day in the default
            // time zone, so the comparison is by local calendar day; a parse failure returns
            // false.
            String time1 = simpleDateFormat1.format(timestamp1);
            String time2 = simpleDateFormat2.format(timestamp2);

            Date parse1 = simpleDateFormat1.parse(time1);
            Date parse2 = simpleDateFormat2.parse(time2);

            calendar1.setTime(parse1);
            calendar2.setTime(parse2);

            return isSameDay(calendar1, calendar2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // Fields 0, 1 and 6 are Calendar.ERA, YEAR and DAY_OF_YEAR, so equal values mean the
            // same calendar date.
            return cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
        } else {
            return false;
        }
    }

    public static String convertTimeStampToPattern(String timestamp, String pattern) {
        String result = "";
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        // A 10-digit value is read as seconds: "1234567890" becomes "1234567890000" milliseconds.
        // Other lengths are used unchanged as milliseconds, and non-numeric text throws
        // NumberFormatException.
        if (timestamp.length() == 10) {
            timestamp += "000";
        }

        long longStamp = Long.parseLong(timestamp);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        result = sdf.format(longStamp);
        return result;
    }

    public static String convertTimeStampToPattern(String timestamp, String pattern, String zoneInfo) {
        String result = "";
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        if (timestamp.length() == 10) {
            timestamp += "000";
        }

        long longStamp = Long.parseLong(timestamp);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // The zone decides which local time is printed; an empty zoneInfo uses the device default.
        sdf.setTimeZone(getTimeZone(zoneInfo));
        result = sdf.format(longStamp);
        return result;
    }

    public static long getThirteenTimeStamp(long timestamp) {
        //不超过10位的时间戳按秒处理，转为13位毫秒时间戳
        String temp = String.valueOf(timestamp);
        // Values of 10 digits or fewer are seconds: 1234567890 becomes 1234567890000. Values of 11
        // digits or more are already milliseconds, and a minus sign counts toward the length.
        if (temp.length() > 10) {
            return timestamp;
        } else {
            return timestamp * 1000L;
        }
    }
}
