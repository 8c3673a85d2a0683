package com.norrano.userclient.util;

import com.orhanobut.hawk.Hawk;

public class FileUtil {

    /**
     * 退出登录时清除缓存：the whole stored session goes, so getUserInfo() returns null afterwards.
     */
    public static void clearCache() {
        Hawk.deleteAll();
    }
}
