/*
 * Binds the banner pager of a HeadViewHolder: bind finds the required vpBanner view in the source,
 * casts it to RxCustomViewPager and stores it, and unbind sets the field back to null.
 */
package com.norrano.userclient.delegate;

import android.view.View;

import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.widget.RxCustomViewPager;

public class HomeHeadDelegate$HeadViewHolder$$ViewBinder<T extends HomeHeadDelegate.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpBanner, "field 'vpBanner'");
    target.vpBanner = (RxCustomViewPager) finder.castView(view, R.id.vpBanner, "field 'vpBanner'");
  }

  @Override public void unbind(T target) {
    target.vpBanner = null;
  }
}
