/*
 * A month-grid date picker that lets the user choose one day or a range of up to seven days, and
 * reports completed ranges through OnDateSelectedListener. setTime fills the adapter's shared list
 * with one CalendarDay per date, padded with dateless placeholders so the month fills whole
 * Sunday-to-Saturday rows of the seven-column grid. Taps travel from the adapter's click listener
 * to onClick, which moves startDate and endDate. setState then walks the list and marks each day
 * as start, end, in range, plain or disabled before the adapter redraws. setState, getStartTime
 * and onClick read startDate, so setSelect has to run before setTime or any of those.
 */
package com.brivitra.mobile.aaf.charging.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorRes;
import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.StringIds;
import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.utils.DateUtil;
import com.brivitra.mobile.aaf.charging.utils.TimeUtilsKt;
import com.brivitra.mobile.aaf.domain.charge.databinding.ItemCalendarLayoutBinding;
import com.brivitra.mobile.aaf.utils.ui.ViewUtils;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import model.CalendarDay;

public final class CalendarList extends FrameLayout {

    /**
     * 選択可能な最大日数
     */
    private final int maxDay = 7;
    /**
     * Holds the month being displayed, replaced on every setTime. setState compares it with
     * endDate to tell whether a range that began in an earlier month runs into this one.
     */
    private Calendar curCalendar = Calendar.getInstance();
    private static final String TAG = CalendarList.class.getSimpleName() + "_LOG";
    public static final Companion Companion = new Companion();

    private OnDateSelectedListener onDateSelected;
    /**
     * Holds the first chosen day. setState swaps it for the matching CalendarDay in the adapter
     * list so that onClick's identity check against a tapped item works.
     */
    private CalendarDay startDate;

    /**
     * Holds the last chosen day, or null while only one day is chosen. A null end also turns on
     * the selectable window in setState.
     */
    private CalendarDay endDate;

    /**
     * This view fills and edits the adapter's data list directly, and each change must be followed
     * by notifyDataSetChanged.
     */
    public CalendarAdapter adapter;

    public ItemCalendarLayoutBinding binding;

    public final ItemCalendarLayoutBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ItemCalendarLayoutBinding binding) {
        this.binding = binding;
    }

    public final CalendarAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    public final OnDateSelectedListener getOnDateSelected() {
        return this.onDateSelected;
    }

    /**
     * Precondition: startDate must already be set by setSelect.
     */
    public final long getStartTime() {
        Date date = this.startDate.date;
        return date == null ? 0L : date.getTime();
    }

    /**
     * For a single-day selection the end equals the start, so callers always get a pair.
     */
    public final long getEndTime() {
        CalendarDay end = this.endDate;
        if (end == null) {
            // 如果endDate为空，则返回startTime
            return this.getStartTime();
        }
        // 如果endDate不为空，则返回endDate的时间
        Date endDate = end.date;
        return endDate == null ? 0L : endDate.getTime();
    }

    public final void setOnDateSelected(OnDateSelectedListener onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Builds fresh CalendarDay objects from the millisecond values. When both values fall on the
     * same day endDate stays null, so setSelect(t, t) selects one day and opens the window of days
     * after it. setState then matches these dates against the grid, if one is loaded.
     */
    public final void setSelect(long start, long end) {
        this.startDate = new CalendarDay();
        this.startDate.date = new Date(start);
        if (!TimeUtilsKt.isSameDay(start, end)) {
            this.endDate = new CalendarDay();
            this.endDate.date = new Date(end);
        } else {
            this.endDate = null;
        }
        this.setState();
    }

    /**
     * The binding root is inflated without attaching and then added, so it is added exactly once.
     */
    private void init(Context context) {
        ItemCalendarLayoutBinding inflated = ItemCalendarLayoutBinding.inflate(LayoutInflater.from(context), this, false);
        this.setBinding(inflated);
        this.addView(this.getBinding().getRoot());
        this.setAdapter(new CalendarAdapter(context));
        // Seven columns make each row one week, and days() pads the list to match.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        ItemCalendarLayoutBinding binding = this.getBinding();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration((int) ViewUtils.dpToPx(12)));
        binding.recyclerView.setAdapter(this.getAdapter());
        // Positions map one to one onto adapter data, placeholders included, and onClick ignores
        // the dateless ones.
        this.getAdapter().setItemClickListener(new CalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CalendarList list = CalendarList.this;
                CalendarDay day = list.getAdapter().data.get(position);
                list.onClick(day);
            }
        });
        // Headers start on Sunday to agree with the placeholder count in days(), and they use the
        // device locale's short names.
        binding.tvWeek1.setText(DayOfWeek.SUNDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        binding.tvWeek2.setText(DayOfWeek.MONDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        binding.tvWeek3.setText(DayOfWeek.TUESDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        binding.tvWeek4.setText(DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        binding.tvWeek5.setText(DayOfWeek.THURSDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        binding.tvWeek6.setText(DayOfWeek.FRIDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        binding.tvWeek7.setText(DayOfWeek.SATURDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
    }

    /**
     * Resets every cell, placeholders too, so the next setState starts from plain states.
     */
    private void clearState() {
        Iterator<CalendarDay> iterator = this.getAdapter().data.iterator();

        while(iterator.hasNext()) {
            CalendarDay cal = iterator.next();
            cal.setState(CalendarDay.STATE_NONE);
        }

        this.getAdapter().setHasEndDate(this.endDate != null);
    }

    /**
     * Works as a small state machine. With no end yet, a later or equal day becomes the end and an
     * earlier day replaces the start. A tap while a range exists starts a new selection at that
     * day.
     */
    private void onClick(CalendarDay dateBean) {
        if (dateBean.date == null) {
            return;
        }
        if (this.endDate == null) {
            // Tapping the current start again changes nothing, but the grid still redraws below.
            if (this.startDate != dateBean) {
                if (dateBean.getDate().getTime() >= this.startDate.getDate().getTime()) {
                    // The span counts both ends, so it may hold at most maxDay days. A tap that
                    // would exceed this shows a toast, leaves the selection unchanged and skips
                    // the redraw.
                    if (DateUtil.differentDays(this.startDate.date, dateBean.date) + 1 > this.maxDay) {
                        Toast.makeText(this.getContext(), StringIds.message_error_max_day_tip, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    this.endDate = dateBean;
                    this.endDate.setState(CalendarDay.STATE_END);
                    this.setState();
                    // The listener hears only about ranges completed by a tap, not about setSelect
                    // calls or start changes.
                    if (this.onDateSelected != null) {
                        this.onDateSelected.onDateRangeSelected(this.startDate.getDate().getTime(), this.endDate.getDate().getTime());
                    }
                } else {
                    // The old start is cleared before the swap so that two cells never show as
                    // start.
                    this.startDate.setState(CalendarDay.STATE_NONE);
                    this.startDate = dateBean;
                    dateBean.setState(CalendarDay.STATE_START);
                }
            }
        } else {
            // endDate is nulled before clearState so the adapter's hasEndDate flag becomes false.
            this.endDate = null;
            this.clearState();
            this.startDate = dateBean;
            this.startDate.setState(CalendarDay.STATE_START);
        }

        // Reapplies states to the whole grid, which also recomputes the disabled days around a new
        // start.
        this.setState();
        this.getAdapter().notifyDataSetChanged();
    }

    /**
     * Placeholders carry no date, so setState skips them and onClick ignores them.
     */
    private void addDatePlaceholder(List<CalendarDay> dates, int count) {
        int index = 0;

        for(; index < count; ++index) {
            CalendarDay placeholder = new CalendarDay();
            dates.add(placeholder);
        }

    }

    /**
     * Walks the grid once in date order, using isRange as a flag that turns on at the start day
     * and off at the end day. Its first value covers a range begun in an earlier month. With start
     * 30 January and end 2 February, showing February gives true, so 1 February is marked in range
     * until the end day clears the flag. Showing January gives false until 30 January sets it.
     */
    private void setState() {
        boolean isRange = this.startDate.date != null && TimeUtilsKt.isSameMonth(this.startDate.date, this.endDate == null ? null : this.endDate.date) ? false : this.endDate != null && TimeUtilsKt.isSameMonth(this.curCalendar.getTime(), this.endDate.date);
        // This list is empty once an end exists, and in that case no day is disabled.
        List<Date> selectable = this.selectableEndDays();
        // An empty grid, as when setSelect runs before any setTime, leaves states and the
        // hasEndDate flag untouched.
        if (this.getAdapter().data.isEmpty()) {
        } else {

            for(CalendarDay cal : this.getAdapter().data) {
                if (cal.date == null) continue;
                // Days are compared by calendar day rather than by millisecond, because grid dates
                // carry the time of day of the Calendar given to setTime.
                if (TimeUtilsKt.isSameDay(this.startDate.date.getTime(), cal.date.getTime())) {
                    // Rebinding to the grid's own object keeps onClick's startDate != dateBean
                    // check meaningful. isRange turns on only when an end exists.
                    this.startDate = cal;
                    cal.setState(CalendarDay.STATE_START);
                    isRange = this.endDate != null;
                }else if (this.endDate != null && TimeUtilsKt.isSameDay(this.endDate.date.getTime(), cal.date.getTime())) {
                    // The end is rebound the same way, and after it no further day is in range.
                    this.endDate = cal;
                    cal.setState(CalendarDay.STATE_END);
                    isRange = false;
                } else if (isRange) {
                    cal.setState(CalendarDay.STATE_IN_RANGE);
                } else {
                    // While only a start is picked, every other day is disabled except the six
                    // days following it, listed by selectableEndDays; once an end is set the list
                    // is empty and days outside the range are plain.
                    cal.setState(selectable.isEmpty() ? CalendarDay.STATE_NONE : CalendarDay.STATE_DISABLED);

                    Iterator<Date> iterator = selectable.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Date it = iterator.next();
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        if (TimeUtilsKt.isSameDay(it.getTime(), cal.date.getTime())) {
                            cal.setState(CalendarDay.STATE_NONE);
                        }

                        index = next;
                    }
                }

                Log.d(TAG, "setState: " + cal.label + " ----------- " + cal.tag);
            }

            // The adapter uses this flag to show the start check mark only for a full range.
            this.getAdapter().setHasEndDate(this.endDate != null);
        }
    }

    /**
     * Must run after setSelect because setState reads startDate. The whole list is rebuilt, so
     * states from the previously shown month are discarded and recomputed.
     */
    public final void setTime(Calendar cal) {
        Calendar calendar = TimeUtilsKt.copy(cal);
        curCalendar = TimeUtilsKt.copy(cal);
        this.getAdapter().data.clear();
        this.getAdapter().data.addAll(days(calendar));
        this.setState();
        this.getAdapter().notifyDataSetChanged();
    }

    // Days from the day after the start date that may still be chosen as the end date
    private List<Date> selectableEndDays() {
        List<Date> list = new ArrayList<>();
        // The six days after the start, plus the start itself, equal maxDay; for example, a start
        // of 10 March gives 11 to 16 March. No days are listed once an end is chosen.
        if (this.endDate == null) {
            Date time = this.startDate.date;
            Calendar calendar = TimeUtilsKt.toCalendar(time);
            int i = 0;
            while (i < 6) {
                i++;
                // Adding to the calendar rolls over month and year ends, so a start of 28 February
                // still yields early-March dates.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                list.add(TimeUtilsKt.copy(calendar).getTime());
            }
        }
        return list;
    }

    /**
     * Produces whole weeks: dateless placeholders before day 1 and after the last day pad the list
     * to a multiple of seven. For example, a 31-day month starting on Wednesday gets 3 leading
     * cells, and its last day is a Friday, which adds 1 trailing cell, for 35 cells in all.
     */
    private List<CalendarDay> days(Calendar cal) {
        List<CalendarDay> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(cal.getTime());
        // Day 1, plus one month, minus one day gives the last day of the month, e.g. March 1 →
        // April 1 → March 31. The time of day from cal is kept throughout.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        // The loop runs while the cursor is at or before this instant. Both keep the same time of
        // day, so the last day matches it exactly, and the trailing-padding check relies on that.
        Date maxTime = c.getTime();
        c.set(Calendar.DAY_OF_MONTH, 1);
        while(c.getTimeInMillis() <= maxTime.getTime()) {
            if (c.get(Calendar.DAY_OF_MONTH) == 1) {
                // DAY_OF_WEEK runs 1 = Sunday … 7 = Saturday. One placeholder goes in per weekday
                // before day 1, e.g. a month starting on Wednesday (4) gets 3.
                switch (c.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                    default:
                        break;
                    case 2:
                        this.addDatePlaceholder(list, 1);
                        break;
                    case 3:
                        this.addDatePlaceholder(list, 2);
                        break;
                    case 4:
                        this.addDatePlaceholder(list, 3);
                        break;
                    case 5:
                        this.addDatePlaceholder(list, 4);
                        break;
                    case 6:
                        this.addDatePlaceholder(list, 5);
                        break;
                    case 7:
                        this.addDatePlaceholder(list, 6);
                }
            }

            // Each real day gets its date and its day-of-month number as its label, such as "7".
            CalendarDay day = new CalendarDay();
            day.setDate(c.getTime());
            day.setLabel(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            list.add(day);
            // Trailing placeholders fill the last row up to Saturday, 7 minus DAY_OF_WEEK of them.
            // A month ending on Monday (2) gets 5, and one ending on Saturday gets none.
            if (c.getTimeInMillis() == maxTime.getTime()) {
                switch (c.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                        this.addDatePlaceholder(list, 6);
                        break;
                    case 2:
                        this.addDatePlaceholder(list, 5);
                        break;
                    case 3:
                        this.addDatePlaceholder(list, 4);
                        break;
                    case 4:
                        this.addDatePlaceholder(list, 3);
                        break;
                    case 5:
                        this.addDatePlaceholder(list, 2);
                        break;
                    case 6:
                        this.addDatePlaceholder(list, 1);
                        break;
                    default:
                        break;
                }
            }

            c.add(Calendar.DAY_OF_MONTH, 1);
        }

        return list;
    }

    /**
     * Every constructor runs init, so the binding and adapter exist before any other call.
     */
    public CalendarList(Context context) {
        super(context);
        this.init(context);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    /**
     * Holds the grid's CalendarDay list, which the owning view edits in place, and draws each cell
     * from its state.
     */
    public static final class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public OnItemClickListener itemClickListener;
        /**
         * Set by the owning view, this flag controls whether the start cell shows its check mark.
         */
        public boolean hasEndDate;
        public final Context context;
        public ArrayList<CalendarDay> data;

        public final void setHasEndDate(boolean hasEndDate) {
            this.hasEndDate = hasEndDate;
        }

        public final void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return this.data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // The cell is inflated without attaching because RecyclerView adds it itself.
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_calendar_day_layout, viewGroup, false);
            return new DayViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final DayViewHolder vh = (DayViewHolder) viewHolder;
            vh.getDayText().setText(this.data.get(i).getLabel());
            final CalendarDay dateBean = this.data.get(i);
            // Holders are recycled, so the marks and the text background are reset before the
            // current state is applied.
            ViewUtils.hide(vh.getStartCheckView());
            ViewUtils.hide(vh.getEndCheckView());
            vh.getDayText().setBackgroundColor(Color.WHITE);
            View startCheckView;
            // Start and end cells share one background drawable, and the start mark shows only
            // when the range has an end.
            if (dateBean.getState() == CalendarDay.STATE_START) {
                vh.getDayText().setBackgroundResource(DrawableRes.shape_time_select_left);
                startCheckView = vh.getStartCheckView();
                ViewUtils.setVisible(startCheckView, this.hasEndDate);
            } else {
                if (dateBean.getState() == CalendarDay.STATE_END) {
                    vh.getDayText().setBackgroundResource(DrawableRes.shape_time_select_left);
                    startCheckView = vh.getEndCheckView();
                    ViewUtils.show(startCheckView);
                } else {
                    // For in-range and plain days the tint goes on the whole item rather than on
                    // the text.
                    startCheckView = vh.itemView;
                    int color;
                    if (dateBean.getState() == CalendarDay.STATE_IN_RANGE) {
                        color = Color.parseColor("#15D52667");
                    } else {
                        color = Color.WHITE;
                    }

                    startCheckView.setBackgroundColor(color);
                    // Transparent, so the item background shows through.
                    vh.getDayText().setBackgroundColor(Color.TRANSPARENT);
                }
            }

            // Placeholders map to time 0, which is never today, so they get the regular text
            // colours.
            Date date = dateBean.date;
            long time;
            if (date == null) {
                time = 0L;
            } else {
                time = date.getTime();
            }

            TextView dayText = vh.getDayText();
            // Today's colour takes precedence over the disabled grey.
            if (TimeUtilsKt.isSameDay(time, System.currentTimeMillis())) {
                dayText.setTextColor(this.context.getColor(ColorRes.color_d52667));
            } else {
                if (dateBean.getState() == CalendarDay.STATE_DISABLED) {
                    dayText.setTextColor(this.context.getColor(ColorRes.color_979797));
                } else {
                    dayText.setTextColor(this.context.getColor(ColorRes.color_2b2b34));
                }
            }

            // A new listener per bind captures this cell's CalendarDay. A disabled day or a
            // missing listener swallows the tap.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    if (dateBean.getState() != CalendarDay.STATE_DISABLED && CalendarAdapter.this.itemClickListener != null) {
                        // The position is read at click time rather than taken from the bind
                        // argument.
                        CalendarAdapter.this.itemClickListener.onItemClick(it, vh.getLayoutPosition());
                    }
                }
            });
        }

        /**
         * data starts empty, and the adapter never fills it itself.
         */
        public CalendarAdapter(Context context) {
            super();
            this.context = context;
            this.data = new ArrayList<>();
        }

        /**
         * Looks up the day label and the two check-mark views once per holder.
         */
        public final class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayText;
            public View startCheckView;
            public View endCheckView;

            public DayViewHolder(View itemView) {
                super(itemView);
                dayText = itemView.findViewById(ViewIds.tv_day);
                startCheckView = itemView.findViewById(ViewIds.tv_check_start);
                endCheckView = itemView.findViewById(ViewIds.tv_check_end);
            }

            public final TextView getDayText() {
                return dayText;
            }

            public final View getEndCheckView() {
                return endCheckView;
            }

            public final View getStartCheckView() {
                return startCheckView;
            }
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }

    /**
     * Receives the start and end in epoch milliseconds, taken from the selected CalendarDay dates.
     */
    public interface OnDateSelectedListener {
        void onDateRangeSelected(long startTime, long endTime);
    }

    /**
     * Gives every cell in a grid layout a top gap of the given pixel size (12 dp from init); only
     * the top offset is set.
     */
    public static final class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                outRect.top = this.spacing;
            }

        }

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
