/*
 * Connects the order-comment screen's layout views to the activity's fields and routes taps on the
 * commit view to its OnBindClick handler. bind looks up each view by id, casts it into the
 * matching field and attaches a debounced listener to the commit view. unbind clears the same four
 * fields so the activity no longer holds its views.
 */
package com.norrano.userclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrano.userclient.R;

public class OrderCommentActivity$$ViewBinder<T extends OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.evalRatingBar, "field 'evalRatingBar'");
    target.evalRatingBar = finder.castView(view, R.id.evalRatingBar, "field 'evalRatingBar'");
    view = finder.findRequiredView(source, R.id.etStuContent, "field 'etStuContent'");
    target.etStuContent = finder.castView(view, R.id.etStuContent, "field 'etStuContent'");
    view = finder.findRequiredView(source, R.id.tvLimitNum, "field 'tvLimitNum'");
    target.tvLimitNum = finder.castView(view, R.id.tvLimitNum, "field 'tvLimitNum'");
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'OnBindClick'");
    target.tvCommit = finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
    // The debounced listener ignores further taps until a re-enable posted to the view's queue has
    // run, so a quick double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBindClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.evalRatingBar = null;
    target.etStuContent = null;
    target.tvLimitNum = null;
    target.tvCommit = null;
  }
}
