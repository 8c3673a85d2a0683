/*
 * Drives the order-detail screen: loading one order, confirming a visit, confirming service,
 * recording a custom payment and fetching a signed payment order. Each method builds one call on
 * the application's shared apiService and subscribes through ObservableUtil with a
 * ProgressSubscriber, passing the caller's lifecycleSubject and ActivityLifeCycleEvent.DESTROY.
 * Each then reports back to the one view field. Results use 200 for success and -1 for failure.
 * The three action calls pass only that code, while the detail and pay-info calls also pass the
 * payload or null. Every method except getOderDetail shows the error message as a toast before
 * reporting -1.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.model.PayResult;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class OrderDetailPresenterImpl implements IBasePresenter.IOrderDetailPresenter{

    /**
     * Shared by all five methods, and the callbacks use it without a null check, so the
     * constructor argument must be non-null.
     */
    private IBaseView.IOrderDetailView iOrderDetailView;

    public OrderDetailPresenterImpl(IBaseView.IOrderDetailView iOrderDetailView) {
        this.iOrderDetailView = iOrderDetailView;
    }

    @Override
    public void getOderDetail(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id) {

        Observable<RetrofitResult<OrderInfo>> observable = UserClientApplication.getInstance().apiService.getOrdeDetail(order_id);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OrderInfo>(context) {
            @Override
            protected void _onError(String message) {

                // No toast here, so a failed load is visible only through the -1 status.
                iOrderDetailView.getOrderDetailResult(-1, null);
            }

            @Override
            protected void _onNext(OrderInfo orderInfo) {

                iOrderDetailView.getOrderDetailResult(200, orderInfo);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }

    @Override
    public void getConfirmOrderVisit(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id) {

        // The response body is typed Object and never read, so success is judged only by _onNext
        // being called.
        Observable<RetrofitResult<Object>> observable = UserClientApplication.getInstance().apiService.getConfirmOrderVisit(order_id);
        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(context) {
            @Override
            protected void _onError(String message) {
                ToastUtil.showToast(message);
                iOrderDetailView.getConfirmOrderVisitResult(-1);
            }

            @Override
            protected void _onNext(Object object) {

                iOrderDetailView.getConfirmOrderVisitResult(200);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }

    @Override
    public void getConfirmService(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id) {

        // Same shape as getConfirmOrderVisit: an Object body that is ignored, with a toast and -1
        // on failure.
        Observable<RetrofitResult<Object>> observable = UserClientApplication.getInstance().apiService.getConfirmService(order_id);
        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(context) {
            @Override
            protected void _onError(String message) {

                ToastUtil.showToast(message);
                iOrderDetailView.getConfirmServiceResult(-1);
            }

            @Override
            protected void _onNext(Object object) {

                iOrderDetailView.getConfirmServiceResult(200);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }

    @Override
    public void getCustomPay(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id, int coupon_id, float order_price) {


        // Sends order_id, coupon_id and order_price as given, and the float price is not rounded
        // or checked before the call.
        Observable<RetrofitResult<Object>> observable = UserClientApplication.getInstance().apiService.getCustomPay(order_id, coupon_id, order_price);
        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(context) {
            @Override
            protected void _onError(String message) {

                ToastUtil.showToast(message);
                iOrderDetailView.getCustomPayResult(-1);
            }

            @Override
            protected void _onNext(Object object) {

                iOrderDetailView.getCustomPayResult(200);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }

    @Override
    public void getPayInfo(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int order_id, int coupon_id, float order_price, int payType) {

        // Takes the same inputs as getCustomPay plus payType, but expects a PayResult payload,
        // which is forwarded to the view on success.
        Observable<RetrofitResult<PayResult>> observable = UserClientApplication.getInstance().apiService.getSignedOrderInfo(order_id, coupon_id, order_price, payType);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<PayResult>(context) {
            @Override
            protected void _onNext(PayResult payResult) {
                iOrderDetailView.getPayResult(200, payResult);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showToast(message);
                iOrderDetailView.getPayResult(-1, null);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
