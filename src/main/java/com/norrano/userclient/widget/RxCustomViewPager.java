/*
 * Shows a looping carousel of news images with a row of indicator dots and a five-second
 * auto-advance. initData pads the list with a copy of the last item in front and of the first at
 * the end. Swiping past either end therefore lands on a duplicate, and the page-change listener
 * jumps from it to the real page once scrolling stops. An Rx interval timer advances mCurPage
 * while mIsTouch is false; touching stops it and releasing restarts it, as do attach and detach.
 * Tapping a page opens WebViewActivity with that item's content.
 */
package com.norrano.userclient.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrano.userclient.R;
import com.norrano.userclient.activity.WebViewActivity;
import com.norrano.userclient.model.NewsInfo;
import com.norrano.userclient.util.DensityUtil;
import com.norrano.userclient.util.GlideLoaderImpl;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 轮播图(适用于有限张数)
 * 详情页 点击跳转
 *
 */
public class RxCustomViewPager extends LinearLayout {
    /**
     * True while a finger drags the pager and cleared when scrolling goes idle; timer ticks are
     * skipped while it is set.
     */
    public boolean mIsTouch = false;

    private LinearLayout llBottomLayout;
    private LinearLayout mRootView;
    private ViewPager viewPager;

    private Subscription mSubscription;
    private Context mContext;
    private ArrayList<NewsInfo> mNewsInfos;
    private int mTotalSize;// 数据总个数
    /**
     * Index into the padded list, not into images; 1 is the first real image.
     */
    private int mCurPage;
    private int mHalfWidth;
    /**
     * Previous positionOffsetPixels, compared with the current one to tell a backward scroll from
     * a forward one; -1 before the first callback.
     */
    private int lastValue = -1;

    private ViewPager.OnPageChangeListener mOnPageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //判断移动方向

                    if (positionOffset != 0) {
                        // position is the padded index of the left page, whose real index is
                        // position - 1. Moving back with less than half the screen width scrolled,
                        // the left page dominates, so its dot lights; with 3 images, position 0 is
                        // the copy of the last image, so dot 2 lights.
                        if (lastValue >= positionOffsetPixels && positionOffsetPixels < mHalfWidth) {
                            //递减
                            if (position == 0) {
                                setBottomHighlight(mTotalSize - 1);
                            } else {
                                setBottomHighlight(position - 1);
                            }
                        } else if (lastValue < positionOffsetPixels && positionOffsetPixels > mHalfWidth) {
                            //递增
                            if (position == mTotalSize) {
                                // Moving forward past half the width, the right page (padded
                                // position + 1, real index position) dominates. With 3 images,
                                // position 3 means the right page is the copy of the first image,
                                // so dot 0 lights.
                                setBottomHighlight(0);
                            } else {
                                setBottomHighlight(position);
                            }
                        }
                    }
                    lastValue = positionOffsetPixels;

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            // With images A, B, C the padded list is [C, A, B, C, A]: stopping on
                            // page 0 jumps to page 3 and stopping on page 4 jumps to page 1,
                            // without animation, so the swap cannot be seen because both pages
                            // show the same image.
                            if (viewPager.getCurrentItem() == 0) {
                                viewPager.setCurrentItem(mNewsInfos.size() - 2, false);
                            } else if (viewPager.getCurrentItem() == mNewsInfos.size() - 1) {
                                viewPager.setCurrentItem(1, false);
                            }
                            // Resyncing here makes the timer's next mCurPage++ start from the page
                            // actually shown after a swipe or jump.
                            mCurPage = viewPager.getCurrentItem();
                            mIsTouch = false;
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            //手指拖动状态
                            mIsTouch = true;
                            break;
                        default:
                    }
                }
            };

    public RxCustomViewPager(Context context) {
        super(context);
        mContext = context;
    }

    public RxCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * 初始化布局
     */
    private void initializeView() {
        // Clearing the old views and stopping any running timer lets initData be called again with
        // a new list.
        removeAllViews();
        unSubscribe();
        mNewsInfos = new ArrayList<>();
        mRootView = new LinearLayout(mContext);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.removeAllViews();
        mCurPage = 1;
        addView(mRootView);
    }

    /**
     * 设置图片轮播
     */
    public void initData(ArrayList<NewsInfo> images) {
        initializeView();
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_home_banner, null);
        viewPager = (ViewPager) view.findViewById(R.id.vpBanner);
        llBottomLayout = (LinearLayout) view.findViewById(R.id.llBottomLayout);
        // images must not be empty, or get(mTotalSize - 1) throws.
        mTotalSize = images.size();
        mHalfWidth = DensityUtil.getScreenWidth(mContext) / 2;
        mNewsInfos.clear();
        mNewsInfos.add(images.get(mTotalSize - 1));
        mNewsInfos.addAll(images);
        mNewsInfos.add(images.get(0));
        viewPager.setAdapter(new ViewPagerAdapter());
        viewPager.setCurrentItem(mCurPage);
        // With mTotalSize + 2 pages, this limit keeps every page instantiated while a real page is
        // current; with 3 images, the farthest page from page 1 is page 4, which is 3 away.
        viewPager.setOffscreenPageLimit(mTotalSize);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);

        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Down and move stop auto-advance, and up or cancel restarts it. Returning false
                // leaves the swipe to the ViewPager.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        unSubscribe();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startSubscribe();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        unSubscribe();
                        break;
                }
                return false;
            }
        });

        // Adds one dot per real image, whose look follows its selected state through the selector
        // drawable; setBottomHighlight indexes these children by real image index.
        for (int i = 0; i < mTotalSize; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.ygj_page_indicator_selector);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, DensityUtil.dip2px(mContext, 5), 0);
            imageView.setLayoutParams(lp);
            llBottomLayout.addView(imageView);
        }
        llBottomLayout.getChildAt(0).setSelected(true);
        mRootView.addView(view);
        startSubscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer stopped on detach starts again once the banner is shown.
        if (viewPager != null) {
            startSubscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the timer here keeps it from scrolling a pager that is no longer shown.
        unSubscribe();
    }

    /**
     * position is a real image index from 0 to mTotalSize - 1; all other dots are deselected, and
     * a value outside that range leaves every dot deselected.
     */
    private void setBottomHighlight(int position) {
        for (int i = 0; i < mTotalSize; i++) {
            if (i == position) {
                llBottomLayout.getChildAt(i).setSelected(true);
            } else {
                llBottomLayout.getChildAt(i).setSelected(false);
            }
        }
    }

    private void unSubscribe() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * The null check keeps at most one timer running. The interval first fires after 5 seconds and
     * then every 5, and ticks are observed on the main thread because setCurrentItem touches
     * views. Each tick scrolls with animation to the next padded page, and reaching the trailing
     * copy lets the idle handler wrap back to page 1.
     */
    private void startSubscribe() {
        if (mSubscription == null) {
            mSubscription = Observable.interval(5, 5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (!mIsTouch) {
                                mCurPage++;
                                viewPager.setCurrentItem(mCurPage);
                            }
                        }
                    });
        }
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mNewsInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh page is inflated for each position, and that view is also the page's key
            // object, as isViewFromObject compares the view with itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, null);
            final NewsInfo newsInfo = mNewsInfos.get(position);
            // A null item still produces an empty page, with no image and no click action, so the
            // pages stay aligned with mNewsInfos.
            if (newsInfo != null) {
                ImageView ivBanner = (ImageView) view.findViewById(R.id.ivBanner);
                GlideLoaderImpl.getInstance().displayImageUrl(mContext, "http://203.0.113.10:8080/imgs/" + newsInfo.img_name, ivBanner);
                ivBanner.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.open(mContext, newsInfo.content, "新闻详情");
                    }
                });
            }
            container.addView(view);
            return view;
        }
    }

}
