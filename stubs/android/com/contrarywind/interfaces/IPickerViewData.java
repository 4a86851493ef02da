// Stand-in of Android-PickerView's IPickerViewData (com.contrarywind.interfaces): an item that gives the
// text a WheelView shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
