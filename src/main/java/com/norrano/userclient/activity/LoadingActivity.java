package com.norrano.userclient.activity;

import android.os.Bundle;

import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.presenter.LoadingPresenterCompl;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.view.IBaseView;

/**
 * The launcher. With a stored user it refreshes the profile and opens the main screen, otherwise
 * the login screen.
 */
public class LoadingActivity extends BaseActivty implements IBaseView.ILoadingView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo userInfo = PreferenceHelper.getUserInfo();
        if (userInfo != null) {
            new LoadingPresenterCompl(this).getLoadingUserInfo(this, lifecycleSubject, userInfo.customer_id);
        } else {
            LoginActivity.open(this);
            finish();
        }
    }

    @Override
    public void getUserInfoResult(int retCode, UserInfo userInfo) {
        MainActivity.openMain(this);
        finish();
    }
}
