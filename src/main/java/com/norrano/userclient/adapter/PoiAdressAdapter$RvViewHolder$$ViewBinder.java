package com.norrano.userclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class PoiAdressAdapter$RvViewHolder$$ViewBinder<T extends PoiAdressAdapter.RvViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a row layout lacking either id fails as soon as the holder is
   * built.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPoinTitle, "field 'tvPoinTitle'");
    target.tvPoinTitle = finder.castView(view, R.id.tvPoinTitle, "field 'tvPoinTitle'");
    view = finder.findRequiredView(source, R.id.tvPoiInfo, "field 'tvPoiInfo'");
    target.tvPoiInfo = finder.castView(view, R.id.tvPoiInfo, "field 'tvPoiInfo'");
  }

  @Override public void unbind(T target) {
    target.tvPoinTitle = null;
    target.tvPoiInfo = null;
  }
}
