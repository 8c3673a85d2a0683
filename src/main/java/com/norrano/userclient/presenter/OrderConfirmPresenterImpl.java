/*
 * Sends the order-confirmation request and fetches the indoor price for the confirm-order view.
 * Both methods build a call on the application's shared apiService, subscribe through
 * ObservableUtil with a ProgressSubscriber, and report back through the view as 200 with the
 * payload or -1 with null. getConfirmOrder only goes to the network once the OrderModel passes its
 * own check, while getIndoorPrice has no precondition.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.IndoorPrice;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.model.OrderModel;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class OrderConfirmPresenterImpl implements IBasePresenter.IOrderConfirmPresenter{

    private IBaseView.IOrderConfirmView iOrderConfirmView;

    public OrderConfirmPresenterImpl(IBaseView.IOrderConfirmView iOrderConfirmView) {
        this.iOrderConfirmView = iOrderConfirmView;
    }

    @Override
    public void getConfirmOrder(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, OrderModel orderModel) {
        // A null model, or one failing checkrValidData, ends the call at once: no request, no
        // toast and no view callback, so nothing reaches the view.
        if(orderModel != null && orderModel.checkrValidData()) {
            // The ten OrderModel fields are passed by position, so their order must match the
            // addCustomerOrder parameter list.
            Observable<RetrofitResult<OrderInfo>> observable = UserClientApplication.getInstance().apiService
                    .addCustomerOrder(
                            orderModel.customer_id,
                            orderModel.order_type,
                            orderModel.house_id,
                            orderModel.relation_name,
                            orderModel.relation_phone,
                            orderModel.reserve_date,
                            orderModel.reserve_time,
                            orderModel.order_back,
                            orderModel.brand_content,
                            orderModel.isInsurance)
                    ;

            ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OrderInfo>(context) {
                @Override
                protected void _onError(String message) {
                    // The error text is shown before the view gets -1, unlike getIndoorPrice,
                    // which reports failure without a toast.
                    ToastUtil.showToast(message);
                    iOrderConfirmView.getOrderConfirmResult(-1, null);
                }

                @Override
                protected void _onNext(OrderInfo orderInfo) {

                    iOrderConfirmView.getOrderConfirmResult(200, orderInfo);
                }
            }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
        }
    }

    @Override
    public void getIndoorPrice(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        Observable<RetrofitResult<IndoorPrice>> observable = UserClientApplication.getInstance().apiService.getIndoorPrice();
        // Unlike the other requests in this file, the subscriber is built with an explicit false
        // as its second argument.
        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<IndoorPrice>(context, false) {
            @Override
            protected void _onError(String message) {
                iOrderConfirmView.getIndoorPriceResult(-1, null);
            }

            @Override
            protected void _onNext(IndoorPrice indoorPrice) {
                iOrderConfirmView.getIndoorPriceResult(200, indoorPrice);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
