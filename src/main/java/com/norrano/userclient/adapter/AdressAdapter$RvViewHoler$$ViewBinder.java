/*
 * Binds the views of one address list row to the holder's fields. bind finds each of the six
 * required views by id in the row, casts it to the field's type and assigns it. No listeners are
 * set here, because AdressAdapter attaches them each time a row is bound. unbind sets the same six
 * fields back to null.
 */
package com.norrano.userclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.view.SlidingButtonView;

public class AdressAdapter$RvViewHoler$$ViewBinder<T extends AdressAdapter.RvViewHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slidButtonView, "field 'slidButtonView'");
    // The adapter also casts the row's root view to SlidingButtonView, so the layout's root must
    // be of that type.
    target.slidButtonView = finder.castView(view, R.id.slidButtonView, "field 'slidButtonView'");
    view = finder.findRequiredView(source, R.id.tvAdressTitle, "field 'tvAdressTitle'");
    target.tvAdressTitle = finder.castView(view, R.id.tvAdressTitle, "field 'tvAdressTitle'");
    view = finder.findRequiredView(source, R.id.tvAdressNo, "field 'tvAdressNo'");
    target.tvAdressNo = finder.castView(view, R.id.tvAdressNo, "field 'tvAdressNo'");
    view = finder.findRequiredView(source, R.id.ivAdressInsurance, "field 'ivAdressInsurance'");
    target.ivAdressInsurance = finder.castView(view, R.id.ivAdressInsurance, "field 'ivAdressInsurance'");
    view = finder.findRequiredView(source, R.id.rlLeftLayout, "field 'rlLeftLayout'");
    target.rlLeftLayout = finder.castView(view, R.id.rlLeftLayout, "field 'rlLeftLayout'");
    view = finder.findRequiredView(source, R.id.tvDel, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tvDel, "field 'tvDel'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields frees the row views for collection after the holder is unbound.
    target.slidButtonView = null;
    target.tvAdressTitle = null;
    target.tvAdressNo = null;
    target.ivAdressInsurance = null;
    target.rlLeftLayout = null;
    target.tvDel = null;
  }
}
