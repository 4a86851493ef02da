package model;

import java.util.Date;

/**
 * One cell of CalendarList's month grid: a day with its label and selection state, or a
 * placeholder (no date, no label) that pads the first and last week.
 */
public final class CalendarDay {
    public static final int STATE_NONE = 0;
    public static final int STATE_START = 1;
    public static final int STATE_END = 2;
    public static final int STATE_IN_RANGE = 3;
    public static final int STATE_DISABLED = 4;

    public Date date;
    public String label;
    /**
     * The state's name, kept for the log.
     */
    public String tag = "none";
    private int state = STATE_NONE;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        String[] names = {"none", "start", "end", "inRange", "disabled"};
        this.tag = names[state];
    }
}
