/*
 * Binds the views of the repair-type detail screen to the activity's fields and sends taps on its
 * two order buttons to the activity's click handler. bind looks up each required view by id in the
 * source, casts it to the field's declared type and stores it on the target. ButterKnife's
 * findRequiredView fails when an id is missing from the layout. unbind clears the same seven
 * fields, so it belongs after bind, once the views are no longer needed.
 */
package com.norrano.userclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrano.userclient.R;

public class RepairTypeDetailActivity$$ViewBinder<T extends RepairTypeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBgRepairType, "field 'ivBgRepairType'");
    target.ivBgRepairType = finder.castView(view, R.id.ivBgRepairType, "field 'ivBgRepairType'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tvReminder, "field 'tvReminder'");
    target.tvReminder = finder.castView(view, R.id.tvReminder, "field 'tvReminder'");
    view = finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.tvNormalRepair, "field 'tvNormalRepair' and method 'OnBindClick'");
    target.tvNormalRepair = finder.castView(view, R.id.tvNormalRepair, "field 'tvNormalRepair'");
    // Both buttons get the same kind of listener, and OnBindClick tells them apart by the clicked
    // view's id. The debouncing base class ignores repeated taps that arrive before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLeaguerRepair, "field 'tvLeaguerRepair' and method 'OnBindClick'");
    target.tvLeaguerRepair = finder.castView(view, R.id.tvLeaguerRepair, "field 'tvLeaguerRepair'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the target's references to the old views, so none of them is
    // touched after unbinding.
    target.ivBgRepairType = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvReminder = null;
    target.rlContainer = null;
    target.tvNormalRepair = null;
    target.tvLeaguerRepair = null;
  }
}
