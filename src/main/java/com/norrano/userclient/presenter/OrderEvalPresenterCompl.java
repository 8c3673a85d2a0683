/*
 * Submits an evaluation of an order after checking the inputs on the client. getEvaluateOrder
 * rejects a zero grade or empty content with a toast and returns early. Otherwise it sends the
 * grade and text, reports 200 or -1 to the view, and toasts the server's error message on failure.
 */
package com.norrano.userclient.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class OrderEvalPresenterCompl implements IBasePresenter.IOrderEvalPresenter{

    private IBaseView.IOrderEvalView iOrderEvalView;

    public OrderEvalPresenterCompl(IBaseView.IOrderEvalView iOrderEvalView) {
        this.iOrderEvalView = iOrderEvalView;
    }

    @Override
    public void getEvaluateOrder(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int orderId, int orderGrade, String orderContent) {

        // Zero is treated as no rating chosen, and other values, including negatives, pass through
        // unchecked.
        if(orderGrade == 0) {
            ToastUtil.showToast("请选择评分");
            return;
        }

        // TextUtils.isEmpty is true for null as well as "", so both stop here, while
        // whitespace-only text is still sent.
        if(TextUtils.isEmpty(orderContent)) {
            ToastUtil.showToast("请输入服务评价");
            return;
        }

        Observable<RetrofitResult<Object>> observable = UserClientApplication.getInstance().apiService.getEvaluateOrder(orderId, orderGrade, orderContent);
        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(context) {
            @Override
            protected void _onError(String message) {
                ToastUtil.showToast(message);
                iOrderEvalView.getOrderEvalResult(-1);
            }

            @Override
            protected void _onNext(Object object) {

                iOrderEvalView.getOrderEvalResult(200);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
