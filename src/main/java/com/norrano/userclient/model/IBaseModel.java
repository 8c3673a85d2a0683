/*
 * Empty holder class for the package-private IUser interface of two validation methods.
 */
package com.norrano.userclient.model;

public class IBaseModel {

    interface IUser {

        /**
         * 检测用户信息是否合法
         */
        int checkUserValidity(String user, String psd);

        /**
         * 检测注册用户输入数据是否合法
         */
        int checkrValidData();
    }

}
