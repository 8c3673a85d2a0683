/*
 * Starts a screen through open(Context) with no extras. Each of its TitleActivity hooks (content
 * view, view setup, data setup and binding) has an empty body, so it sets no layout of its own.
 */
package com.norrano.userclient.activity;

import android.content.Context;
import android.content.Intent;

public class BannerDetailActivity extends TitleActivity {

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BannerDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initializeViews() {

    }

    @Override
    protected void initializeData() {

    }

    @Override
    protected void bindViews() {

    }
}
