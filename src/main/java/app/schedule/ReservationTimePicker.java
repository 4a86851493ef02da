/*
 * Lets a three-column options picker choose a start date and time within the next seven days, and
 * an end on the start's date or the day after. Both are stored in selectedRange. Choosing a start,
 * or restoring one through applyBookTime, rebuilds followUpDayOptions, which resetPickerItems then
 * installs for the end wheels, so a start must exist before an end is chosen. The end handler
 * rejects ranges over 24 hours with a toast. hasInvalidRange flags an end before the start, and
 * getBookTimes exports the range as a single string.
 */
package app.schedule;

import android.text.TextUtils;
import android.widget.Toast;

import app.res2.StringIds;
import context.AppContextHolder;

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

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class ReservationTimePicker implements TimePicker {
    public DateModel selectedRange = new DateModel(null, null);
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Today and the six following days as "dd.MM.yyyy" labels, filled once by the constructor.
     */
    public final List<CurrentPickData> dayOptions = new ArrayList();
    public final List<CurrentPickData> hourOptions = new ArrayList();
    public final List<CurrentPickData> minuteOptions = new ArrayList();
    /**
     * Empty until fillFollowUpDays runs; after that it holds the start's date and the next date.
     */
    public final List<CurrentPickData> followUpDayOptions = new ArrayList();
    /**
     * Shown for an unset time, and returned instead of the picked text when an end is rejected.
     */
    public final String emptyText = "00.00.0000 00:00 ";

    public ReservationTimePicker() {
        // Calendar.add rolls over month and year ends, so the seven labels are consecutive days.
        for (int i=0; i < 7; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, i);
            String format = this.dateFormat.format(day.getTime());
            Intrinsics.checkNotNullExpressionValue(format, "commonPickSdf.format(calendar.time)");
            this.dayOptions.add(new CurrentPickData(format, null, 2, null));
        }
        // Zero-padded labels, so wheel index n is hour n (and minute n below), as
        // setInitialSelection assumes.
        for (int i=0; i < 24; i++) {
            String hourText = String.valueOf(i);
            if (i < 10) {
                StringBuilder builder = new StringBuilder();
                builder.append('0');
                builder.append(i);
                hourText = builder.toString();
            }
            this.hourOptions.add(new CurrentPickData(hourText, null, 2, null));
        }
        for (int i=0; i < 60; i++) {
            String minuteText = String.valueOf(i);
            if (i < 10) {
                StringBuilder builder = new StringBuilder();
                builder.append('0');
                builder.append(i);
                minuteText = builder.toString();
            }
            this.minuteOptions.add(new CurrentPickData(minuteText, null, 2, null));
        }
    }

    @Override
    public DateModel getSelectedRange() {
        return this.selectedRange;
    }

    public final Date parseDateTime(String text) {
        try {
            // The text must match "dd.MM.yyyy HH:mm". A ParseException is rethrown unchanged
            // without being declared.
            return dateTimeFormat.parse(text);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void applyBookTime(List<String> bookTime) {
        Intrinsics.checkNotNullParameter(bookTime, "bookTime");
        if (!bookTime.isEmpty()) {
            // Only the first entry is used, and a first entry without '-' makes parts.get(1)
            // throw.
            List parts = StringsKt.split(bookTime.get(0), new String[]{"-"}, false, 0);
            this.selectedRange = new DateModel(TimeUtilsKt.getCalendarTimeInSend((String) parts.get(0)), TimeUtilsKt.getCalendarTimeInSend((String) parts.get(1)));
            Calendar calendar = this.selectedRange.getStartTime();
            Intrinsics.checkNotNull(calendar);
            // The follow-up days are rebuilt from the restored start, so the end wheels can show
            // the end's date.
            fillFollowUpDays(calendar);
            return;
        }
        this.selectedRange = new DateModel(null, null);
    }

    @Override
    public boolean hasInvalidRange() {
        Calendar calendar = this.selectedRange.getStartTime();
        // The check runs only when both times are set; otherwise the method returns false.
        if (!(calendar == null || this.selectedRange.getEndTime() == null)) {
            Calendar startCalendar = this.selectedRange.getStartTime();
            Date startDate = startCalendar == null ? null : startCalendar.getTime();
            Intrinsics.checkNotNull(startDate);
            Calendar endCalendar = this.selectedRange.getEndTime();
            Date endDate = endCalendar == null ? null : endCalendar.getTime();
            Intrinsics.checkNotNull(endDate);
            // Equal start and end times are not reported as invalid.
            if (startDate.compareTo(endDate) > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDisplayText(boolean isStart) {
        Calendar calendar = isStart ? this.selectedRange.getStartTime() : this.selectedRange.getEndTime();
        if (calendar == null) {
            return this.emptyText;
        }
        String format = this.dateTimeFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "commonResultSdf.format(date.time)");
        return format;
    }

    @Override
    public String onEndOptionSelected(int option1, int option2, int option3, int option4) {
        // option1 indexes followUpDayOptions, not dayOptions, so a start must have filled them
        // first. For example, (1, 6, 5) gives the day after the start at "06:05".
        String text = this.followUpDayOptions.get(option1).getText() + " " + this.hourOptions.get(option2).getText() + ":" + this.minuteOptions.get(option3).getText();
        Date picked = parseDateTime(text);
        if (picked != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(picked);
            long timeInMillis = calendar.getTimeInMillis();
            Calendar startTime = this.selectedRange.getStartTime();
            // A missing start makes this check throw, so the start must be chosen before the end.
            Intrinsics.checkNotNull(startTime);
            // A reservation may last at most one day.
            if (timeInMillis - startTime.getTimeInMillis() > 86400000) {
                // For example, 20:00 to 21:00 the next day is 25 hours and is rejected, while
                // 20:00 to 20:00 the next day is exactly 86,400,000 ms and is accepted.
                Toast.makeText(AppContextHolder.getContext(), StringIds.reservation_single_tip, Toast.LENGTH_SHORT).show();
                // selectedRange stays unchanged on this path.
                return this.emptyText;
            }
            this.selectedRange = DateModel.copy$default(this.selectedRange, null, calendar, 1, null);
            logSelectedRange();
        }
        return text;
    }

    @Override
    public String onStartOptionSelected(int option1, int option2, int option3, int option4) {
        String text = this.dayOptions.get(option1).getText() + " " + this.hourOptions.get(option2).getText() + ":" + this.minuteOptions.get(option3).getText();
        Date picked = parseDateTime(text);
        if (picked != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(picked);
            // Mask 2 keeps the old end. The end is not checked against the new start here;
            // hasInvalidRange reports an end that is now earlier.
            this.selectedRange = DateModel.copy$default(this.selectedRange, calendar, null, 2, null);
            logSelectedRange();
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            // Rebuilds the end's two day labels around the new start.
            fillFollowUpDays(calendar);
        }
        return text;
    }

    @Override
    public void setPickerItems(OptionsPickerView<CurrentPickData> optionsPickerView) {
        Intrinsics.checkNotNullParameter(optionsPickerView, "pvOptions");
        // The start wheels use the seven dayOptions.
        optionsPickerView.setNPicker(this.dayOptions, this.hourOptions, this.minuteOptions, null);
    }

    @Override
    public void resetPickerItems(OptionsPickerView<CurrentPickData> optionsPickerView) {
        Intrinsics.checkNotNullParameter(optionsPickerView, "pvOptions");
        // The end wheels swap the first column for the two follow-up days and keep the same hour
        // and minute columns.
        optionsPickerView.setNPicker(this.followUpDayOptions, this.hourOptions, this.minuteOptions, null);
    }

    @Override
    public void setInitialSelection(OptionsPickerView<CurrentPickData> optionsPickerView, boolean isStart) {
        Intrinsics.checkNotNullParameter(optionsPickerView, "pvOptions");
        Calendar defaultTime = Calendar.getInstance();
        if (!isStart) {
            // Same default as the daily picker: now for the start, five hours ahead for the end,
            // unless a time is already stored.
            defaultTime.add(Calendar.HOUR_OF_DAY, 5);
        }
        DateModel dateModel = this.selectedRange;
        int index = 0;
        Calendar selected = isStart ? dateModel.getStartTime() : dateModel.getEndTime();
        Calendar shown = defaultTime;
        if (selected != null) {
            shown = selected;
        }
        int hour = shown.get(Calendar.HOUR_OF_DAY);
        int minute = shown.get(Calendar.MINUTE);
        String format = getDateFormat().format(shown.getTime());
        // The day column is found by matching the formatted date label. If nothing matches (for
        // example, an end default that falls on a day not in the list, or an empty follow-up
        // list), index stays 0.
        List<CurrentPickData> options = isStart ? getDayOptions() : getFollowUpDayOptions();
        for (CurrentPickData data : options) {
            Timber.Forest logger = Timber.Forest;
            if (logger.treeCount() > 0) {
                logger.d((Throwable) null, format + ":" + data.getText());
            }
            if (TextUtils.equals(format, data.getText())) {
                index = options.indexOf(data);
            }
        }
        // Hour and minute map straight to wheel indices because both label lists start at zero.
        optionsPickerView.setSelectOptions(index, hour, minute, 0);
    }

    @Override
    public List<String> getBookTimes() {
        Calendar calendar = this.selectedRange.getEndTime();
        // Returns null unless both times are set; the order of start and end is not checked here.
        if (calendar != null && this.selectedRange.getStartTime() != null) {
            Calendar startTime = this.selectedRange.getStartTime();
            Intrinsics.checkNotNull(startTime);
            long startSeconds = TimeUtilsKt.timeInSecond(startTime);
            Calendar endTime = this.selectedRange.getEndTime();
            Intrinsics.checkNotNull(endTime);
            long endSeconds = TimeUtilsKt.timeInSecond(endTime);
            // Always a one-element list: the two TimeUtilsKt.timeInSecond values joined by '-',
            // the shape applyBookTime splits.
            return CollectionsKt.listOf(startSeconds + "-" + endSeconds);
        }
        return null;
    }

    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    public final SimpleDateFormat getDateTimeFormat() {
        return this.dateTimeFormat;
    }

    public final List<CurrentPickData> getDayOptions() {
        return this.dayOptions;
    }

    public final List<CurrentPickData> getFollowUpDayOptions() {
        return this.followUpDayOptions;
    }

    public final DateModel getCurrentRange() {
        return this.selectedRange;
    }

    /**
     * Rebuilds exactly two labels: the given date, then the next date. The loop body runs once as
     * i goes from 1 to 2.
     */
    public final void fillFollowUpDays(Calendar calendar) {
        this.followUpDayOptions.clear();
        Calendar instance = Calendar.getInstance();
        // Advancing a separate copy keeps the caller's Calendar, which may be the stored start,
        // from moving forward by a day.
        instance.setTime(calendar.getTime());
        List<CurrentPickData> list = this.followUpDayOptions;
        String format = this.dateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "commonPickSdf.format(calendar.time)");
        list.add(new CurrentPickData(format, null, 2, null));
        int i = 1;
        while (i < 2) {
            i++;
            instance.add(Calendar.DATE, 1);
            List<CurrentPickData> list2 = this.followUpDayOptions;
            String format2 = this.dateFormat.format(instance.getTime());
            Intrinsics.checkNotNullExpressionValue(format2, "commonPickSdf.format(cal.time)");
            list2.add(new CurrentPickData(format2, null, 2, null));
        }
    }

    /**
     * Logs the current range only when a Timber tree is planted; an unset side prints as an empty
     * string.
     */
    public final void logSelectedRange() {
        Timber.Forest logger = Timber.Forest;
        if (logger.treeCount() > 0) {
            Calendar startTime = getCurrentRange().getStartTime();
            Date start = startTime == null ? null : startTime.getTime();
            Calendar endTime = getCurrentRange().getEndTime();
            Date end = endTime != null ? endTime.getTime() : null;
            StringBuilder builder = new StringBuilder();
            builder.append((start != null ? getDateTimeFormat().format(start) : ""));
            builder.append(" -");
            builder.append((end != null ? getDateTimeFormat().format(end) : ""));
            logger.d((Throwable) null, builder.toString());
        }
    }

    // Rethrows a checked parse failure without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
