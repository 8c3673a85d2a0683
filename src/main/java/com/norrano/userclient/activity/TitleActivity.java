package com.norrano.userclient.activity;

import android.os.Bundle;

import com.norrano.userclient.R;
import com.norrano.userclient.widget.CustomTitleBar;

/**
 * A screen under the shared title bar: back on the left, an optional right button, the title in
 * the centre. onCreate runs the hooks setContentView, bindViews, initializeViews and
 * initializeData in that order.
 */
public abstract class TitleActivity extends BaseActivty implements CustomTitleBar.TitleOnClickListener {
    protected CustomTitleBar llCustomTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        bindViews();
        initializeViews(savedInstanceState);
        initializeData();
    }

    /**
     * The title bar is found as soon as the layout is set, since some screens set the title
     * inside setContentView().
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        llCustomTitle = (CustomTitleBar) findViewById(R.id.llCustomTitle);
        if (llCustomTitle != null) {
            llCustomTitle.setOnTitleClickListener(this);
        }
    }

    protected abstract void setContentView();

    protected abstract void bindViews();

    protected void initializeViews(Bundle savedInstanceState) {
        initializeViews();
    }

    protected abstract void initializeViews();

    protected abstract void initializeData();

    protected void showTitleContent(String title) {
        llCustomTitle.setCenterText(title);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onCenterClick() {
    }

    @Override
    public void onRightClick() {
    }
}
