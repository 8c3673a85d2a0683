/*
 * Attaches OrderFragment's title bar, container, tab indicator and pager. bind finds each required
 * view by id, casts it to the field's type and stores it on the target, and unbind nulls the same
 * four fields.
 */
package com.norrano.userclient.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.norrano.userclient.R;

public class OrderFragment$$ViewBinder<T extends com.norrano.userclient.fragment.OrderFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // No listeners are attached here, because the fragment wires the tab indicator and pager
    // itself.
    view = finder.findRequiredView(source, R.id.llCustomTitle, "field 'llCustomTitle'");
    target.llCustomTitle = finder.castView(view, R.id.llCustomTitle, "field 'llCustomTitle'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.viewTabTitleIndicator, "field 'viewTabTitleIndicator'");
    target.viewTabTitleIndicator = finder.castView(view, R.id.viewTabTitleIndicator, "field 'viewTabTitleIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.llCustomTitle = null;
    target.llContainer = null;
    target.viewTabTitleIndicator = null;
    target.viewpager = null;
  }
}
