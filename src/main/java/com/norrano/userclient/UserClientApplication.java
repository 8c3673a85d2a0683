/*
 * Sets up process-wide state when the app starts: it stores itself as a static singleton, sets
 * mAppState to 0, initialises Hawk storage, builds the Retrofit API service and starts JPush in
 * debug mode. Other code reaches these through getInstance() and the public apiService field, so
 * they are usable only after onCreate has run. It also reads the installed version code on demand
 * and caches it.
 */
package com.norrano.userclient;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.hawk.Hawk;
import com.norrano.userclient.net.IApiService;
import com.norrano.userclient.net.RetrofitUtils;

public class UserClientApplication extends Application {
    private static final String TAG = "UserClientApplication";

    public static int mAppState = -1;
    public static String WX_PAGE = "";

    private static UserClientApplication instance;

    public static UserClientApplication getInstance() {
        return instance;
    }

    public IApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        mAppState = 0;
        Hawk.init(this).build();
        apiService = RetrofitUtils.createApi(this, IApiService.class);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private int mVersionCode;

    /**
     * Returns the cached value once one above 0 has been read; if the package lookup fails it
     * returns 15 without caching it, so the next call tries the lookup again.
     */
    public int getVersionCode() {
        if (mVersionCode > 0) {
            return mVersionCode;
        } else {
            int versionCode = 15;
            PackageManager packageManager = getPackageManager();
            try {
                PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
                mVersionCode = packInfo.versionCode;
                return mVersionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return versionCode;
            }
        }
    }

}
