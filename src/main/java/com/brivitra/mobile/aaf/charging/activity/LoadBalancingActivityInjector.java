package com.brivitra.mobile.aaf.charging.activity;

/**
 * Component entry point that injects the fields of a LoadBalancingActivity.
 */
public interface LoadBalancingActivityInjector {
  void inject(LoadBalancingActivity paramLoadBalancingActivity);
}
