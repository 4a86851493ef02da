/*
 * Lets a two-column options picker choose a daily start and end time as hour and minute, plus a
 * set of weekdays, and turns them into one range string per selected weekday. The hour and minute
 * label lists feed the picker. onStartOptionSelected and onEndOptionSelected parse the chosen
 * labels into Calendars and replace selectedRange through DateModel copies. applyBookTime rebuilds
 * the range and the weekday marks from existing range strings. getBookTimes needs both times and
 * weekSchedule to be set, and it places the stored times on each marked weekday.
 */
package app.schedule;

import com.brivitra.mobile.aaf.charging.dialog.WeeklyScheduleDialog;
import com.brivitra.mobile.aaf.charging.model.CurrentPickData;
import com.brivitra.mobile.aaf.charging.utils.TimeUtilsKt;
import com.bigkoo.pickerview.view.OptionsPickerView;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class DailyTimePicker implements TimePicker {
    public DateModel selectedRange = new DateModel(null, null);
    /**
     * Parses the picker's hour:minute labels in parseTime and formats stored times for
     * getDisplayText.
     */
    public final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    /**
     * Read only when writing debug log lines in getBookTimes.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    public final List<CurrentPickData> hourOptions = new ArrayList();
    public final List<CurrentPickData> minuteOptions = new ArrayList();
    /**
     * Null until applyBookTime gets a non-empty list or setWeekSchedule is called, and
     * getBookTimes returns null while it stays null.
     */
    public List<WeekModel> weekSchedule;

    public DailyTimePicker() {
        // Labels are zero-padded to two digits, so index n holds the label for value n (index 7
        // holds "07"). setInitialSelection relies on this when it uses hour and minute as wheel
        // indices.
        int hour=0;
        while(hour < 24){
            String item = (hour < 10) ? "0" + hour : String.valueOf(hour);
            hourOptions.add(new CurrentPickData(item,null,2,null)) ;
            hour++;
        }
        int minute = 0;
        while(minute < 60){
            String item = minute < 10 ? "0" + minute : String.valueOf(minute);
            minuteOptions.add(new CurrentPickData(item,null,2,null)) ;
            minute++;
        }
    }

    @Override
    public DateModel getSelectedRange() {
        return this.selectedRange;
    }

    public void applyBookTime(List<String> bookTime) {
        Intrinsics.checkNotNullParameter(bookTime, "bookTime");
        if (!bookTime.isEmpty()) {
            // Only the first entry sets the start and end times. If that entry has no '-',
            // parts.get(1) throws IndexOutOfBoundsException.
            List parts = StringsKt.split(bookTime.get(0), new String[]{"-"}, false, 0);
            this.selectedRange = new DateModel(TimeUtilsKt.getCalendarTimeInSend((String) parts.get(0)), TimeUtilsKt.getCalendarTimeInSend((String) parts.get(1)));
            List<WeekModel> weekModels = WeeklyScheduleDialog.Companion.defaultWeeks();
            for (String entry : bookTime) {
                // Each entry contributes only the weekday of its start part; its times are not
                // used.
                Calendar calendarTimeInSend = TimeUtilsKt.getCalendarTimeInSend((String) StringsKt.split(entry, new String[]{"-"}, false, 0).get(0));
                Timber.Forest logger = Timber.Forest;
                // The message is built only when at least one Timber tree is planted.
                if (logger.treeCount() > 0) {
                    logger.d((Throwable) null, calendarTimeInSend.getTimeInMillis() + "==" + calendarTimeInSend.get(Calendar.DAY_OF_WEEK));
                }
                for (WeekModel weekModel : weekModels) {
                    // Every model with that day of the week is marked, and models already marked
                    // stay marked.
                    if (calendarTimeInSend.get(Calendar.DAY_OF_WEEK) == weekModel.getDayOfWeek()) {
                        weekModel.setSelected(true);
                    }
                }
                // The list is non-empty on this path, so the loop runs at least once and
                // weekSchedule is always assigned here.
                this.weekSchedule = weekModels;
            }
            return;
        }
        // Empty input clears both times but leaves weekSchedule as it was.
        this.selectedRange = new DateModel(null, null);
    }

    @Override
    public boolean hasInvalidRange() {
        // Always false: a daily end earlier than the start is handled in getBookTimes, which moves
        // the end to the next day.
        return false;
    }

    @Override
    public String getDisplayText(boolean isStart) {
        Calendar calendar = isStart ? this.selectedRange.getStartTime() : this.selectedRange.getEndTime();
        if (calendar == null) {
            // An unset time shows as "00:00 ", with a trailing space.
            return "00:00 ";
        }
        String format = this.hourMinuteFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "commonCircleResultSdf.format(date.time)");
        return format;
    }

    @Override
    public String onEndOptionSelected(int option1, int option2, int option3, int option4) {
        // Column one is the hour and column two the minute; option3 and option4 are ignored. For
        // example, (8, 30) yields " 08:30 ".
        String text = " " + hourOptions.get(option1).getText() + ":" + minuteOptions.get(option2).getText() + " ";
        Date picked = parseTime(text);
        if (picked != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(picked);
            // Mask 1 keeps the existing start and replaces only the end.
            this.selectedRange = DateModel.copy$default(this.selectedRange, null, calendar, 1, null);
        }
        return text;
    }

    @Override
    public String onStartOptionSelected(int option1, int option2, int option3, int option4) {
        String text = " " + hourOptions.get(option1).getText() + ":" + minuteOptions.get(option2).getText() + " ";
        Date picked = parseTime(text);
        if (picked != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(picked);
            // Mask 2 keeps the existing end and replaces only the start.
            this.selectedRange = DateModel.copy$default(this.selectedRange, calendar, null, 2, null);
        }
        return text;
    }

    @Override
    public void resetPickerItems(OptionsPickerView<CurrentPickData> optionsPickerView) {
        Intrinsics.checkNotNullParameter(optionsPickerView, "pvOptions");
        // Installs the same two unlinked columns as setPickerItems, with no third or fourth
        // column.
        optionsPickerView.setNPicker(this.hourOptions, this.minuteOptions, null, null);
    }

    @Override
    public void setInitialSelection(OptionsPickerView<CurrentPickData> optionsPickerView, boolean isStart) {
        Intrinsics.checkNotNullParameter(optionsPickerView, "pvOptions");
        Calendar calendar = Calendar.getInstance();
        if (!isStart) {
            // The hour is read after this add, so the default wraps past midnight: at 21:40 the
            // end wheels open on 02:40. A stored time overrides this default.
            calendar.add(Calendar.HOUR_OF_DAY, 5);
        }
        Calendar selected;
        if (isStart) {
            selected = this.selectedRange.getStartTime();
        } else {
            selected = this.selectedRange.getEndTime();
        }
        if (selected != null) {
            calendar = selected;
        }
        // Hour of day and minute serve directly as indices because both label lists start at zero.
        optionsPickerView.setSelectOptions(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0, 0);
    }

    @Override
    public void setPickerItems(OptionsPickerView<CurrentPickData> optionsPickerView) {
        Intrinsics.checkNotNullParameter(optionsPickerView, "pvOptions");
        optionsPickerView.setNPicker(this.hourOptions, this.minuteOptions, null, null);
    }

    public final SimpleDateFormat getDateTimeFormat() {
        return this.dateTimeFormat;
    }

    @Override
    public List<String> getBookTimes() {
        // Returns null unless both times and the weekday list are present.
        if (this.selectedRange.getEndTime() == null || this.selectedRange.getStartTime() == null || this.weekSchedule == null) {
            return null;
        }
        List<String> bookTimes = new ArrayList<>();
        List<WeekModel> list = this.weekSchedule;
        Intrinsics.checkNotNull(list);
        for (WeekModel weekModel : list) {
            if (weekModel.isSelected()) {
                Calendar startCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(startCalendar, "getInstance()");
                Calendar startTime = this.selectedRange.getStartTime();
                Intrinsics.checkNotNull(startTime);
                // TimeUtilsKt.getWeekOfDay receives a fresh current Calendar, the stored time and
                // the weekday number, and its result is used as that weekday's start.
                Calendar startOnDay = TimeUtilsKt.getWeekOfDay(startCalendar, startTime, weekModel.getDayOfWeek());
                Calendar endCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(endCalendar, "getInstance()");
                Calendar endTime = this.selectedRange.getEndTime();
                Intrinsics.checkNotNull(endTime);
                Calendar endOnDay = TimeUtilsKt.getWeekOfDay(endCalendar, endTime, weekModel.getDayOfWeek());
                // An end before the start belongs to the following day.
                if (startOnDay.getTimeInMillis() > endOnDay.getTimeInMillis()) {
                    // For example, 22:00 to 06:00, if both land on the same day, moves the end to
                    // 06:00 the following day, so the range covers eight hours.
                    endOnDay.add(Calendar.DATE, 1);
                }
                StringBuilder rangeBuilder = new StringBuilder();
                // Each range is the two TimeUtilsKt.timeInSecond values joined by '-', the same
                // shape applyBookTime splits.
                rangeBuilder.append(TimeUtilsKt.timeInSecond(startOnDay));
                rangeBuilder.append('-');
                rangeBuilder.append(TimeUtilsKt.timeInSecond(endOnDay));
                String range = rangeBuilder.toString();
                Timber.Forest logger = Timber.Forest;
                if (logger.treeCount() > 0) {
                    StringBuilder message = new StringBuilder();
                    message.append(getDateTimeFormat().format(startOnDay.getTime()));
                    message.append(" ");
                    message.append(startOnDay.get(Calendar.DAY_OF_WEEK));
                    message.append(" -");
                    message.append(getDateTimeFormat().format(endOnDay.getTime()));
                    message.append("  ");
                    message.append(endOnDay.get(Calendar.DAY_OF_WEEK));
                    message.append(" ");
                    logger.d((Throwable) null, message.toString());
                }
                bookTimes.add(range);
            }
        }
        // Empty, not null, when weekSchedule exists but no weekday is selected.
        return bookTimes;
    }

    /**
     * Parses an "HH:mm" label, then passes a current Calendar and the parsed one to
     * TimeUtilsKt.copyHour, and returns the Date of the Calendar it gives back.
     */
    public final Date parseTime(String timeString) {
        try {
            Date date;
            Intrinsics.checkNotNullParameter(timeString, "timeString");
            Date parsed = this.hourMinuteFormat.parse(timeString);
            if (parsed != null) {
                Calendar picked = Calendar.getInstance();
                picked.setTimeInMillis(parsed.getTime());
                Calendar today = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(today, "getInstance()");
                Intrinsics.checkNotNullExpressionValue(picked, "pikCalendar");
                date = TimeUtilsKt.copyHour(today, picked).getTime();
            } else {
                date = null;
            }
            return date;
        } catch (Throwable throwable) {
            // A ParseException from SimpleDateFormat.parse reaches the caller unchanged, even
            // though this method declares no checked exception.
            throw sneakyThrow(throwable);
        }
    }

    public List<WeekModel> getWeekSchedule() {
        return this.weekSchedule;
    }

    public void setWeekSchedule(List<WeekModel> list) {
        // A null list is rejected here with an exception rather than stored.
        Intrinsics.checkNotNullParameter(list, "list");
        this.weekSchedule = list;
    }

    // Rethrows a checked parse failure without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) throwable;
    }
}
