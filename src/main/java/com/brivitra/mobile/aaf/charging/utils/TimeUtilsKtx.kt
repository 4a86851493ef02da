/*
 * Top-level functions and extensions that each pass their arguments straight to the TimeUtilsKt
 * method of the same name and add no logic of their own, so results, nulls and exceptions are
 * whatever TimeUtilsKt gives.
 */
package com.brivitra.mobile.aaf.charging.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// Kotlin forms of the statics in TimeUtilsKt.java.

fun clearHourMinSe(millis: Long): Long = TimeUtilsKt.clearHourMinSe(millis)

fun clearHourMinSe(calendar: Calendar): Calendar = TimeUtilsKt.clearHourMinSe(calendar)

/**
 * The receiver string becomes the first argument of TimeUtilsKt.compare and textString the second.
 */
fun String.compare(textString: String, format: SimpleDateFormat): Boolean = TimeUtilsKt.compare(this, textString, format)

fun copyAfterHourFormat(text: String, hour: Int, format: SimpleDateFormat): String =
    TimeUtilsKt.copyAfterHourFormat(text, hour, format)

fun copyDay(calendar: Calendar, other: Calendar): Calendar = TimeUtilsKt.copyDay(calendar, other)

fun copyHour(calendar: Calendar, other: Calendar): Calendar = TimeUtilsKt.copyHour(calendar, other)

fun getCalendar(text: String, format: SimpleDateFormat): Calendar = TimeUtilsKt.getCalendar(text, format)

fun getCalendarTimeInSend(text: String): Calendar = TimeUtilsKt.getCalendarTimeInSend(text)

fun isSameDay(calendar: Calendar, other: Calendar): Boolean = TimeUtilsKt.isSameDay(calendar, other)

fun withTime(calendar: Calendar, date: Date): Calendar = TimeUtilsKt.withTime(calendar, date)

fun simpleFormat(calendar: Calendar, format: SimpleDateFormat): String = TimeUtilsKt.simpleFormat(calendar, format)

fun simpleFormat(text: String, format: SimpleDateFormat): Date? = TimeUtilsKt.simpleFormat(text, format)

/**
 * Kotlin picks among the three simpleFormat forms by argument types: a Calendar with a
 * SimpleDateFormat, a String with a SimpleDateFormat, or a Calendar receiver with a pattern
 * String.
 */
fun Calendar.simpleFormat(format: String): String = TimeUtilsKt.simpleFormat(this, format)

fun timeInSecond(calendar: Calendar): Long = TimeUtilsKt.timeInSecond(calendar)

/**
 * The Long receiver is passed as the only argument.
 */
fun Long.toMMYYYYYWithLang(): String = TimeUtilsKt.toMMYYYYYWithLang(this)
