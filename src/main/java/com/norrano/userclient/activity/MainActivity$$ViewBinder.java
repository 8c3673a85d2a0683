/*
 * Connects MainActivity's pager, tab indicator and root layout fields to their views by id; bind
 * fails with the quoted description if an id is absent, and unbind sets all three fields back to
 * null.
 */
package com.norrano.userclient.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.tab.TabIndicator;
import com.norrano.userclient.widget.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends com.norrano.userclient.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // None of these views gets a click listener here; tab clicks reach MainActivity through the
    // TabIndicator listener it registers itself.
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (NoScrollViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.mMainIndicator, "field 'mMainIndicator'");
    target.mMainIndicator = (TabIndicator) finder.castView(view, R.id.mMainIndicator, "field 'mMainIndicator'");
    view = (View) finder.findRequiredView(source, R.id.rlMainLayout, "field 'rlMainLayout'");
    target.rlMainLayout = (RelativeLayout) finder.castView(view, R.id.rlMainLayout, "field 'rlMainLayout'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.mMainIndicator = null;
    target.rlMainLayout = null;
  }
}
