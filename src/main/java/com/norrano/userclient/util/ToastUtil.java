package com.norrano.userclient.util;

import android.widget.Toast;

import com.norrano.userclient.UserClientApplication;

/**
 * Short toasts through the application context, so models and presenters can call it without a
 * Context.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(UserClientApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(UserClientApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
