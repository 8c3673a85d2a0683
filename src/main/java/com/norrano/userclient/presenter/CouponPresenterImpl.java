/*
 * Fetches the coupon list for a user id and hands it to the coupon view, with 200 and the list on
 * success or -1 and null on error. The caller supplies the id, so, unlike the address presenters,
 * this class never reads the stored user and sends the request whether or not one is saved.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.CouponList;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CouponPresenterImpl implements IBasePresenter.ICouponPresenter {
    private IBaseView.ICouponView iCouponView;

    public CouponPresenterImpl(IBaseView.ICouponView iCouponView) {
        this.iCouponView = iCouponView;
    }

    @Override
    public void getCouponList(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int userId) {
        // userId is passed to the API as given, with no range check, so 0 or a negative id is sent
        // unchanged.
        Observable<RetrofitResult<CouponList>> observable = UserClientApplication.getInstance().apiService.getCouponList(userId);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CouponList>(context) {
            @Override
            protected void _onError(String message) {
                // The error message is not shown; the view receives only -1 and null.
                iCouponView.getCouponListResult(-1, null);
            }

            @Override
            protected void _onNext(CouponList couponList) {
                // couponList is passed on without a null check.
                iCouponView.getCouponListResult(200, couponList);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
