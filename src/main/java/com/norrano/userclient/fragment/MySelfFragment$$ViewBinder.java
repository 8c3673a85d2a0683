/*
 * Connects a MySelfFragment to its inflated layout. bind looks up fourteen views by id in the
 * source, casts each to the type of the matching target field and stores it there. It also
 * attaches click handling to the nine clickable rows, and every one of those listeners forwards
 * the clicked view to target.OnBindClick, which tells the rows apart by id. unbind clears the same
 * fourteen fields, so it has to mirror bind field for field.
 */
package com.norrano.userclient.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.norrano.userclient.R;

public class MySelfFragment$$ViewBinder<T extends com.norrano.userclient.fragment.MySelfFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the source layout, and
    // castView fails if the view cannot be assigned to the field's declared type, so a layout
    // change must keep every id and its view type.
    view = finder.findRequiredView(source, R.id.ivUserAtator, "field 'ivUserAtator'");
    target.ivUserAtator = finder.castView(view, R.id.ivUserAtator, "field 'ivUserAtator'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserPhone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tvUserPhone, "field 'tvUserPhone'");
    // The description names both the field and OnBindClick because this one view feeds both, so a
    // missing view breaks the field and the click together.
    view = finder.findRequiredView(source, R.id.llUserTopLayout, "field 'llUserTopLayout' and method 'OnBindClick'");
    target.llUserTopLayout = finder.castView(view, R.id.llUserTopLayout, "field 'llUserTopLayout'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap on a row opens at most one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Each row gets its own listener object, but all of them call the same handler and pass
          // the view through so the handler can switch on getId().
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llAdressManage, "field 'llAdressManage' and method 'OnBindClick'");
    target.llAdressManage = finder.castView(view, R.id.llAdressManage, "field 'llAdressManage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llUserName, "field 'llUserName' and method 'OnBindClick'");
    target.llUserName = finder.castView(view, R.id.llUserName, "field 'llUserName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llUserPhone, "field 'llUserPhone' and method 'OnBindClick'");
    target.llUserPhone = finder.castView(view, R.id.llUserPhone, "field 'llUserPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llCoupon, "field 'llCoupon' and method 'OnBindClick'");
    target.llCoupon = finder.castView(view, R.id.llCoupon, "field 'llCoupon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llAboutUs, "field 'llAboutUs' and method 'OnBindClick'");
    target.llAboutUs = finder.castView(view, R.id.llAboutUs, "field 'llAboutUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llFeedBacK, "field 'llFeedBacK' and method 'OnBindClick'");
    target.llFeedBacK = finder.castView(view, R.id.llFeedBacK, "field 'llFeedBacK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'OnBindClick'");
    target.llLogout = finder.castView(view, R.id.llLogout, "field 'llLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    // ivVip gets no listener, because the fragment only toggles its visibility.
    view = finder.findRequiredView(source, R.id.ivVip, "field 'ivVip'");
    target.ivVip = finder.castView(view, R.id.ivVip, "field 'ivVip'");
    view = finder.findRequiredView(source, R.id.llInsurance, "field 'llInsurance' and method 'OnBindClick'");
    target.llInsurance = finder.castView(view, R.id.llInsurance, "field 'llInsurance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    // tvUserStatus is display only; the fragment fills it from the stored freeze flag.
    view = finder.findRequiredView(source, R.id.tvUserStatus, "field 'tvUserStatus'");
    target.tvUserStatus = finder.castView(view, R.id.tvUserStatus, "field 'tvUserStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the references to the views; any field added to bind must also be
    // cleared here.
    target.ivUserAtator = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.llUserTopLayout = null;
    target.llAdressManage = null;
    target.llUserName = null;
    target.llUserPhone = null;
    target.llCoupon = null;
    target.llAboutUs = null;
    target.llFeedBacK = null;
    target.llLogout = null;
    target.ivVip = null;
    target.llInsurance = null;
    target.tvUserStatus = null;
  }
}
