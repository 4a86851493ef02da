/*
 * Fragment whose only addition is handing a layout id to Fragment for inflation.
 */
package com.brivitra.mobile.aaf.charging.common;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

}
