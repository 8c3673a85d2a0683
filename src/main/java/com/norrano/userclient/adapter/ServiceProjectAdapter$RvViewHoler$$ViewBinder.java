/*
 * Finds the single product description text view of a service row, stores it on the holder, and
 * clears it in unbind; a layout without the id fails the required lookup.
 */
package com.norrano.userclient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class ServiceProjectAdapter$RvViewHoler$$ViewBinder<T extends ServiceProjectAdapter.RvViewHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvProducDesc, "field 'tvProducDesc'");
    target.tvProducDesc = finder.castView(view, R.id.tvProducDesc, "field 'tvProducDesc'");
  }

  @Override public void unbind(T target) {
    target.tvProducDesc = null;
  }
}
