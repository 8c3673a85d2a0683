package com.norrano.userclient.spinnerwheel;

/**
 * Told when a wheel starts scrolling and when it has settled on an item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
