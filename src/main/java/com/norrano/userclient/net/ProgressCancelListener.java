/*
 * Declares one no-argument callback, onCancelProgress, for implementers to react to cancellation.
 */
package com.norrano.userclient.net;

public interface ProgressCancelListener {
    void onCancelProgress();
}
