/*
 * Connects LoginActivity's six view fields to the views of its layout and sends clicks on three of
 * them to one handler. bind looks each view up by id in the source, casts it to the field's
 * declared type and stores it on the target; unbind clears the same six fields. Code that reads
 * these fields must run after bind and before unbind, or it sees null.
 */
package com.norrano.userclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrano.userclient.R;
import com.norrano.userclient.widget.MoblieEditText;

public class LoginActivity$$ViewBinder<T extends com.norrano.userclient.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing this view stops binding at once rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.etUserPhone, "field 'etUserPhone'");
    target.etUserPhone = (MoblieEditText) finder.castView(view, R.id.etUserPhone, "field 'etUserPhone'");
    view = (View) finder.findRequiredView(source, R.id.tvUserLogin, "field 'tvUserLogin' and method 'OnBindClick'");
    target.tvUserLogin = (TextView) finder.castView(view, R.id.tvUserLogin, "field 'tvUserLogin'");
    // Login, register and code buttons all call the same OnBindClick, which tells them apart by
    // view id; the debouncing listener drops a click that follows right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnBindClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvUserRegister, "field 'tvUserRegister' and method 'OnBindClick'");
    target.tvUserRegister = (TextView) finder.castView(view, R.id.tvUserRegister, "field 'tvUserRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnBindClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivCodeIcon, "field 'ivCodeIcon'");
    target.ivCodeIcon = (ImageView) finder.castView(view, R.id.ivCodeIcon, "field 'ivCodeIcon'");
    view = (View) finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
    target.etVerifyCode = (EditText) finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
    view = (View) finder.findRequiredView(source, R.id.tvUserCode, "field 'tvUserCode' and method 'OnBindClick'");
    target.tvUserCode = (TextView) finder.castView(view, R.id.tvUserCode, "field 'tvUserCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnBindClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etUserPhone = null;
    target.tvUserLogin = null;
    target.tvUserRegister = null;
    target.ivCodeIcon = null;
    target.etVerifyCode = null;
    target.tvUserCode = null;
  }
}
