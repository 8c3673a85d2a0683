package com.norrano.userclient.util;

public class Constant {
    /**
     * 分享平台："wx" 好友，"pyq" 朋友圈
     */
    public static String SNS_SHARED_PLATFORM;
}
