/*
 * Connects OrderDetailActivity's view fields to the views of its inflated layout and later
 * disconnects them. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on target. Five of the views also get a debounced listener:
 * tvSelectCoupon, tvContactServic, tvConfirmOrder, tvEvalOrder and tvOrderInsurance. Each listener
 * forwards the click to target.OnBindClick, which tells the views apart by id. unbind sets every
 * field bound here back to null, so bind must run after the layout exists, since every lookup is
 * required.
 */
package com.norrano.userclient.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrano.userclient.R;

public class OrderDetailActivity$$ViewBinder<T extends com.norrano.userclient.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view hierarchy is searched; for ButterKnife.bind(activity) it is
   * the activity itself. The quoted text in each call names the field and, where present, the
   * click method. It appears in the exception thrown when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only matters between a find and its matching cast
    // or listener registration.
    View view;
    // findRequiredView throws instead of returning null. A layout lacking any of these ids
    // therefore stops binding at that point rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.tvOrderNoTitle, "field 'tvOrderNoTitle'");
    target.tvOrderNoTitle = finder.castView(view, R.id.tvOrderNoTitle, "field 'tvOrderNoTitle'");
    view = finder.findRequiredView(source, R.id.tvOrderContent, "field 'tvOrderContent'");
    target.tvOrderContent = finder.castView(view, R.id.tvOrderContent, "field 'tvOrderContent'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tvOrderAdress, "field 'tvOrderAdress'");
    target.tvOrderAdress = finder.castView(view, R.id.tvOrderAdress, "field 'tvOrderAdress'");
    view = finder.findRequiredView(source, R.id.tvOrderContact, "field 'tvOrderContact'");
    target.tvOrderContact = finder.castView(view, R.id.tvOrderContact, "field 'tvOrderContact'");
    view = finder.findRequiredView(source, R.id.tvOrderTel, "field 'tvOrderTel'");
    target.tvOrderTel = finder.castView(view, R.id.tvOrderTel, "field 'tvOrderTel'");
    view = finder.findRequiredView(source, R.id.llBuleterNo, "field 'llBuleterNo'");
    target.llBuleterNo = finder.castView(view, R.id.llBuleterNo, "field 'llBuleterNo'");
    view = finder.findRequiredView(source, R.id.llBuleterTel, "field 'llBuleterTel'");
    target.llBuleterTel = finder.castView(view, R.id.llBuleterTel, "field 'llBuleterTel'");
    view = finder.findRequiredView(source, R.id.tvProductDesc, "field 'tvProductDesc'");
    target.tvProductDesc = finder.castView(view, R.id.tvProductDesc, "field 'tvProductDesc'");
    view = finder.findRequiredView(source, R.id.tvRepairDesc, "field 'tvRepairDesc'");
    target.tvRepairDesc = finder.castView(view, R.id.tvRepairDesc, "field 'tvRepairDesc'");
    view = finder.findRequiredView(source, R.id.llUserDate, "field 'llUserDate'");
    target.llUserDate = finder.castView(view, R.id.llUserDate, "field 'llUserDate'");
    view = finder.findRequiredView(source, R.id.llItemContainer, "field 'llItemContainer'");
    target.llItemContainer = finder.castView(view, R.id.llItemContainer, "field 'llItemContainer'");
    // The description names both the field and OnBindClick because this one view feeds the field
    // and the click handler below.
    view = finder.findRequiredView(source, R.id.tvSelectCoupon, "field 'tvSelectCoupon' and method 'OnBindClick'");
    target.tvSelectCoupon = finder.castView(view, R.id.tvSelectCoupon, "field 'tvSelectCoupon'");
    // The listener goes on the same view object that was just cast into tvSelectCoupon.
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable posted after
    // the previous accepted click has run, so a quick double tap calls OnBindClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view; OnBindClick switches on its id to choose the action.
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvContactServic, "field 'tvContactServic' and method 'OnBindClick'");
    target.tvContactServic = finder.castView(view, R.id.tvContactServic, "field 'tvContactServic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvOrderFees, "field 'tvOrderFees'");
    target.tvOrderFees = finder.castView(view, R.id.tvOrderFees, "field 'tvOrderFees'");
    // tvConfirmOrder drives the order's next step, chosen in OnBindClick from the current order
    // status.
    view = finder.findRequiredView(source, R.id.tvConfirmOrder, "field 'tvConfirmOrder' and method 'OnBindClick'");
    target.tvConfirmOrder = finder.castView(view, R.id.tvConfirmOrder, "field 'tvConfirmOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlBottomLayout, "field 'rlBottomLayout'");
    target.rlBottomLayout = finder.castView(view, R.id.rlBottomLayout, "field 'rlBottomLayout'");
    view = finder.findRequiredView(source, R.id.llBulterLayout, "field 'llBulterLayout'");
    target.llBulterLayout = finder.castView(view, R.id.llBulterLayout, "field 'llBulterLayout'");
    view = finder.findRequiredView(source, R.id.llBrandLayout, "field 'llBrandLayout'");
    target.llBrandLayout = finder.castView(view, R.id.llBrandLayout, "field 'llBrandLayout'");
    view = finder.findRequiredView(source, R.id.tvServiceFee, "field 'tvServiceFee'");
    target.tvServiceFee = finder.castView(view, R.id.tvServiceFee, "field 'tvServiceFee'");
    view = finder.findRequiredView(source, R.id.tvConpounPrice, "field 'tvConpounPrice'");
    target.tvConpounPrice = finder.castView(view, R.id.tvConpounPrice, "field 'tvConpounPrice'");
    view = finder.findRequiredView(source, R.id.rvServiceList, "field 'rvServiceList'");
    target.rvServiceList = finder.castView(view, R.id.rvServiceList, "field 'rvServiceList'");
    // Every detail load in the activity starts from this pull-to-refresh layout, through its
    // handler and autoRefresh.
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.tvEvalOrder, "field 'tvEvalOrder' and method 'OnBindClick'");
    target.tvEvalOrder = finder.castView(view, R.id.tvEvalOrder, "field 'tvEvalOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvOrderType, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tvOrderType, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tvMaintainType, "field 'tvMaintainType'");
    target.tvMaintainType = finder.castView(view, R.id.tvMaintainType, "field 'tvMaintainType'");
    view = finder.findRequiredView(source, R.id.tvOrderInsurance, "field 'tvOrderInsurance' and method 'OnBindClick'");
    target.tvOrderInsurance = finder.castView(view, R.id.tvOrderInsurance, "field 'tvOrderInsurance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llOrderType, "field 'llOrderType'");
    target.llOrderType = finder.castView(view, R.id.llOrderType, "field 'llOrderType'");
  }

  /**
   * Sets each of the 29 fields bound above back to null, so the activity stops holding the views.
   * The click listeners attached in bind are not removed and stay on the views. Activity code that
   * runs after this sees null fields, which is why getOrderDetailResult null-checks
   * ptrClassicFrameLayout.
   */
  @Override public void unbind(T target) {
    target.rlContainer = null;
    target.tvOrderNoTitle = null;
    target.tvOrderContent = null;
    target.tvOrderStatus = null;
    target.tvOrderAdress = null;
    target.tvOrderContact = null;
    target.tvOrderTel = null;
    target.llBuleterNo = null;
    target.llBuleterTel = null;
    target.tvProductDesc = null;
    target.tvRepairDesc = null;
    target.llUserDate = null;
    target.llItemContainer = null;
    target.tvSelectCoupon = null;
    target.tvContactServic = null;
    target.tvOrderFees = null;
    target.tvConfirmOrder = null;
    target.rlBottomLayout = null;
    target.llBulterLayout = null;
    target.llBrandLayout = null;
    target.tvServiceFee = null;
    target.tvConpounPrice = null;
    target.rvServiceList = null;
    target.ptrClassicFrameLayout = null;
    target.tvEvalOrder = null;
    target.tvOrderType = null;
    target.tvMaintainType = null;
    target.tvOrderInsurance = null;
    target.llOrderType = null;
  }
}
