/*
 * Binds the registration screen's seven views to its fields. Three of them, the code-request,
 * register and agreement views, get a debounced listener that calls OnBindClick, which tells them
 * apart by view id. Lookups run in declaration order, and each listener is set right after its own
 * cast while the local still refers to that view. unbind clears all seven fields.
 */
package com.norrano.userclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrano.userclient.R;
import com.norrano.userclient.widget.CustomTitleBar;
import com.norrano.userclient.widget.MoblieEditText;

public class RegisterActivty$$ViewBinder<T extends RegisterActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar and phone field use custom widget types; castView fails if the view at that id
    // cannot be assigned to the field's type.
    view = finder.findRequiredView(source, R.id.llCustomTitle, "field 'llCustomTitle'");
    target.llCustomTitle = finder.castView(view, R.id.llCustomTitle, "field 'llCustomTitle'");
    view = finder.findRequiredView(source, R.id.etUserPhone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.etUserPhone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.ivCodeIcon, "field 'ivCodeIcon'");
    target.ivCodeIcon = finder.castView(view, R.id.ivCodeIcon, "field 'ivCodeIcon'");
    view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.tvUserCode, "field 'tvUserCode' and method 'OnBindClick'");
    target.tvUserCode = finder.castView(view, R.id.tvUserCode, "field 'tvUserCode'");
    // ButterKnife's debounced listeners share one enable flag, so a tap on any of these three
    // ignores taps on the others until the re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserRegister, "field 'tvUserRegister' and method 'OnBindClick'");
    target.tvUserRegister = finder.castView(view, R.id.tvUserRegister, "field 'tvUserRegister'");
    // The register tap reaches the same handler as the code request; the switch inside OnBindClick
    // separates them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'OnBindClick'");
    target.tvAgreement = finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBindClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views after unbinding.
    target.llCustomTitle = null;
    target.etUserPhone = null;
    target.ivCodeIcon = null;
    target.etVerifyCode = null;
    target.tvUserCode = null;
    target.tvUserRegister = null;
    target.tvAgreement = null;
  }
}
