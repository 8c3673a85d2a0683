package com.norrano.userclient.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import com.norrano.userclient.spinnerwheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wheel pickers: the adapter, the current item and the scrolling listeners.
 */
public abstract class AbstractWheel extends View {
    protected WheelViewAdapter mViewAdapter;
    protected int mCurrentItem;
    private List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateItems();
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to the item at once (clamped to the items), stopping any scroll. Listeners are not
     * told, so a listener may call it on any wheel.
     */
    public void setCurrentItem(int index) {
        stopScrolling();
        mCurrentItem = clamp(index);
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = adapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        invalidateItems();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    protected int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    /**
     * The items changed: keep the current item in range and redraw.
     */
    protected void invalidateItems() {
        mCurrentItem = clamp(mCurrentItem);
        requestLayout();
        invalidate();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, getItemsCount() - 1));
    }

    protected void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : mScrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : mScrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    protected abstract void stopScrolling();
}
