/*
 * Opens a page in a WebView under the title bar. open() stores the url and title as intent extras,
 * and TitleActivity's hooks read them back: the title in initializeViews, and in initializeData
 * the url, passed through serverUrl.
 */
package com.norrano.userclient.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrano.userclient.R;
import com.norrano.userclient.net.RetrofitUtils;

/**
 * Shows a page under a title bar with the given title.
 */
public class WebViewActivity extends TitleActivity {
    private WebView webView;

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        // These keys must match the getStringExtra reads below.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void bindViews() {
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initializeViews() {
        showTitleContent(getIntent().getStringExtra("title"));
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initializeData() {
        webView.loadUrl(RetrofitUtils.serverUrl(getIntent().getStringExtra("url")));
    }
}
