/*
 * Binds the category grid of a CategoryHolder: bind looks up the required catGridView view inside
 * the source and stores it on the holder, and unbind sets that field back to null.
 */
package com.norrano.userclient.delegate;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class HomeContentDelegate$CategoryHolder$$ViewBinder<T extends HomeContentDelegate.CategoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catGridView, "field 'catGridView'");
    target.catGridView = finder.castView(view, R.id.catGridView, "field 'catGridView'");
  }

  @Override public void unbind(T target) {
    target.catGridView = null;
  }
}
