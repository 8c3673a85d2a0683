/*
 * Connects the order confirmation screen's layout to its fields. bind looks up fourteen views by
 * resource id in the given source, casts each to its field's declared type and stores it on the
 * target. It also attaches a click forwarder to eight of them, and every forwarder calls the
 * target's single OnBindClick handler. unbind clears the same fourteen fields. Every lookup is
 * required, so bind can only succeed once the layout holding all these ids is in place, and the
 * fields stay null until it runs.
 */
package com.norrano.userclient.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrano.userclient.R;
import com.norrano.userclient.widget.CommonLinearLayout;

/**
 * Generic over the activity type, so any subclass of OrderConfirmActivity binds through this same
 * code.
 */
public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from the
    // source instead of returning null. castView likewise fails when the view is not the field's
    // declared type, so a layout that drops or retypes one of these views fails here, at bind
    // time.
    view = finder.findRequiredView(source, R.id.llUserName, "field 'llUserName' and method 'OnBindClick'");
    target.llUserName = (CommonLinearLayout) finder.castView(view, R.id.llUserName, "field 'llUserName'");
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the main
    // thread has run once after the current click. A fast double tap therefore reaches OnBindClick
    // once, and the handler receives the clicked view to switch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    // The phone row is bound for display only and gets no listener, so tapping it does nothing.
    view = finder.findRequiredView(source, R.id.llUserPhone, "field 'llUserPhone'");
    target.llUserPhone = (CommonLinearLayout) finder.castView(view, R.id.llUserPhone, "field 'llUserPhone'");
    view = finder.findRequiredView(source, R.id.llUserAdress, "field 'llUserAdress' and method 'OnBindClick'");
    target.llUserAdress = (CommonLinearLayout) finder.castView(view, R.id.llUserAdress, "field 'llUserAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUserDate, "field 'llUserDate' and method 'OnBindClick'");
    target.llUserDate = (CommonLinearLayout) finder.castView(view, R.id.llUserDate, "field 'llUserDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUserTime, "field 'llUserTime' and method 'OnBindClick'");
    target.llUserTime = (CommonLinearLayout) finder.castView(view, R.id.llUserTime, "field 'llUserTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProductDesc, "field 'tvProductDesc' and method 'OnBindClick'");
    target.tvProductDesc = (TextView) finder.castView(view, R.id.tvProductDesc, "field 'tvProductDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRepairDesc, "field 'tvRepairDesc' and method 'OnBindClick'");
    target.tvRepairDesc = (TextView) finder.castView(view, R.id.tvRepairDesc, "field 'tvRepairDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llServiceDesc, "field 'llServiceDesc'");
    target.llServiceDesc = (CommonLinearLayout) finder.castView(view, R.id.llServiceDesc, "field 'llServiceDesc'");
    view = finder.findRequiredView(source, R.id.tvOrderFees, "field 'tvOrderFees'");
    target.tvOrderFees = (TextView) finder.castView(view, R.id.tvOrderFees, "field 'tvOrderFees'");
    // The confirm button goes through the same shared handler, whose case sends the order model to
    // the presenter.
    view = finder.findRequiredView(source, R.id.tvConfirmOrder, "field 'tvConfirmOrder' and method 'OnBindClick'");
    target.tvConfirmOrder = (TextView) finder.castView(view, R.id.tvConfirmOrder, "field 'tvConfirmOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBottomLayout, "field 'rlBottomLayout'");
    target.rlBottomLayout = (RelativeLayout) finder.castView(view, R.id.rlBottomLayout, "field 'rlBottomLayout'");
    view = finder.findRequiredView(source, R.id.llOrderType, "field 'llOrderType'");
    target.llOrderType = (CommonLinearLayout) finder.castView(view, R.id.llOrderType, "field 'llOrderType'");
    view = finder.findRequiredView(source, R.id.llInsuranceType, "field 'llInsuranceType'");
    target.llInsuranceType = (CommonLinearLayout) finder.castView(view, R.id.llInsuranceType, "field 'llInsuranceType'");
    view = finder.findRequiredView(source, R.id.llInsurance, "field 'llInsurance' and method 'OnBindClick'");
    target.llInsurance = (LinearLayout) finder.castView(view, R.id.llInsurance, "field 'llInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
  }

  /**
   * Nulls the same fourteen fields set in bind so the target drops its references to the views;
   * the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llUserName = null;
    target.llUserPhone = null;
    target.llUserAdress = null;
    target.llUserDate = null;
    target.llUserTime = null;
    target.tvProductDesc = null;
    target.tvRepairDesc = null;
    target.llServiceDesc = null;
    target.tvOrderFees = null;
    target.tvConfirmOrder = null;
    target.rlBottomLayout = null;
    target.llOrderType = null;
    target.llInsuranceType = null;
    target.llInsurance = null;
  }
}
