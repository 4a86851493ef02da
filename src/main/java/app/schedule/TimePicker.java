/*
 * Contract through which one options picker can drive either DailyTimePicker or
 * ReservationTimePicker: fill and swap the wheel columns, preselect indices, turn chosen indices
 * into stored times and display text, and export the range as strings.
 */
package app.schedule;

import com.brivitra.mobile.aaf.charging.model.CurrentPickData;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public interface TimePicker {
    List<String> getBookTimes();

    String getDisplayText(boolean isStart);

    DateModel getSelectedRange();

    boolean hasInvalidRange();

    /**
     * Indices arrive in wheel-column order; each implementation reads only as many columns as it
     * installs.
     */
    String onEndOptionSelected(int option1, int option2, int option3, int option4);

    String onStartOptionSelected(int option1, int option2, int option3, int option4);

    void resetPickerItems(OptionsPickerView<CurrentPickData> optionsPickerView);

    void setInitialSelection(OptionsPickerView<CurrentPickData> optionsPickerView, boolean isStart);

    void setPickerItems(OptionsPickerView<CurrentPickData> optionsPickerView);
}
