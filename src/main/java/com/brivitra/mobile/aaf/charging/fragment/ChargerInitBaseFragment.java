package com.brivitra.mobile.aaf.charging.fragment;

import androidx.fragment.app.Fragment;

/**
 * n is passed to Fragment as the content layout id.
 */
public class ChargerInitBaseFragment extends Fragment {

  public ChargerInitBaseFragment(int n) {
    super(n);
  }


  /**
   * Returns false unless a subclass overrides it. The result pages do not.
   */
  public boolean onBackPress() {
    return false;
  }
}
