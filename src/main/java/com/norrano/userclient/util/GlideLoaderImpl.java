/*
 * Loads images into ImageViews with Glide through one shared instance, created on the first
 * getInstance call.
 */
package com.norrano.userclient.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norrano.userclient.net.RetrofitUtils;

public class GlideLoaderImpl {

    private static GlideLoaderImpl instance;

    public static GlideLoaderImpl getInstance() {
        if (instance == null) {
            // The lock is taken only while instance is still null, so later calls skip it; the
            // second check stops two threads from each creating an instance.
            synchronized (GlideLoaderImpl.class) {
                if (instance == null) {
                    instance = new GlideLoaderImpl();
                }
            }
        }
        return instance;
    }

    /**
     * The url goes through RetrofitUtils.serverUrl, so the server setting applies to images too.
     */
    public void displayImageUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(RetrofitUtils.serverUrl(url)).into(imageView);
    }
}
