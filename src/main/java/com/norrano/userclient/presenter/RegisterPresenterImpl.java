/*
 * Handles the phone-plus-code registration flow. checkUserModel stores the typed phone and code in
 * a UserModel and reports their validity. getCheckCode requests a code for a given phone. doSignUp
 * registers with the values last stored by checkUserModel, so checkUserModel must run before
 * doSignUp for the request to carry input. On sign-up success the returned UserInfo is saved and
 * the login flag set in PreferenceHelper before the view hears of it, and clearData blanks the
 * stored phone and code.
 */
package com.norrano.userclient.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.CodeStatus;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.model.UserModel;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RegisterPresenterImpl implements IBasePresenter.IRegisterPresenter{

    /**
     * Created in the constructor and only changed through setters afterwards, so the methods never
     * see it null.
     */
    private UserModel userModel;
    private IBaseView.IRegisterOrLoginView iRegisterOrLoginView;

    public RegisterPresenterImpl(IBaseView.IRegisterOrLoginView iRegisterOrLoginView) {
        this.iRegisterOrLoginView = iRegisterOrLoginView;
        initUser();
    }

    @Override
    public void doSignUp(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int specialType) {

        String userPhone = "";
        // Spaces are stripped, so "123 456 7890" is sent as "1234567890", and a null or empty
        // phone is sent as "".
        if(!TextUtils.isEmpty(userModel.getUserPhone())) {
            userPhone = userModel.getUserPhone().replace(" ", "");
        }

        Observable<RetrofitResult<UserInfo>> observable = UserClientApplication.getInstance().apiService
                .getUserRegister(userPhone, userModel.getVerifyCode(), specialType ,1);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserInfo>(context) {
            @Override
            protected void _onError(String message) {

                iRegisterOrLoginView.getSignUpResult(-1, null);
                ToastUtil.showToast(message);
            }

            @Override
            protected void _onNext(UserInfo userInfo) {

                // A null body yields only a toast, and the view receives no sign-up result in that
                // case.
                if(userInfo != null) {
                    // User info and the login flag are stored before the view callback, so both
                    // are already in place when the view is told 200.
                    PreferenceHelper.saveUserInfo(userInfo);
                    PreferenceHelper.setIsLogin(true);
                    iRegisterOrLoginView.getSignUpResult(200, userInfo);
                }
                else {
                    ToastUtil.showToast("返回信息为空");
                }


            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }

    @Override
    public void getCheckCode(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String phoneNum, int specialType) {

        // Uses the phone passed in, not the one stored in userModel, so it works before
        // checkUserModel is called.
        String userPhone = "";
        if(!TextUtils.isEmpty(phoneNum)) {
            userPhone = phoneNum.replace(" ", "");
        }

        Observable<RetrofitResult<CodeStatus>> observable = UserClientApplication.getInstance().apiService
                .getCheckCode(userPhone, specialType);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CodeStatus>(context) {
            @Override
            protected void _onError(String message) {

                iRegisterOrLoginView.getSmsCodeResult(-1, null);
                ToastUtil.showToast(message);
            }

            @Override
            protected void _onNext(CodeStatus codeStatus) {

                if(codeStatus != null) {
                    iRegisterOrLoginView.getSmsCodeResult(200, codeStatus);
                }
                else {
                    ToastUtil.showToast("返回信息为空");
                }
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }

    private void initUser() {
        userModel = new UserModel();
    }

    @Override
    public void checkUserModel(String userPhone, String veryCode) {
        userModel.setUserPhone(userPhone);
        userModel.setVerifyCode(veryCode);

        // The view receives only the code, computed from the values just stored.
        iRegisterOrLoginView.validateData(userModel.checkrValidData());
    }

    @Override
    public void clearData() {
        // Resets to empty strings rather than null, so doSignUp's isEmpty check sends "" after a
        // clear.
        userModel.setUserPhone("");
        userModel.setVerifyCode("");
    }


}
