/*
 * Backs the profile-editing and feedback screens. It updates one customer field, sends feedback
 * text, asks for an SMS code for a phone number, and checks phone and code input locally. The
 * three network methods share one pattern: build an Observable from apiService, subscribe through
 * ObservableUtil with a ProgressSubscriber, and on error report -1 to the view and show the
 * message as a toast. A successful profile update also replaces the UserInfo stored in
 * PreferenceHelper, which is where these methods read the customer id. validPhoneData makes no
 * request and answers the view at once.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.model.UserModel;
import com.norrano.userclient.model.VerifyCode;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class EditUerInfoPresenterImpl implements IBasePresenter.IEditUserInfoPresenter {
    private IBaseView.IEditUserInfoView iEditUserInfoView;

    public EditUerInfoPresenterImpl(IBaseView.IEditUserInfoView iEditUserInfoView) {
        this.iEditUserInfoView = iEditUserInfoView;
    }

    @Override
    public void getEditUerInfo(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String content, int type, String smsCode) {
        // Without a stored user there is no customer id, and the method returns without calling
        // the view.
        UserInfo userInfo = PreferenceHelper.getUserInfo();
        if (userInfo != null) {
            // content, type and smsCode are forwarded unchanged; this class never interprets type.
            Observable<RetrofitResult<UserInfo>> observable = UserClientApplication.getInstance().apiService.updateCustomerInfo(userInfo.customer_id, content, type, smsCode);

            ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserInfo>(context) {
                @Override
                protected void _onError(String message) {
                    iEditUserInfoView.getEditUserInfoResult(-1, null);
                    // The view is told first, then the server's message is shown as a toast.
                    ToastUtil.showToast(message);
                }

                @Override
                protected void _onNext(UserInfo userInfo) {
                    // A null user in the response produces no callback, so the view gets neither
                    // 200 nor -1.
                    if (userInfo != null) {
                        // Overwrites the stored user, so later reads of
                        // PreferenceHelper.getUserInfo return the edited profile.
                        PreferenceHelper.saveUserInfo(userInfo);
                        iEditUserInfoView.getEditUserInfoResult(200, userInfo);
                    }
                }
            }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
        }
    }

    /**
     * 意见反馈
     */
    @Override
    public void getUserFeedback(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String content) {
        // Feedback is sent only when a user is stored; otherwise nothing happens and the view is
        // not called.
        UserInfo userInfo = PreferenceHelper.getUserInfo();
        if (userInfo != null) {
            Observable<RetrofitResult<Object>> observable = UserClientApplication.getInstance().apiService.updateCustomerBack(userInfo.customer_id, content);

            ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(context) {
                @Override
                protected void _onError(String message) {
                    iEditUserInfoView.getFeedbackResult(-1);
                    ToastUtil.showToast(message);
                }

                @Override
                protected void _onNext(Object object) {
                    // The response body is ignored; arrival in _onNext alone means success.
                    iEditUserInfoView.getFeedbackResult(200);
                }
            }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
        }
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void getCheckCode(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String phoneNum, int type) {
        // type is accepted but never used; only the phone number reaches getSendCode, and no
        // stored user is needed.
        Observable<RetrofitResult<VerifyCode>> observable = UserClientApplication.getInstance().apiService.getSendCode(phoneNum);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VerifyCode>(context) {
            @Override
            protected void _onError(String message) {
                iEditUserInfoView.getSmsCodeResult(-1, null);
                ToastUtil.showToast(message);
            }

            @Override
            protected void _onNext(VerifyCode verifyCode) {
                if (verifyCode != null) {
                    iEditUserInfoView.getSmsCodeResult(200, verifyCode);
                } else {
                    // A null code shows a toast but never calls the view, so the view receives
                    // neither 200 nor -1 in this case.
                    ToastUtil.showToast("返回信息为空");
                }
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }

    /**
     * 验证参数
     *
     * @param phone   手机号
     * @param smsCode 验证码
     */
    @Override
    public void validPhoneData(String phone, String smsCode) {
        // Checking is handed to a fresh UserModel, and whatever checkrValidData returns goes
        // straight to the view.
        UserModel userModel = new UserModel();
        userModel.setVerifyCode(smsCode);
        userModel.setUserPhone(phone);
        iEditUserInfoView.checkUserInfo(userModel.checkrValidData());
    }
}
