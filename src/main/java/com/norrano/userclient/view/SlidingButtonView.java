/*
 * Horizontally scrolling row that reveals a delete button when swiped left, then snaps either
 * fully open or fully closed. onMeasure finds the child with id tvDel once, and onLayout uses that
 * child's width as the maximum scroll distance. onTouchEvent passes drags to the parent scroller
 * and picks the final position on release. A listener must be set before the first touch, because
 * it is called on every press, drag and opening without a null check.
 */
package com.norrano.userclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.norrano.userclient.R;

public class SlidingButtonView extends HorizontalScrollView {

    private IonSlidingButtonListener mIonSlidingButtonListener ;
    private Boolean isOpen= false ;
    private Boolean once = false ;

    // 最大左滑的距离
    private int mScrollWidth ;
    /**
     * When false, touches are consumed without scrolling and without calling the listener.
     */
    private boolean isCanScroll = true ;

    private TextView mTextView_Delete;

    public SlidingButtonView(Context context) {
        this(context,null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //禁止滑动边缘水波
        this.setOverScrollMode(OVER_SCROLL_NEVER);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         if(!once){
             mTextView_Delete = (TextView) findViewById(R.id.tvDel) ;
             once = true ;
         }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(changed){
            this.scrollTo(0,0);
            // Runs only when the layout has changed, which is after onMeasure has found the delete
            // button. The row resets to closed and the open distance is recomputed.
            mScrollWidth = mTextView_Delete.getWidth() ;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true ;
        int action = event.getAction() ;
        switch (action&MotionEvent.ACTION_MASK){
            // DOWN and MOVE fall through to default, so the superclass still performs the drag
            // after the listener is told.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if(isCanScroll){
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                // 继续交给父类处理滑动
            default:
                if(isCanScroll){
                    result = super.onTouchEvent(event);
                }
                break;
            // UP and CANCEL never reach the superclass, so no fling runs, and the event still
            // reports as consumed.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起时自行决定展开或收起
                if(isCanScroll){
                    changeScrollx();
                }
                break;
        }
        return result;
    }


    /**
     * 修改ScrollX距离
     */
    public void changeScrollx() {
        // Snaps at the halfway point: with a 200 px button, a release at scrollX 120 opens to 200,
        // and a release at 80 closes to 0.
        if (getScrollX() >= (mScrollWidth/2)) {
            this.smoothScrollTo(mScrollWidth, 0);
            isOpen = true ;
            mIonSlidingButtonListener.onMenuIsOpen(this);
        } else {
            this.smoothScrollTo(0,0);
            isOpen = false ;
        }
    }

    /**
     * 打开菜单
     */
    public void openMenu(){
        if(isOpen){
            return ;
        }else{
            this.smoothScrollTo(mScrollWidth,0);
            isOpen = true ;
            mIonSlidingButtonListener.onMenuIsOpen(this);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu(){
        // Unlike opening, closing does not notify the listener.
        if(isOpen){
            this.smoothScrollTo(0,0);
            isOpen = false;
        }else{
            return ;
        }
    }

    public void setCanScroll(boolean canScroll){
        this.isCanScroll = canScroll ;
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
        
    }

    /**
     * 左滑接口 用于按钮事件
     */
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
