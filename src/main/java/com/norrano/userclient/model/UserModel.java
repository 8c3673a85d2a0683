/*
 * Checks a phone number and a six-character verification code, either passed in or held in its own
 * fields. Returns 100 when both pass, otherwise a distinct code for the first check that fails.
 * Both methods run the same checks in the same order, so only one failure is ever reported.
 */
package com.norrano.userclient.model;

import android.text.TextUtils;

/**
 * 用户模块
 */

public class UserModel implements IBaseModel.IUser {
    private String userPhone;
    private String verifyCode;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public int checkUserValidity(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            return 101;
        }
        // Spaces are removed before counting, so "123 4567 8901" counts as 11 characters and
        // passes.
        if (!TextUtils.isEmpty(phone) && phone.replace(" ", "").length() != 11) {
            return 104;
        }
        if(TextUtils.isEmpty(code)){
            return  105;
        }
        if (code.trim().length() != 6) {
            return 106;
        }

        return 100;
    }

    @Override
    public int checkrValidData() {
        if (TextUtils.isEmpty(userPhone)) {
            return 101;
        }
        if (!TextUtils.isEmpty(userPhone) && userPhone.replace(" ", "").length() != 11) {
            return 104;
        }
        if(TextUtils.isEmpty(verifyCode)){
            return  105;
        }
        if (verifyCode.trim().length() != 6) {
            return 106;
        }

        return 100;

    }
}
