/*
 * Loads the home-screen banner data for the home view. selectNews sends a request with no
 * arguments and subscribes through ObservableUtil with a ProgressSubscriber. It then calls
 * getHomeBannerResult with 200 and the HomeBanner, or with -1 and null on failure.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.HomeBanner;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class HomePresenterImpl implements IBasePresenter.IHomeFragmentPresenter {
    private IBaseView.IHomeView iHomeView;

    public HomePresenterImpl(IBaseView.IHomeView iHomeView) {
        this.iHomeView = iHomeView;
    }

    @Override
    public void selectNews(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        // No stored user or id is read, so the request is sent whatever the login state.
        Observable<RetrofitResult<HomeBanner>> getBannerOb = UserClientApplication.getInstance().apiService.getSelectNew();

        ObservableUtil.getInstance().toSubscribe(getBannerOb, new ProgressSubscriber<HomeBanner>(context) {
            @Override
            protected void _onError(String message) {
                // The error message is dropped; only -1 and null reach the view.
                iHomeView.getHomeBannerResult(-1, null);
            }

            @Override
            protected void _onNext(HomeBanner homeBanner) {
                // homeBanner goes to the view without a null check.
                iHomeView.getHomeBannerResult(200, homeBanner);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
