/*
 * Loads the signed-in customer's orders of one type for an order-list fragment. getOrderList reads
 * the stored UserInfo from PreferenceHelper and uses its customer_id with the requested type to
 * call getCustomerOrderList. It then reports 200 with the OrderList, or -1 with null, to the
 * fragment's view.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.OrderList;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class OrderFragmentPresenterImpl implements IBasePresenter.IOrderFragmentPresenter{

    private IBaseView.IOrderTypeFragmentView iOrderTypeFragmentView;

    public OrderFragmentPresenterImpl(IBaseView.IOrderTypeFragmentView iOrderTypeFragmentView) {
        this.iOrderTypeFragmentView = iOrderTypeFragmentView;
    }

    @Override
    public void getOrderList(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int type, boolean showDialog) {

        // Read on every call, so a user saved after this presenter was built is picked up.
        UserInfo userInfo = PreferenceHelper.getUserInfo();

        // With no stored user the method returns without a request and without calling the view,
        // so the view receives no result at all.
        if(userInfo != null) {

            Observable<RetrofitResult<OrderList>> observable = UserClientApplication.getInstance().apiService
                    .getCustomerOrderList(userInfo.customer_id, type);

            // showDialog is forwarded to ProgressSubscriber unchanged, and type is sent as given.
            ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OrderList>(context, showDialog) {
                @Override
                protected void _onError(String message) {

                    // The error message is discarded, so the fragment sees only -1 and null.
                    iOrderTypeFragmentView.getOrderListResult(-1, null);
                }

                @Override
                protected void _onNext(OrderList orderList) {

                    iOrderTypeFragmentView.getOrderListResult(200, orderList);
                }
            }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
        }
    }
}
