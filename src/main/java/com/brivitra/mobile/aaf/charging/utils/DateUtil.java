/*
 * Compares two dates by calendar day and formats the current time with a fixed time zone.
 */
package com.brivitra.mobile.aaf.charging.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期工具类
 *
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {

    /**
     * Shared by getNowTime so formatted times do not follow the device zone; differentDays still
     * uses the device default zone.
     */
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+8");

    /**
     * 判断date2是date1的几天后
     *
     * @param date1 日期1
     * @param date2 日期2
     * @return 差异天数
     */
    public static int differentDays(Date date1, Date date2) {
        // Calendar.getInstance uses the default zone, so the day of year and year come from local
        // time and the time of day is ignored.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            // Adds each whole year from year1 up to year2 minus one, then the day-of-year gap;
            // from the last day of a non-leap year to the first of the next this gives 365 + (1 -
            // 365) = 1.
            return timeDistance + (day2 - day1);
        } else {
            return day2 - day1;
        }
    }

    /**
     * 获取当前时间
     */
    public static String getNowTime(String pattern) {
        Date dateNow = new Date();
        // A new formatter is built per call from the caller's pattern, so no formatter state is
        // shared between calls.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TIME_ZONE);
        return format.format(dateNow);
    }

}
