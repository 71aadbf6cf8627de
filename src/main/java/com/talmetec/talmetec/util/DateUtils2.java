package com.talmetec.talmetec.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the API writes them (ISO 8601 with an offset, e.g. "2024-05-01T18:30:00-0500", with or
 * without milliseconds) and the clock-time checks of the menus.
 */
public class DateUtils2 {
    private static final String[] API_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd"
    };
    private static final String CLOCK_FORMAT = "hh:mma";

    /**
     * The date of an API string, or null when it is empty or in none of the API's forms.
     */
    public static Date parseDate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        for (String pattern : API_FORMATS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(value);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    public static Date parse(String value) {
        return parseDate(value);
    }

    public static Date parseApiDate(String value) {
        return parseDate(value);
    }

    public static Date getDateFromString(String value) {
        return parseDate(value);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * Whether the clock now is at or past the given time of day ("hh:mma", e.g. "09:00PM").
     */
    public static boolean isLateNight(String time) {
        return isTimePassed(time);
    }

    /**
     * Whether the clock now is at or past the given time of day ("hh:mma"); false when the time
     * does not parse.
     */
    public static boolean isTimePassed(String time) {
        try {
            Date clock = new SimpleDateFormat(CLOCK_FORMAT, Locale.US).parse(time);
            Calendar at = Calendar.getInstance();
            at.setTime(clock);
            Calendar now = Calendar.getInstance();
            int minutesNow = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            int minutesAt = at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE);
            return minutesNow >= minutesAt;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    public static boolean isInPast(Date date) {
        return date != null && date.before(new Date());
    }

    public static boolean isBeforeOrEqual(Date date, Date other) {
        return !date.after(other);
    }

    public static boolean isTomorrow(Date date) {
        return date != null && DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS);
    }

    /**
     * The name of a Calendar.DAY_OF_WEEK in the app's language.
     */
    public static String getDayOfWeekName(Context context, int dayOfWeek) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return new DateFormatSymbols(locale).getWeekdays()[dayOfWeek];
    }

    /**
     * A delivery day (the API's "2024-05-01") as the date picker shows it, e.g. "Wed, May 1"; a day in no API form
     * is shown as it is.
     */
    public static String getFormatSelectDay(String day) {
        Date date = parseDate(day);
        return date == null ? day : new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(date);
    }
}
