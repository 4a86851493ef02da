// Stand-in of Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener), four-column
// variant: the chosen index of each column (0 for a column not in use) and the picker's view.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, int options4, View v);
}
