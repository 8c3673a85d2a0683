/*
 * Binds the views of AddAddressActivity's layout to its fields by resource id and clears them
 * again. bind looks up each required view in the source and casts it to the field's type. unbind
 * nulls the same eleven fields, so the activity no longer holds its views.
 */
package com.norrano.userclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.norrano.userclient.R;
import com.norrano.userclient.view.EmptyRecyclerView;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The string passed with each lookup names the field in the error ButterKnife raises when a
    // required view is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tvTopAdress, "field 'tvTopAdress'");
    target.tvTopAdress = finder.castView(view, R.id.tvTopAdress, "field 'tvTopAdress'");
    view = finder.findRequiredView(source, R.id.mapAdress, "field 'mapAdress'");
    target.mapAdress = finder.castView(view, R.id.mapAdress, "field 'mapAdress'");
    view = finder.findRequiredView(source, R.id.rvAdressList, "field 'rvAdressList'");
    target.rvAdressList = finder.castView(view, R.id.rvAdressList, "field 'rvAdressList'");
    view = finder.findRequiredView(source, R.id.tvAdressTitle, "field 'tvAdressTitle'");
    target.tvAdressTitle = finder.castView(view, R.id.tvAdressTitle, "field 'tvAdressTitle'");
    view = finder.findRequiredView(source, R.id.etAdress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.etAdress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.ivDelInput, "field 'ivDelInput'");
    target.ivDelInput = finder.castView(view, R.id.ivDelInput, "field 'ivDelInput'");
    view = finder.findRequiredView(source, R.id.tvHomeTitle, "field 'tvHomeTitle'");
    target.tvHomeTitle = finder.castView(view, R.id.tvHomeTitle, "field 'tvHomeTitle'");
    view = finder.findRequiredView(source, R.id.etHomeAdress, "field 'etHomeAdress'");
    target.etHomeAdress = finder.castView(view, R.id.etHomeAdress, "field 'etHomeAdress'");
    view = finder.findRequiredView(source, R.id.llBottomLayout, "field 'llBottomLayout'");
    target.llBottomLayout = finder.castView(view, R.id.llBottomLayout, "field 'llBottomLayout'");
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'mEmptyView'");
    // mEmptyView is declared as a plain View, so it is assigned without a cast.
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
  }

  @Override
  public void unbind(T target) {
    target.tvTopAdress = null;
    target.mapAdress = null;
    target.rvAdressList = null;
    target.tvAdressTitle = null;
    target.etAdress = null;
    target.ivDelInput = null;
    target.tvHomeTitle = null;
    target.etHomeAdress = null;
    target.llBottomLayout = null;
    target.mEmptyView = null;
    target.iv_empty = null;
  }
}
