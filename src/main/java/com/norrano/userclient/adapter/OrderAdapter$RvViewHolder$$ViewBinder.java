/*
 * Looks up the thirteen views an order row needs and stores each one on the row holder's field of
 * the same name, then clears those same fields in unbind. The holder's constructor calls
 * ButterKnife.bind, which reaches bind here, so every field is set before the adapter first fills
 * the row. unbind nulls the fields in the same order, so the holder stops referencing the row's
 * views.
 */
package com.norrano.userclient.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class OrderAdapter$RvViewHolder$$ViewBinder<T extends OrderAdapter.RvViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the row, and the quoted text names the
   * field in that error. A layout missing any of these ids therefore fails while the holder is
   * built, rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup, and each result is stored on the target
    // before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tvOrderTypeName, "field 'tvOrderTypeName'");
    target.tvOrderTypeName = finder.castView(view, R.id.tvOrderTypeName, "field 'tvOrderTypeName'");
    view = finder.findRequiredView(source, R.id.tvMaintainTypeName, "field 'tvMaintainTypeName'");
    target.tvMaintainTypeName = finder.castView(view, R.id.tvMaintainTypeName, "field 'tvMaintainTypeName'");
    view = finder.findRequiredView(source, R.id.llOrderType, "field 'llOrderType'");
    // castView casts to the type of the field it is assigned to, so llOrderType must really be a
    // LinearLayout in the layout or the cast fails with this field's name in the message.
    target.llOrderType = finder.castView(view, R.id.llOrderType, "field 'llOrderType'");
    view = finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tvOrderTime, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tvOrderName, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tvOrderName, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tvOrderPhone, "field 'tvOrderPhone'");
    target.tvOrderPhone = finder.castView(view, R.id.tvOrderPhone, "field 'tvOrderPhone'");
    view = finder.findRequiredView(source, R.id.tvOrderAdress, "field 'tvOrderAdress'");
    target.tvOrderAdress = finder.castView(view, R.id.tvOrderAdress, "field 'tvOrderAdress'");
    view = finder.findRequiredView(source, R.id.tvBulterNo, "field 'tvBulterNo'");
    target.tvBulterNo = finder.castView(view, R.id.tvBulterNo, "field 'tvBulterNo'");
    view = finder.findRequiredView(source, R.id.llBulterInfo, "field 'llBulterInfo'");
    target.llBulterInfo = finder.castView(view, R.id.llBulterInfo, "field 'llBulterInfo'");
    view = finder.findRequiredView(source, R.id.tvPayOrder, "field 'tvPayOrder'");
    target.tvPayOrder = finder.castView(view, R.id.tvPayOrder, "field 'tvPayOrder'");
    view = finder.findRequiredView(source, R.id.llBottomLayout, "field 'llBottomLayout'");
    target.llBottomLayout = finder.castView(view, R.id.llBottomLayout, "field 'llBottomLayout'");
  }

  /**
   * Only the holder's fields are cleared; the views themselves stay in the row layout.
   */
  @Override public void unbind(T target) {
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.tvOrderTypeName = null;
    target.tvMaintainTypeName = null;
    target.llOrderType = null;
    target.tvOrderTime = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderAdress = null;
    target.tvBulterNo = null;
    target.llBulterInfo = null;
    target.tvPayOrder = null;
    target.llBottomLayout = null;
  }
}
