/*
 * Weekday entry holding a display name, a weekday number, a short label and a selected flag.
 * DailyTimePicker.applyBookTime sets the flag, and getBookTimes emits one range for each entry
 * that has it set.
 */
package app.schedule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeekModel {
    public final String dayOfWeekName;
    /**
     * DailyTimePicker compares this with Calendar.DAY_OF_WEEK, so a match requires Calendar's
     * numbering, where SUNDAY is 1 and SATURDAY is 7.
     */
    public final int dayOfWeek;
    public final String shortName;
    /**
     * The only non-final field. Because equals and hashCode include it, toggling it changes both,
     * and a hash-based collection holding the entry will no longer find it.
     */
    public boolean selected;

    public WeekModel(String dayOfWeekName, int dayOfWeek, String shortName, boolean selected) {
        // Both text fields must be non-null; this is checked here before assignment.
        Intrinsics.checkNotNullParameter(dayOfWeekName, "dayOfWeekName");
        Intrinsics.checkNotNullParameter(shortName, "shortName");
        this.dayOfWeekName = dayOfWeekName;
        this.dayOfWeek = dayOfWeek;
        this.shortName = shortName;
        this.selected = selected;
    }

    public WeekModel(String dayOfWeekName, int dayOfWeek, String shortName) {
        this(dayOfWeekName, dayOfWeek, shortName, false);
    }

    // When bit value 8 of the mask (the fourth parameter) is set, selected falls back to false.
    public WeekModel(String dayOfWeekName, int dayOfWeek, String shortName, boolean selected, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 with selected true still builds an unselected entry, while a mask
        // without bit 8 keeps the value as passed.
        this(dayOfWeekName, dayOfWeek, shortName, (mask & 8) != 0 ? false : selected);
    }

    public final String getDayOfWeekName() {
        return this.dayOfWeekName;
    }

    public final int getDayOfWeek() {
        return this.dayOfWeek;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "WeekModel(dayOfWeekName=" + this.dayOfWeekName + ", dayOfWeek=" + this.dayOfWeek + ", shortName=" + this.shortName + ", selected=" + this.selected + ")";
    }

    @Override
    public int hashCode() {
        // Combines all four fields with the multiplier 31, and selected contributes 1 or 0.
        int hashCode = ((((this.dayOfWeekName.hashCode() * 31) + Integer.hashCode(this.dayOfWeek)) * 31) + this.shortName.hashCode()) * 31;
        boolean selected = this.selected;
        int selectedHash = selected ? 1 : 0;
        if (selectedHash != 0) {
            selectedHash = 1;
        }
        return hashCode + selectedHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeekModel)) {
            return false;
        }
        WeekModel weekModel = (WeekModel) obj;
        if (!Intrinsics.areEqual(this.dayOfWeekName, weekModel.dayOfWeekName)) {
            return false;
        }
        if (this.dayOfWeek != weekModel.dayOfWeek) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortName, weekModel.shortName)) {
            return false;
        }
        // All four fields must match, so the same weekday differing only in selection is not
        // equal.
        return this.selected == weekModel.selected;
    }
}
