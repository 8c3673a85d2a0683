package com.norrano.userclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norrano.userclient.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments; the list index is the page index.
 */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<BaseFragment> mFragments;

    public FragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
