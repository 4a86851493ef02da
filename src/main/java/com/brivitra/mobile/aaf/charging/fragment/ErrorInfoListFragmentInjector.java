package com.brivitra.mobile.aaf.charging.fragment;

/**
 * Component entry point that injects the fields of an ErrorInfoListFragment.
 */
public interface ErrorInfoListFragmentInjector {
  void inject(ErrorInfoListFragment fragment);
}
