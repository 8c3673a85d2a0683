/*
 * Fills InSuranceActivity's five view fields from its layout when bindViews calls
 * ButterKnife.bind(this). It uses findRequiredView, so a missing id fails immediately with the
 * field named. No listeners are attached here; the activity sets its own click handler on
 * tvAskHelp.
 */
package com.norrano.userclient.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class InSuranceActivity$$ViewBinder<T extends InSuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvHelpReminder, "field 'tvHelpReminder'");
    target.tvHelpReminder = finder.castView(view, R.id.tvHelpReminder, "field 'tvHelpReminder'");
    view = finder.findRequiredView(source, R.id.tvAskHelp, "field 'tvAskHelp'");
    target.tvAskHelp = finder.castView(view, R.id.tvAskHelp, "field 'tvAskHelp'");
    view = finder.findRequiredView(source, R.id.llAskHelp, "field 'llAskHelp'");
    target.llAskHelp = finder.castView(view, R.id.llAskHelp, "field 'llAskHelp'");
    view = finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.llInsuranceType, "field 'llInsuranceType'");
    target.llInsuranceType = finder.castView(view, R.id.llInsuranceType, "field 'llInsuranceType'");
  }

  /**
   * Clears the five references so the activity stops holding its views once unbound.
   */
  @Override public void unbind(T target) {
    target.tvHelpReminder = null;
    target.tvAskHelp = null;
    target.llAskHelp = null;
    target.rlContainer = null;
    target.llInsuranceType = null;
  }
}
