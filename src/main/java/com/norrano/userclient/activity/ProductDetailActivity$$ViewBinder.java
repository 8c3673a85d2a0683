/*
 * Assigns the product detail screen's four CommonLinearLayout rows from its layout, with no click
 * handlers attached. unbind nulls the same four fields.
 */
package com.norrano.userclient.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.widget.CommonLinearLayout;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so bind fails with the given description if any of these ids is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.llProductType, "field 'llProductType'");
    target.llProductType = finder.castView(view, R.id.llProductType, "field 'llProductType'");
    view = finder.findRequiredView(source, R.id.llProductPrice, "field 'llProductPrice'");
    target.llProductPrice = finder.castView(view, R.id.llProductPrice, "field 'llProductPrice'");
    view = finder.findRequiredView(source, R.id.llSpecification, "field 'llSpecification'");
    target.llSpecification = finder.castView(view, R.id.llSpecification, "field 'llSpecification'");
    view = finder.findRequiredView(source, R.id.llProductModel, "field 'llProductModel'");
    target.llProductModel = finder.castView(view, R.id.llProductModel, "field 'llProductModel'");
  }

  @Override
  public void unbind(T target) {
    target.llProductType = null;
    target.llProductPrice = null;
    target.llSpecification = null;
    target.llProductModel = null;
  }
}
