/*
 * Fetches a customer's profile by id. On success it saves the profile as the stored user before
 * telling the loading view. AddAdressPresenterCompl and EditUerInfoPresenterImpl read that stored
 * user through PreferenceHelper.getUserInfo for their customer id, and they send nothing when none
 * is stored.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class LoadingPresenterCompl implements IBasePresenter.ILoadingPresenter {
    private IBaseView.ILoadingView iLoadingView;

    public LoadingPresenterCompl(IBaseView.ILoadingView iLoadingView) {
        this.iLoadingView = iLoadingView;
    }

    @Override
    public void getLoadingUserInfo(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int customId) {
        // customId is supplied by the caller rather than read from preferences.
        Observable<RetrofitResult<UserInfo>> observable = UserClientApplication.getInstance().apiService.getSelectCustomInfo(customId);

        // Built with false as the second argument, as in the address-list request.
        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserInfo>(context, false) {
            @Override
            protected void _onError(String message) {
                // Failure leaves any previously stored user untouched and reports -1 with null.
                iLoadingView.getUserInfoResult(-1, null);
            }

            @Override
            protected void _onNext(UserInfo userInfo) {
                // A null profile stores nothing and triggers no callback, so the view is not told
                // of the empty result.
                if (userInfo != null) {
                    // Saved first, so the stored user already holds this profile when the view is
                    // called.
                    PreferenceHelper.saveUserInfo(userInfo);
                    iLoadingView.getUserInfoResult(200, userInfo);
                }
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
