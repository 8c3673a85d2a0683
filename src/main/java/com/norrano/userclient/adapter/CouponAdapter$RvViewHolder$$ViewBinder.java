/*
 * Binds the three text views of a coupon row to the holder's fields by id, and unbind sets them
 * back to null. Every view is required, so a layout missing any of the ids fails at bind time.
 */
package com.norrano.userclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class CouponAdapter$RvViewHolder$$ViewBinder<T extends CouponAdapter.RvViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCouponName, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tvCouponName, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tvCouponNum, "field 'tvCouponNum'");
    target.tvCouponNum = finder.castView(view, R.id.tvCouponNum, "field 'tvCouponNum'");
    view = finder.findRequiredView(source, R.id.tvCouponDate, "field 'tvCouponDate'");
    target.tvCouponDate = finder.castView(view, R.id.tvCouponDate, "field 'tvCouponDate'");
  }

  @Override public void unbind(T target) {
    target.tvCouponName = null;
    target.tvCouponNum = null;
    target.tvCouponDate = null;
  }
}
