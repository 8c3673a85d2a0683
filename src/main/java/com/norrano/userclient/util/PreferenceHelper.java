package com.norrano.userclient.util;

import com.orhanobut.hawk.Hawk;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.model.UserInfo;

import java.util.ArrayList;

/**
 * The stored session (user, login flag, cached addresses), kept in Hawk.
 */
public class PreferenceHelper {
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_ADRESS_LIST = "adress_list";

    /**
     * Returns null when no user is stored.
     */
    public static UserInfo getUserInfo() {
        return Hawk.get(KEY_USER_INFO);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        Hawk.put(KEY_USER_INFO, userInfo);
    }

    public static void setIsLogin(boolean isLogin) {
        Hawk.put(KEY_IS_LOGIN, isLogin);
    }

    /**
     * The first address is the default one. A null list deletes the stored one.
     */
    public static void saveAdressList(ArrayList<AdressInfo> adressInfos) {
        Hawk.put(KEY_ADRESS_LIST, adressInfos);
    }

    public static ArrayList<AdressInfo> getAdressList() {
        return Hawk.get(KEY_ADRESS_LIST);
    }
}
