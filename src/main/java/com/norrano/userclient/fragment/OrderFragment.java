/*
 * Hosts the order screen: two OrderTypeFragment pages, type 1 and type 2, in a pager with a tab
 * indicator, under a title bar moved below the status area. initAllView builds the page list and
 * the tab list in the same order, so tab i labels page i, then joins them through
 * FragmentPagerAdapter and ViewTabTitleIndicator. The indicator listener records the selected page
 * in mPosition, and preLoadData uses that index to ask the visible page to reload. mActivity must
 * be set in onCreate before initAllView runs, since setFullScreen uses it.
 */
package com.norrano.userclient.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.norrano.userclient.R;
import com.norrano.userclient.activity.MainActivity;
import com.norrano.userclient.adapter.FragmentPagerAdapter;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.tab.Tab;
import com.norrano.userclient.tab.ViewTabTitleIndicator;
import com.norrano.userclient.widget.CustomTitleBar;
import com.norrano.userclient.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @Bind(R.id.llCustomTitle)
    CustomTitleBar llCustomTitle;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.viewTabTitleIndicator)
    ViewTabTitleIndicator viewTabTitleIndicator;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    private FragmentPagerAdapter mPagerAdapter;
    private ArrayList<Tab> tabs;
    private ArrayList<BaseFragment> mFragments;
    private MainActivity mActivity;
    private boolean isPrepared;
    /**
     * Index of the selected page. It starts at 0 to match setCurrentItem(0), and only the
     * indicator listener changes it.
     */
    private int mPosition;
    List<OrderInfo> mOrderList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible)
            return;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initAllView(Bundle savedInstanceState) {
        setFullScreen(llCustomTitle);
        mFragments = new ArrayList<>();
        mFragments.add(OrderTypeFragment.newInstance(1));
        mFragments.add(OrderTypeFragment.newInstance(2));
        tabs = new ArrayList<>();
        tabs.add(new Tab(0, getResources().getString(R.string.order_doing), null));
        tabs.add(new Tab(0, getResources().getString(R.string.order_done), null));
        // The child fragment manager is used because the pages are nested inside this fragment.
        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), mFragments);
        viewpager.setAdapter(mPagerAdapter);
        // The limit equals the page count (2), so both pages stay created and keep their loaded
        // lists when the user switches tabs.
        viewpager.setOffscreenPageLimit(mFragments.size());
        viewpager.setCurrentItem(0);

        viewTabTitleIndicator.initializeData(tabs, viewpager);
        viewTabTitleIndicator.setOnPageSelectedListener(new ViewTabTitleIndicator.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }
        });

        mPagerAdapter.notifyDataSetChanged();
    }


    protected void setFullScreen(final View view) {
        // Only applies on KitKat and later with a non-null view; on older devices the margin stays
        // as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && view != null) {
            // Posting to the decor view defers the measurement to a later pass of the main thread,
            // after the window has been laid out.
            mActivity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    Rect frame = new Rect();
                    mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // frame.top is where the visible area starts; with a 72 px status bar it is
                    // 72, and the title bar is pushed down by that much.
                    marginParams.topMargin = frame.top;

                    view.setLayoutParams(marginParams);
                }
            });
        }
    }

    public void preLoadData() {
        if (mFragments != null && mFragments.size() > 0) {
            // mPosition indexes the same list the pager shows, and every entry is an
            // OrderTypeFragment, so the cast holds; the check above covers a call made before
            // initAllView.
            OrderTypeFragment fragment = (OrderTypeFragment) mFragments.get(mPosition);
            if (fragment != null) {
                fragment.preLoadData();
            }
        }
    }
}
