/*
 * Fetches one service's details by class_id for the service-detail view. getServiceDetail builds
 * the getSelectServiceById call on the application's shared apiService and subscribes through
 * ObservableUtil with a ProgressSubscriber. It reports 200 with the ServiceInfo, or -1 with null.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.model.ServiceInfo;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ServiceTypePresentImpl implements IBasePresenter.IServiceDetailPresenter{

    private IBaseView.IServiceDetailView iServiceDetailView;

    public ServiceTypePresentImpl(IBaseView.IServiceDetailView iServiceDetailView) {
        this.iServiceDetailView = iServiceDetailView;
    }

    @Override
    public void getServiceDetail(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int class_id) {
        // class_id is passed through unchecked, so zero or negative ids reach the server as they
        // are.
        Observable<RetrofitResult<ServiceInfo>> observable = UserClientApplication.getInstance().apiService.getSelectServiceById(class_id);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ServiceInfo>(context) {
            @Override
            protected void _onError(String message) {

                // No toast on failure: the error message is dropped and the view sees only -1 and
                // null.
                iServiceDetailView.getServiceDetailResult(-1, null);
            }

            @Override
            protected void _onNext(ServiceInfo serviceInfo) {

                iServiceDetailView.getServiceDetailResult(200, serviceInfo);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
