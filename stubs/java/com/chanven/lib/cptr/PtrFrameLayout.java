// Stand-in for CommonPullToRefresh's PtrFrameLayout: a FrameLayout around one scrolling child; a pull down at its top starts a refresh.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {

    private PtrHandler mPtrHandler;
    private boolean mRefreshing;
    private final int mTouchSlop;
    private float mDownY;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * Starts a refresh at once: the handler's onRefreshBegin is called directly.
     */
    public void autoRefresh(boolean atOnce) {
        if (mPtrHandler != null) {
            mRefreshing = true;
            mPtrHandler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkPull(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        checkPull(ev);
        return true;
    }

    /**
     * A downward drag past the touch slop, while the child is at its top and no refresh runs,
     * starts a refresh. Returns true when it did, so the rest of the gesture is taken from the child.
     */
    private boolean checkPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && !mRefreshing && mPtrHandler != null
                        && getChildCount() > 0 && mPtrHandler.checkCanDoRefresh(this, getChildAt(0))) {
                    mRefreshing = true;
                    mPtrHandler.onRefreshBegin(this);
                    return true;
                }
                break;
        }
        return false;
    }
}
