/*
 * Connects the nine @Bind fields of CommonLinearLayout to views in its inflated layout, and
 * releases them again. bind looks up each id in the source and casts it wherever the field has a
 * specific widget type. unbind clears the same fields, so the target stops referencing the views.
 */
package com.norrano.userclient.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrano.userclient.R;

// Generated code from Butter Knife. Do not modify!
public class CommonLinearLayout$$ViewBinder<T extends com.norrano.userclient.widget.CommonLinearLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so binding fails if the layout lacks any one of these ids.
    view = finder.findRequiredView(source, R.id.llItemLayout, "field 'llItemLayout'");
    target.llItemLayout = finder.castView(view, R.id.llItemLayout, "field 'llItemLayout'");
    view = finder.findRequiredView(source, R.id.topFullLine, "field 'topFullLine'");
    // The divider fields are plain View, so these views are assigned without a cast.
    target.topFullLine = view;
    view = finder.findRequiredView(source, R.id.topShortLine, "field 'topShortLine'");
    target.topShortLine = view;
    view = finder.findRequiredView(source, R.id.ivCatLogo, "field 'ivCatLogo'");
    target.ivCatLogo = finder.castView(view, R.id.ivCatLogo, "field 'ivCatLogo'");
    view = finder.findRequiredView(source, R.id.tvCatTitle, "field 'tvCatTitle'");
    target.tvCatTitle = finder.castView(view, R.id.tvCatTitle, "field 'tvCatTitle'");
    view = finder.findRequiredView(source, R.id.tvCatDes, "field 'tvCatDes'");
    target.tvCatDes = finder.castView(view, R.id.tvCatDes, "field 'tvCatDes'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.bottomShortLine, "field 'bottomShortLine'");
    target.bottomShortLine = view;
    view = finder.findRequiredView(source, R.id.bottomFullLine, "field 'bottomFullLine'");
    target.bottomFullLine = view;
  }

  @Override public void unbind(T target) {
    // Nulls exactly the fields that bind set, so a field added to one method must also be added to
    // the other.
    target.llItemLayout = null;
    target.topFullLine = null;
    target.topShortLine = null;
    target.ivCatLogo = null;
    target.tvCatTitle = null;
    target.tvCatDes = null;
    target.ivArrow = null;
    target.bottomShortLine = null;
    target.bottomFullLine = null;
  }
}
