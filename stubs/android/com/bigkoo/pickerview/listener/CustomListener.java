// Stand-in of Android-PickerView's CustomListener (com.bigkoo.pickerview.listener): handed the view
// inflated from the layout given to setLayoutRes, so the app can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
