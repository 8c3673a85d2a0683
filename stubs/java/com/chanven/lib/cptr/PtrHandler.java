// Stand-in for CommonPullToRefresh's refresh handler interface (pull-to-refresh library, not served).
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {

    /**
     * Whether a pull down may start a refresh now; content is the frame's scrolling child.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content);

    void onRefreshBegin(PtrFrameLayout frame);
}
