/*
 * Connects AddressManageActivity's three view fields to views found by id in the given source.
 * bind looks up each view as required and casts the list and pull-to-refresh views to their field
 * types, and unbind sets all three fields back to null.
 */
package com.norrano.userclient.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.norrano.userclient.R;
import com.norrano.userclient.view.EmptyRecyclerView;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvAdressList, "field 'rvAdressList'");
    target.rvAdressList = finder.castView(view, R.id.rvAdressList, "field 'rvAdressList'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'mEmptyView'");
    // The empty view is stored as a plain View, so it is assigned without a cast.
    target.mEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    target.rvAdressList = null;
    target.ptrClassicFrameLayout = null;
    target.mEmptyView = null;
  }
}
