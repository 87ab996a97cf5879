package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's listener.OnTabSelectListener (com.flyco.tablayout), which the
 * registry does not serve.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
