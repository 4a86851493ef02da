/*
 * Immutable pair of optional start and end Calendars that the pickers use as their selected range;
 * either side is null while unset. The fields are final, so pickers replace the whole model
 * through copy$default. Equality and hashing compare both Calendars and treat nulls as values.
 */
package app.schedule;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateModel {
    public final Calendar endTime;
    public final Calendar startTime;

    public DateModel(Calendar startTime, Calendar endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    // Fields whose bit is set in the mask keep this model's value.
    public static DateModel copy$default(DateModel dateModel, Calendar startTime, Calendar endTime, int mask, Object obj) {
        // For example, mask 1 with a new end keeps the old start, and mask 3 would keep both of
        // the old values.
        if ((mask & 1) != 0) {
            startTime = dateModel.startTime;
        }
        if ((mask & 2) != 0) {
            endTime = dateModel.endTime;
        }
        return dateModel.copy(startTime, endTime);
    }

    public final DateModel copy(Calendar startTime, Calendar endTime) {
        return new DateModel(startTime, endTime);
    }

    public final Calendar getEndTime() {
        return this.endTime;
    }

    public final Calendar getStartTime() {
        return this.startTime;
    }

    @Override
    public String toString() {
        return "DateModel(startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }

    @Override
    public int hashCode() {
        Calendar startTime = this.startTime;
        int endHash = 0;
        // A null side hashes as 0, so the result is 31 × start hash + end hash.
        int hashCode = (startTime == null ? 0 : startTime.hashCode()) * 31;
        Calendar endTime = this.endTime;
        if (endTime != null) {
            endHash = endTime.hashCode();
        }
        return hashCode + endHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateModel)) {
            return false;
        }
        DateModel dateModel = (DateModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two unset models compare equal.
        if (!Intrinsics.areEqual(this.startTime, dateModel.startTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.endTime, dateModel.endTime);
    }
}
