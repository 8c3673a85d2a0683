/*
 * Product detail screen titled with the string passed to open. setContentView first sets an empty
 * title, and initializeViews replaces it with the title extra when the intent has extras.
 */
package com.norrano.userclient.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.widget.CommonLinearLayout;

public class ProductDetailActivity extends TitleActivity {

    @Bind(R.id.llProductType)
    CommonLinearLayout llProductType;
    @Bind(R.id.llProductPrice)
    CommonLinearLayout llProductPrice;
    @Bind(R.id.llSpecification)
    CommonLinearLayout llSpecification;
    @Bind(R.id.llProductModel)
    CommonLinearLayout llProductModel;
    private String mCurTitle;

    public static void open(Context context, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClass(context, ProductDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_product_detail);
        // Blanks the title until initializeViews can supply the one from the intent.
        showTitleContent("");
    }

    @Override
    protected void initializeViews() {
        // Extras are checked first, so a launch that bypasses open keeps the empty title.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mCurTitle = getIntent().getStringExtra("title");
            showTitleContent(mCurTitle);
        }
    }

    @Override
    protected void initializeData() {

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }
}
