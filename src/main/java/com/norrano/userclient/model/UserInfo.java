package com.norrano.userclient.model;

/**
 * The logged-in customer, as the server sends it and as PreferenceHelper stores it.
 */
public class UserInfo {
    public int customer_id;
    public String customer_name;
    public String customer_phone;
    /**
     * 2 是会员
     */
    public int is_vip;
    /**
     * 1 正常，其他是冻结
     */
    public int is_freeze;
}
