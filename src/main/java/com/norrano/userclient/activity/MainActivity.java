/*
 * Hosts the app's three main pages, home, order and myself, in a pager driven by a bottom tab bar.
 * initializeViews builds the fragments and the tabs in the same order, so tab index 0, 1 and 2
 * maps straight to pager page 0, 1 and 2, and onTabClick moves the pager to the tapped index. A
 * static flag records whether this screen is in the foreground, and the push SDK is set up once in
 * onCreate.
 */
package com.norrano.userclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.adapter.FragmentPagerAdapter;
import com.norrano.userclient.fragment.BaseFragment;
import com.norrano.userclient.fragment.HomeFragment;
import com.norrano.userclient.fragment.MySelfFragment;
import com.norrano.userclient.fragment.OrderFragment;
import com.norrano.userclient.tab.Tab;
import com.norrano.userclient.tab.TabIndicator;
import com.norrano.userclient.util.JPushSDKHelper;
import com.norrano.userclient.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivty implements TabIndicator.OnTabClickListener {
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.mMainIndicator)
    TabIndicator mMainIndicator;
    @Bind(R.id.rlMainLayout)
    RelativeLayout rlMainLayout;

    // 底部菜单事件
    private static final int HOME_TYPE_TAB = 0;
    private static final int ORDER_TYPE_TAB = 1;
    private static final int MYSELF_TYPE_TAB = 2;

    private HomeFragment mHomeFragment;
    private OrderFragment mOrderFragment;
    private MySelfFragment mMySelfFragment;

    private ArrayList<BaseFragment> mFragmentList;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Never assigned in this class, so it stays 0 and both the pager and the indicator start on
     * the home page.
     */
    private int mCurIndex;
    //是否运行
    public static boolean isForeground = false;

    public static void openMain(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity, so reopening it returns
        // to the main pages instead of adding another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initializeViews();
        initJpush();
    }
    protected void initializeViews() {
        mHomeFragment = new HomeFragment();
        mOrderFragment = new OrderFragment();
        mMySelfFragment = new MySelfFragment();
        mFragmentList = new ArrayList<BaseFragment>();
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mOrderFragment);
        mFragmentList.add(mMySelfFragment);

        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),mFragmentList);
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.setCurrentItem(mCurIndex);
        // A limit of 3 keeps all three fragments alive off screen, so switching tabs does not
        // recreate them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setPagingEnabled(false);
        ArrayList<Tab> tabs = new ArrayList<Tab>();
        tabs.add(new Tab(R.drawable.ygj_main_tab_home_selector, getResources().getString(R.string.main_tab), null));
        tabs.add(new Tab(R.drawable.ygj_main_tab_order_selector, getResources().getString(R.string.oder_tab), null));
        tabs.add(new Tab(R.drawable.ygj_main_tab_me_selector, getResources().getString(R.string.myself_tab), null));
        mMainIndicator.initializeData(tabs);
        mMainIndicator.setOnTabClickListener(this);
        mMainIndicator.setCurrentTab(mCurIndex);
    }

    @Override
    public void onTabClick(int index) {
        // Indices other than 0, 1 and 2 change nothing; the jump is made without animation
        // (false), and the myself page gets updateView on every visit.
        if (index==HOME_TYPE_TAB) { // 首页
            viewpager.setCurrentItem(HOME_TYPE_TAB, false);
        } else if (index==ORDER_TYPE_TAB) { // 订单
            viewpager.setCurrentItem(ORDER_TYPE_TAB, false);
        } else if (index==MYSELF_TYPE_TAB) { // 我的
            viewpager.setCurrentItem(MYSELF_TYPE_TAB, false);
            if (mMySelfFragment!=null)
                mMySelfFragment.updateView();
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        // preLoadData on the order page is called on every resume, whichever tab is showing.
        if (mOrderFragment !=null) mOrderFragment.preLoadData();

        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initJpush() {
        JPushSDKHelper.getInstance().onInit(this);
    }
}
