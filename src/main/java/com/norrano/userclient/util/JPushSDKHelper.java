/*
 * Shared helper, created on first use, whose onInit gives the device the single JPush tag
 * Urls.JPUSH_TAG.
 */
package com.norrano.userclient.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.norrano.userclient.net.Urls;

import java.util.HashSet;
import java.util.Set;

/**
 * 极光推送：registers the client tag after login.
 */
public class JPushSDKHelper {
    private static final int TAG_SEQUENCE = 1;

    private static JPushSDKHelper instance;

    public static JPushSDKHelper getInstance() {
        if (instance == null) {
            synchronized (JPushSDKHelper.class) {
                if (instance == null) {
                    instance = new JPushSDKHelper();
                }
            }
        }
        return instance;
    }

    public void onInit(Context context) {
        Set<String> tags = new HashSet<>();
        tags.add(Urls.JPUSH_TAG);
        // setTags replaces the device's tags with this set; the sequence number identifies this
        // request in the JPush callback.
        JPushInterface.setTags(context, TAG_SEQUENCE, tags);
    }
}
