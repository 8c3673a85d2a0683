/*
 * Attaches OrderTypeFragment's list, pull-to-refresh frame, empty view and empty image from the
 * layout by id. bind stores each on the target and unbind clears all four.
 */
package com.norrano.userclient.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.norrano.userclient.R;

public class OrderTypeFragment$$ViewBinder<T extends com.norrano.userclient.fragment.OrderTypeFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvOrderList, "field 'rvOrderList'");
    target.rvOrderList = finder.castView(view, R.id.rvOrderList, "field 'rvOrderList'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    // mEmptyView is declared as a plain View, so it is stored without a cast, and the description
    // names the field rather than the id.
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
  }

  @Override
  public void unbind(T target) {
    target.rvOrderList = null;
    target.ptrClassicFrameLayout = null;
    target.mEmptyView = null;
    target.iv_empty = null;
  }
}
