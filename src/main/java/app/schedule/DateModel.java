package app.schedule;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start and end of a picked range. Either may be null until chosen, and equals and hashCode accept
 * nulls.
 */
public final class DateModel {
    public final Calendar endTime;
    public final Calendar startTime;

    public DateModel(Calendar calendar, Calendar calendar2) {
        this.startTime = calendar;
        this.endTime = calendar2;
    }

    // Fields whose bit is set in the mask keep this model's value.
    public static DateModel copy$default(DateModel dateModel, Calendar calendar, Calendar calendar2, int mask, Object obj) {
        if ((mask & 1) != 0) {
            calendar = dateModel.startTime;
        }
        if ((mask & 2) != 0) {
            calendar2 = dateModel.endTime;
        }
        return dateModel.copy(calendar, calendar2);
    }

    /**
     * The new model holds the same Calendar references, so mutating one afterwards affects both
     * models.
     */
    public final DateModel copy(Calendar calendar, Calendar calendar2) {
        return new DateModel(calendar, calendar2);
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
        Calendar calendar = this.startTime;
        int endHash = 0;
        // A null start contributes 0, so a model with both ends null hashes to 0.
        int hashCode = (calendar == null ? 0 : calendar.hashCode()) * 31;
        Calendar calendar2 = this.endTime;
        if (calendar2 != null) {
            endHash = calendar2.hashCode();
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
        if (!Intrinsics.areEqual(this.startTime, dateModel.startTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.endTime, dateModel.endTime);
    }
}
