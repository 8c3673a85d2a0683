/*
 * Connects NewsDetailActivity's title, date, image, content and container fields to their views by
 * id and clears them again in unbind. Each lookup fails with its quoted description if the id is
 * missing, so a layout without one of these five views stops binding instead of leaving a null
 * field; none of them gets a click listener.
 */
package com.norrano.userclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrano.userclient.R;

public class NewsDetailActivity$$ViewBinder<T extends com.norrano.userclient.activity.NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.ivNewsImage, "field 'ivNewsImage'");
    target.ivNewsImage = (ImageView) finder.castView(view, R.id.ivNewsImage, "field 'ivNewsImage'");
    view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = (LinearLayout) finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  /**
   * After this, a late getNewsDetailResult would find these fields null, so results must arrive
   * between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDate = null;
    target.ivNewsImage = null;
    target.tvContent = null;
    target.llContainer = null;
  }
}
