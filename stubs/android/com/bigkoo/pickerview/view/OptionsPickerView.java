// Stand-in of Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), four-column variant:
// inflates the app's layout, finds the WheelViews with the ids options1..options4 in it, hands the view
// to the CustomListener, and shows it in a Dialog (centred when isDialog, else at the bottom).
// returnData() reports the current index of each column to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final View root;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[4];
    private final int[] selected = new int[4];
    private final boolean[] inUse = new boolean[4];

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        root = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        for (int i = 0; i < 4; i++) {
            int id = options.context.getResources().getIdentifier("options" + (i + 1), "id", options.context.getPackageName());
            WheelView wheel = id == 0 ? null : root.findViewById(id);
            wheels[i] = wheel;
            if (wheel == null) continue;
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextSize(options.textSizeContent);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            int column = i;
            wheel.setOnItemSelectedListener(index -> selected[column] = index);
        }
        if (options.customListener != null) options.customListener.customLayout(root);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // In the library a picker that is not a dialog is added to the activity's decor view at
        // the bottom; here both modes use a Dialog and only the window gravity differs.
        if (!options.isDialog && dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setPicker(List<T> options1Items) {
        setNPicker(options1Items, null, null, null);
    }

    /** A null list leaves its column out (hidden, index 0). */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items, List<T> options4Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items, options4Items};
        for (int i = 0; i < 4; i++) {
            List<?> items = lists[i];
            inUse[i] = items != null;
            if (wheels[i] == null) continue;
            wheels[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            wheels[i].setAdapter(items == null ? null : new WheelAdapter<Object>() {
                @Override
                public int getItemsCount() {
                    return items.size();
                }

                @Override
                public Object getItem(int index) {
                    return items.get(index);
                }
            });
        }
        applySelection();
    }

    public void setSelectOptions(int option1) {
        selected[0] = option1;
        applySelection();
    }

    public void setSelectOptions(int option1, int option2, int option3, int option4) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        selected[3] = option4;
        applySelection();
    }

    private void applySelection() {
        for (int i = 0; i < 4; i++) {
            if (wheels[i] == null || wheels[i].getAdapter() == null) continue;
            wheels[i].setCurrentItem(selected[i]);
            selected[i] = wheels[i].getCurrentItem();
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (options.optionsSelectListener == null) return;
        options.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), index(3), root);
    }

    private int index(int column) {
        return inUse[column] ? selected[column] : 0;
    }
}
