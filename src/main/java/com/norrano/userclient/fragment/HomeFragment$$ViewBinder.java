/*
 * Binds the two views HomeFragment needs: bind finds the required RecyclerView and the
 * pull-to-refresh frame by id in the source, casts each one and stores it on the fragment, and
 * unbind sets both to null.
 */
package com.norrano.userclient.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.norrano.userclient.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvHomePage, "field 'rvHomePage'");
    target.rvHomePage = (RecyclerView) finder.castView(view, R.id.rvHomePage, "field 'rvHomePage'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
  }

  /**
   * After unbind both fields are null, which is why HomeFragment checks the refresh frame before
   * using it in its banner callback.
   */
  @Override public void unbind(T target) {
    target.rvHomePage = null;
    target.ptrClassicFrameLayout = null;
  }
}
