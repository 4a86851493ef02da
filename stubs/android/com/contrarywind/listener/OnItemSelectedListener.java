// Stand-in of Android-PickerView's OnItemSelectedListener (com.contrarywind.listener): told the index a
// WheelView moved to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
