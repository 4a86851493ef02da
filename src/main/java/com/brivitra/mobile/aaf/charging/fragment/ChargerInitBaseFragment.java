package com.brivitra.mobile.aaf.charging.fragment;

import androidx.fragment.app.Fragment;

/**
 * contentLayoutId is passed to Fragment as is.
 */
public class ChargerInitBaseFragment extends Fragment {

  public ChargerInitBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }


  /**
   * Returns false unless a subclass overrides it. The result pages do not.
   */
  public boolean onBackPress() {
    return false;
  }
}
