/*
 * Row views come from the adapter, are cached per index in mItemViews, are laid out at the view
 * width and mItemHeight, and are drawn around the current item, shifted by mOffset. A finger drag
 * calls scrollItems directly. On release, mScrollStep runs on each animation frame, feeding
 * mScroller's deltas (a fling if the release was fast enough) to scrollItems. It then snaps the
 * leftover offset to zero and only then tells listeners scrolling finished. mScrolling spans the
 * whole gesture plus its fling and snap; mDragging covers only the finger's hold.
 */
package com.norrano.userclient.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Vertical wheel: shows the adapter's item views with the current one in the middle (5 rows
 * when the height is wrap_content), scrolls and flings by touch and settles on an item.
 */
public class WheelVerticalView extends AbstractWheel {
    /**
     * Only sizes a wrap_content height; onDraw works out its row count from the real height.
     */
    private static final int VISIBLE_ITEMS = 5;

    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Emptied when the items or the size change, since cached views keep their old layout.
     */
    private SparseArray<View> mItemViews = new SparseArray<>();
    private Paint mLinePaint = new Paint();
    private int mTouchSlop;
    private int mMinFlingVelocity;
    private int mItemHeight;
    // pixels the items are moved down from the rest position, within +-mItemHeight/2
    private int mOffset;
    private float mDownY;
    private float mLastY;
    /**
     * The scroller's last Y, so each step passes scrollItems only the change since the previous
     * frame.
     */
    private int mLastScrollerY;
    private boolean mScrolling;
    private boolean mDragging;

    private Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            // A step is dropped while a finger holds the wheel; the release posts a new one.
            if (mDragging || !mScrolling) {
                return;
            }
            if (mScroller.computeScrollOffset()) {
                int y = mScroller.getCurrY();
                // Reaching the first or last item ends the fling, and the next frame goes on to
                // snap or finish.
                if (!scrollItems(y - mLastScrollerY)) {
                    mScroller.forceFinished(true);
                }
                mLastScrollerY = y;
                ViewCompat.postOnAnimation(WheelVerticalView.this, this);
            } else if (mOffset != 0) {
                // snap onto the nearest item
                mLastScrollerY = 0;
                // Example: a leftover mOffset of 15 starts a scroll of -15 over 200 ms, whose
                // deltas bring mOffset back to 0.
                mScroller.startScroll(0, 0, 0, -mOffset, 200);
                ViewCompat.postOnAnimation(WheelVerticalView.this, this);
            } else {
                // Listeners hear of the finish only once the offset is zero, so the current item
                // is settled. stopScrolling also ends a running scroll through this branch.
                mScrolling = false;
                notifyScrollingFinished();
            }
        }
    };

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mLinePaint.setColor(0xFFDDDDDD);
        // At least 1 px wide, and 1 dp on denser screens.
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    @Override
    protected void invalidateItems() {
        // Cached views for old indices would be stale after the adapter changes.
        mItemViews.clear();
        super.invalidateItems();
    }

    @Override
    protected void stopScrolling() {
        mScroller.forceFinished(true);
        mOffset = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int itemWidth = 0;
        mItemHeight = 0;
        if (getItemsCount() > 0) {
            // Item 0, measured at its natural size, sets the width and height used for every row.
            View sample = mViewAdapter.getItem(0, null, null);
            sample.measure(unspecified, unspecified);
            itemWidth = sample.getMeasuredWidth();
            mItemHeight = sample.getMeasuredHeight();
        }
        if (mItemHeight <= 0) {
            // A 40 dp fallback when there are no items or the sample has no height.
            mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        // With wrap_content this asks for five rows, e.g. a 120 px item gives 600 px, capped by
        // the parent's limit; an exact size is kept as given.
        setMeasuredDimension(resolveSize(itemWidth, widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemViews.clear();
    }

    private View getItemView(int index) {
        View view = mItemViews.get(index);
        if (view == null) {
            view = mViewAdapter.getItem(index, null, null);
            // Every row is forced to exactly the view width and mItemHeight.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), mItemHeight);
            mItemViews.put(index, view);
        }
        return view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || mItemHeight == 0) {
            return;
        }
        // Example: height 600 and item height 120 give a centre row starting at 240.
        int centerTop = (getHeight() - mItemHeight) / 2;
        // Rows drawn on each side: 600 / 120 / 2 + 1 = 3, one more than fits, so a row sliding in
        // while mOffset is non-zero is drawn too.
        int half = getHeight() / mItemHeight / 2 + 1;
        for (int i = Math.max(0, mCurrentItem - half); i <= Math.min(count - 1, mCurrentItem + half); i++) {
            canvas.save();
            // Example: current item 4, row 5, offset -30 gives 240 + 120 - 30 = 330.
            canvas.translate(0, centerTop + (i - mCurrentItem) * mItemHeight + mOffset);
            getItemView(i).draw(canvas);
            canvas.restore();
        }
        // lines around the selected row
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + mItemHeight, getWidth(), centerTop + mItemHeight, mLinePaint);
    }

    /**
     * Moves the items down by dy pixels, changing the current item as rows pass the middle.
     * Returns false when it stopped at the first or last item.
     */
    private boolean scrollItems(int dy) {
        int count = getItemsCount();
        mOffset += dy;
        // Example: with item height 120, an offset of 70 exceeds 60, so the current item moves
        // back one and the offset becomes -50; dragging down reveals earlier items.
        while (mOffset > mItemHeight / 2 && mCurrentItem > 0) {
            mCurrentItem--;
            mOffset -= mItemHeight;
        }
        while (mOffset < -mItemHeight / 2 && mCurrentItem < count - 1) {
            mCurrentItem++;
            mOffset += mItemHeight;
        }
        boolean free = true;
        // The offset cannot pass zero at the ends, so the wheel never shows space beyond the first
        // or last item. With a single item this clamps both directions.
        if ((mCurrentItem == 0 && mOffset > 0) || (mCurrentItem == count - 1 && mOffset < 0)) {
            mOffset = 0;
            free = false;
        }
        invalidate();
        return free;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed.
        if (getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Stops any fling; while mDragging is true, a pending mScrollStep returns without
                // reposting.
                mScroller.forceFinished(true);
                mDownY = mLastY = event.getY();
                // touching a moving wheel takes it over at once
                mDragging = mScrolling;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // A drag starts only past the touch slop, and mLastY is reset so the slop distance
                // does not cause a jump.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mLastY = y;
                    if (!mScrolling) {
                        mScrolling = true;
                        notifyScrollingStarted();
                    }
                }
                if (mDragging) {
                    // The int cut keeps the fraction: a 10.7 px move gives dy 10, and the
                    // remaining 0.7 is counted on the next move.
                    int dy = (int) (y - mLastY);
                    mLastY += dy;
                    scrollItems(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This also covers a tap on a moving wheel, where mDragging was set on down; the
                // step posted below resumes the snap.
                if (mDragging) {
                    mDragging = false;
                    // Pixels per second.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    mLastScrollerY = 0;
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // Wide bounds keep the scroller from clipping; scrollItems enforces the
                        // real ends.
                        mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    }
                    // Posted even without a fling, so the snap and the finish notification still
                    // run.
                    ViewCompat.postOnAnimation(this, mScrollStep);
                }
                // A fresh tracker is obtained on the next touch.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }
}
