/*
 * Looks up each of the eight CustomTitleBar views by its id in source and stores it, cast to the
 * field's type, in the matching target field. unbind clears the same fields so the target no
 * longer holds those views. Every lookup goes through findRequiredView, so a layout lacking any of
 * these ids fails at bind time with a message that names the field.
 */
package com.norrano.userclient.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class CustomTitleBar$$ViewBinder<T extends com.norrano.userclient.widget.CustomTitleBar> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id names the field in the error raised when that view
   * is absent or cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeftReturn, "field 'ivLeftReturn'");
    target.ivLeftReturn = finder.castView(view, R.id.ivLeftReturn, "field 'ivLeftReturn'");
    view = finder.findRequiredView(source, R.id.tvLeftButton, "field 'tvLeftButton'");
    target.tvLeftButton = finder.castView(view, R.id.tvLeftButton, "field 'tvLeftButton'");
    view = finder.findRequiredView(source, R.id.tvCenterButton, "field 'tvCenterButton'");
    target.tvCenterButton = finder.castView(view, R.id.tvCenterButton, "field 'tvCenterButton'");
    view = finder.findRequiredView(source, R.id.tvRightButton, "field 'tvRightButton'");
    target.tvRightButton = finder.castView(view, R.id.tvRightButton, "field 'tvRightButton'");
    view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.llLeftLayout, "field 'llLeftLayout'");
    target.llLeftLayout = finder.castView(view, R.id.llLeftLayout, "field 'llLeftLayout'");
    view = finder.findRequiredView(source, R.id.ivRightImg, "field 'ivRightImg'");
    target.ivRightImg = finder.castView(view, R.id.ivRightImg, "field 'ivRightImg'");
    view = finder.findRequiredView(source, R.id.llRightLayout, "field 'llRightLayout'");
    target.llRightLayout = finder.castView(view, R.id.llRightLayout, "field 'llRightLayout'");
  }

  /**
   * Only the references on target are set to null; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.ivLeftReturn = null;
    target.tvLeftButton = null;
    target.tvCenterButton = null;
    target.tvRightButton = null;
    target.rlTitleLayout = null;
    target.llLeftLayout = null;
    target.ivRightImg = null;
    target.llRightLayout = null;
  }
}
