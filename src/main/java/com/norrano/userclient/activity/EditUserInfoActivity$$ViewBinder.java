/*
 * Connects EditUserInfoActivity's view fields to the views in its layout and wires four of them to
 * its single click handler. The activity's bindViews calls ButterKnife.bind(this), which reaches
 * this class. bind then looks up each id in the source and casts the view into the matching field
 * on the target. For the two delete icons, the send-code button and the commit button it also
 * attaches a listener that forwards to OnBindClick. unbind later clears every field that bind set,
 * so the fields are usable only between the two calls.
 */
package com.norrano.userclient.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrano.userclient.R;

public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView. A layout missing any of these ids fails here with an error
   * naming the field, instead of leaving a null field to fail later. The quoted text is used only
   * in that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etUserPhone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.etUserPhone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.ivDelInput, "field 'ivDelInput' and method 'OnBindClick'");
    target.ivDelInput = finder.castView(view, R.id.ivDelInput, "field 'ivDelInput'");
    // DebouncingOnClickListener collapses a burst of taps into one doClick, so a double tap on a
    // control does not fire OnBindClick twice in a row. The clicked view is passed through so the
    // handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'OnBindClick'");
    target.tvSendCode = finder.castView(view, R.id.tvSendCode, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUserPhone, "field 'llUserPhone'");
    target.llUserPhone = finder.castView(view, R.id.llUserPhone, "field 'llUserPhone'");
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.ivDelNameInput, "field 'ivDelNameInput' and method 'OnBindClick'");
    target.ivDelNameInput = finder.castView(view, R.id.ivDelNameInput, "field 'ivDelNameInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUserName, "field 'llUserName'");
    target.llUserName = finder.castView(view, R.id.llUserName, "field 'llUserName'");
    view = finder.findRequiredView(source, R.id.etFeedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.etFeedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.llUserFeedback, "field 'llUserFeedback'");
    target.llUserFeedback = finder.castView(view, R.id.llUserFeedback, "field 'llUserFeedback'");
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'OnBindClick'");
    target.tvCommit = finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnBindClick(p0);
      }
    });
  }

  /**
   * Nulls the same eleven fields that bind set, so the activity no longer references its views
   * after unbinding. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.etUserPhone = null;
    target.ivDelInput = null;
    target.etVerifyCode = null;
    target.tvSendCode = null;
    target.llUserPhone = null;
    target.etUserName = null;
    target.ivDelNameInput = null;
    target.llUserName = null;
    target.etFeedback = null;
    target.llUserFeedback = null;
    target.tvCommit = null;
  }
}
