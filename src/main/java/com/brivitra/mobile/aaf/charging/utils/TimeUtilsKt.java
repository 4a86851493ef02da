/*
 * Static date and time helpers, written as extension-style functions whose receiver is the first
 * parameter, that build, shift, compare, parse and format java.util.Calendar and Date values.
 * Every Calendar they create comes from Calendar.getInstance, so results use the device's default
 * time zone and locale unless a passed-in formatter sets its own. Some helpers return a fresh
 * copy, while copyBeforeDay, copyDay, copyHour, withTime, timeInSend and getWeekOfDay change the
 * calendar they are given and return that same object, so chained calls accumulate. Parsing
 * helpers let ParseException escape unchecked through sneakyThrow.
 */
package com.brivitra.mobile.aaf.charging.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import logging.DebugLog;

import kotlin.jvm.internal.Intrinsics;

public final class TimeUtilsKt {
    /**
     * Sets hour, minute and second to zero for the instant as read in the default time zone, so
     * 14:30:15 becomes 00:00:00 of the same date.
     */
    public static final long clearHourMinSe(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Works on a new Calendar holding the same instant, so the argument is left unchanged; the new
     * calendar takes the default time zone, not the argument's.
     */
    public static final Calendar clearHourMinSe(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        return cal;
    }

    /**
     * Returns true only when text is strictly later than textString after both are parsed with the
     * same format; equal instants give false. Text the format cannot read makes parse throw
     * ParseException, which leaves unchecked through the catch below.
     */
    public static final boolean compare(String text, String textString, SimpleDateFormat format) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            Intrinsics.checkNotNullParameter(textString, "textString");
            Intrinsics.checkNotNullParameter(format, "format");
            Date date = format.parse(text);
            if (date == null) {
                return true;
            }
            Date otherDate = format.parse(textString);
            if (otherDate == null) {
                return true;
            }
            DebugLog.DebugLogCompanion debugLogCompanion = DebugLog.companion;
            // The message string is built only when at least one logger is registered, which skips
            // the concatenation otherwise.
            if (DebugLog.INSTANCE.loggerCount() > 0) {
                debugLogCompanion.log(null, "compare " + text + " > " + textString + ": " + (date.getTime() > otherDate.getTime()));
            }
            return date.getTime() > otherDate.getTime();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns an independent Calendar at the same instant, so later changes to either do not
     * affect the other; the result uses the default time zone.
     */
    public static final Calendar copy(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Calendar cal = Calendar.getInstance();
        cal.setTime(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        return cal;
    }

    /**
     * The result is shifted by hour hours, and negative values go back; add rolls over day, month
     * and year, so 23:00 plus 2 gives 01:00 the next day.
     */
    public static final Calendar copyAfterHour(Calendar calendar, int hour) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Calendar cal = Calendar.getInstance();
        cal.setTime(calendar.getTime());
        cal.add(Calendar.HOUR_OF_DAY, hour);
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        return cal;
    }

    /**
     * Parses text, adds hour hours and formats back with the same format, so the output keeps the
     * input's pattern: with pattern HH:mm, "23:30" and hour 1 give "00:30".
     */
    public static final String copyAfterHourFormat(String text, int hour, SimpleDateFormat format) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            Intrinsics.checkNotNullParameter(format, "format");
            Date date = format.parse(text);
            if (date == null) {
                return "";
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR_OF_DAY, hour);
            String formatted = format.format(cal.getTime());
            Intrinsics.checkNotNullExpressionValue(formatted, "format.format(cal.time)");
            return formatted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same shift as the String version, but starting from a Calendar; the argument itself is not
     * moved.
     */
    public static final String copyAfterHourFormat(Calendar calendar, int hour, SimpleDateFormat format) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(format, "format");
        Calendar cal = Calendar.getInstance();
        cal.setTime(calendar.getTime());
        cal.add(Calendar.HOUR_OF_DAY, hour);
        String formatted = format.format(cal.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(cal.time)");
        return formatted;
    }

    /**
     * Adds count days to the given calendar in place and returns that same object; a negative
     * count such as -1 moves it to the previous day, with month and year rollover handled by add.
     */
    public static final Calendar copyBeforeDay(Calendar calendar, int count) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        calendar.add(Calendar.DAY_OF_MONTH, count);
        return calendar;
    }

    /**
     * Overwrites year, month and day-of-month of calendar with those of other, in place, while
     * keeping calendar's time of day; each value is read from other in other's own time zone.
     */
    public static final Calendar copyDay(Calendar calendar, Calendar other) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(other, "calendar");
        calendar.set(Calendar.YEAR, other.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, other.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /**
     * Copies hour and minute from other into calendar in place and zeroes seconds, leaving
     * calendar's date part as it was.
     */
    public static final Calendar copyHour(Calendar calendar, Calendar other) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(other, "calendar");
        calendar.set(Calendar.HOUR_OF_DAY, other.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, other.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * text must be a decimal count of epoch milliseconds; Long.parseLong throws
     * NumberFormatException for anything else, including an empty string or a value with a decimal
     * point.
     */
    public static final Calendar getCalendar(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        long parseLong = Long.parseLong(text);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(parseLong);
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        return cal;
    }

    /**
     * Unreadable text throws ParseException, rethrown unchecked; checkNotNull turns a null parse
     * result into a NullPointerException, which the catch rethrows too.
     */
    public static final Calendar getCalendar(String text, SimpleDateFormat format) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            Intrinsics.checkNotNullParameter(format, "format");
            Date date = format.parse(text);
            Calendar cal = Calendar.getInstance();
            Intrinsics.checkNotNull(date);
            cal.setTime(date);
            Intrinsics.checkNotNullExpressionValue(cal, "cal");
            return cal;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Treats text as epoch seconds, unlike getCalendar, which takes milliseconds: "90" gives the
     * instant 90000 ms after the epoch.
     */
    public static final Calendar getCalendarTimeInSend(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        long parseLong = Long.parseLong(text);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(parseLong * 1000);
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        return cal;
    }

    /**
     * Moves calendar in place to the weekday week (a Calendar.DAY_OF_WEEK value, SUNDAY = 1 to
     * SATURDAY = 7) at other's hour and minute. When today's weekday number is already past week,
     * a week is added first, so a Friday (6) asked for Tuesday (3) goes forward rather than back;
     * an equal weekday stays on the same date even if that time has passed. The final set resolves
     * against the calendar's first day of week.
     */
    public static final Calendar getWeekOfDay(Calendar calendar, Calendar other, int week) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(other, "calendar");
        copyHour(calendar, other);
        if (calendar.get(Calendar.DAY_OF_WEEK) > week) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        }
        calendar.set(Calendar.DAY_OF_WEEK, week);
        return calendar;
    }

    /**
     * Same day means same YEAR and same DAY_OF_YEAR, each read in its own calendar's time zone;
     * checking the year first keeps the same day number in different years apart.
     */
    public static final boolean isSameDay(Calendar calendar, Calendar other) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(other, "calendar");
        if (calendar.get(Calendar.YEAR) != other.get(Calendar.YEAR)) {
            return false;
        }
        return calendar.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Both instants are read in the default time zone.
     */
    public static final boolean isSameDay(long millis, long otherMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(otherMillis);
        return isSameDay(cal, other);
    }

    /**
     * Calendar days from the first instant to the second (negative when the second is earlier).
     */
    public static final int daysBetween(long millis, long otherMillis) {
        return DateUtil.differentDays(new Date(millis), new Date(otherMillis));
    }

    /**
     * A null other gives false rather than an exception. Month and year are each read from a new
     * default-zone calendar and both must match, so March in two different years gives false.
     */
    public static final boolean isSameMonth(Date date, Date other) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        if (other == null) {
            return false;
        }
        int month = toCalendar(date).get(Calendar.MONTH);
        int otherMonth = toCalendar(other).get(Calendar.MONTH);
        int year = toCalendar(date).get(Calendar.YEAR);
        int otherYear = toCalendar(other).get(Calendar.YEAR);
        return month == otherMonth && year == otherYear;
    }

    /**
     * Replaces calendar's instant with date in place and returns the same object, keeping its time
     * zone.
     */
    public static final Calendar withTime(Calendar calendar, Date date) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(date, "date");
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Builds a new English-locale formatter from the pattern on each call, so month and day names
     * come out in English whatever the device language; an invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static final String simpleFormat(Calendar calendar, String format) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(format, "format");
        String formatted = new SimpleDateFormat(format, Locale.ENGLISH).format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(format,\u2026NGLISH).format(this.time)");
        return formatted;
    }

    /**
     * The caller's formatter decides time zone and locale; SimpleDateFormat is not thread-safe, so
     * one shared instance must not be used from several threads at once.
     */
    public static final String simpleFormat(Calendar calendar, SimpleDateFormat format) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(format, "format");
        String formatted = format.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(this.time)");
        return formatted;
    }

    /**
     * Parses text with format and returns the Date; unreadable text throws ParseException through
     * sneakyThrow.
     */
    public static final Date simpleFormat(String text, SimpleDateFormat format) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            Intrinsics.checkNotNullParameter(format, "format");
            return format.parse(text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Integer division truncates toward zero: 1999 ms gives 1 and -1500 ms gives -1.
     */
    public static final long timeInSecond(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Sets calendar in place to seconds after the epoch, the reverse of timeInSecond apart from
     * the dropped milliseconds.
     */
    public static final Calendar timeInSend(Calendar calendar, long seconds) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        calendar.setTimeInMillis(seconds * 1000);
        return calendar;
    }

    /**
     * Wraps the instant of date in a new default-zone Calendar; later changes to the Calendar do
     * not touch the Date.
     */
    public static final Calendar toCalendar(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        return cal;
    }

    /**
     * Gives the full English month name, a space and the four-digit year, read in the default time
     * zone.
     */
    public static final String toMMMMYYYY(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        String format = simpleDateFormat.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date(this))");
        return format;
    }

    /**
     * Only the Chinese branch uses the shorter MMM pattern with Locale.CHINESE; every other
     * language falls back to the English full-month form of toMMMMYYYY. The Boolean from
     * LanguageUtil.isChinese is null-checked before unboxing.
     */
    public static final String toMMYYYYYWithLang(long millis) {
        Boolean isChinese = LanguageUtil.isChinese();
        Intrinsics.checkNotNullExpressionValue(isChinese, "isChinese()");
        if (isChinese.booleanValue()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.CHINESE);
            String format = simpleDateFormat.format(new Date(millis));
            Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date(this))");
            return format;
        }
        return toMMMMYYYY(millis);
    }

    /**
     * Two-digit day, a dot, abbreviated English month, a comma and the year, with no space after
     * the comma.
     */
    public static final String toddMMMYYYY(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MMM,yyyy", Locale.ENGLISH);
        String format = simpleDateFormat.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date(this))");
        return format;
    }

    /**
     * Both branches use the same pattern; only the locale changes, which changes the month
     * abbreviation.
     */
    public static final String toddMMMYYYYWithLang(long millis) {
        Boolean isChinese = LanguageUtil.isChinese();
        Intrinsics.checkNotNullExpressionValue(isChinese, "isChinese()");
        if (isChinese.booleanValue()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MMM,yyyy", Locale.CHINESE);
            String format = simpleDateFormat.format(new Date(millis));
            Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date(this))");
            return format;
        }
        return toddMMMYYYY(millis);
    }

    /**
     * HH gives a 24-hour clock, and dashes separate day, month and year.
     */
    public static final String toddMMyyyyHHmm(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
        String format = simpleDateFormat.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date(this))");
        return format;
    }

    /**
     * Zero-padded year-month-day, read in the default time zone.
     */
    public static final String toyyyyMMdd(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String format = simpleDateFormat.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date(this))");
        return format;
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is;
        // callers infer T as RuntimeException, which lets the compiler accept the checked throw,
        // and the RuntimeException return type lets them write throw sneakyThrow(...) so the
        // branch is seen to end.
        throw (T) thrown;
    }
}
