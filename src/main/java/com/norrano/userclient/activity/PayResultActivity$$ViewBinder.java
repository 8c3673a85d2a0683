/*
 * Fills the payment-result screen's four view fields from its layout and sends taps on the comment
 * view to OnBindClick. Only that view gets a listener, and unbind clears the same four fields.
 */
package com.norrano.userclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrano.userclient.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llEvalLayout, "field 'llEvalLayout'");
    target.llEvalLayout = finder.castView(view, R.id.llEvalLayout, "field 'llEvalLayout'");
    view = finder.findRequiredView(source, R.id.ivPayResult, "field 'ivPayResult'");
    target.ivPayResult = finder.castView(view, R.id.ivPayResult, "field 'ivPayResult'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'OnBindClick'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    // The listener is set before the local is reassigned below, so it lands on the comment view;
    // the commit view gets no listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBindClick(p0);
      }
    });
    // This lookup is also required, so a missing tvCommit id makes the whole bind fail.
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
  }

  @Override
  public void unbind(T target) {
    target.llEvalLayout = null;
    target.ivPayResult = null;
    target.tvComment = null;
    target.tvCommit = null;
  }
}
