/*
 * Looks up insurance records by customer id or by address id, and reports both to the same
 * getInsuranceResult view callback with 200 and the list or -1 and null. The two methods differ
 * only in the API call and in error handling. Only the address lookup also shows the error message
 * as a toast. Because both share one callback, the view cannot tell from the call alone which
 * lookup produced a result.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.InsuranceList;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class InSurancePresenterCompl implements IBasePresenter.IInSurancePresenter{
    private IBaseView.IInsuranceView iInsuranceView;
    public InSurancePresenterCompl(IBaseView.IInsuranceView iInsuranceView){
        this.iInsuranceView=iInsuranceView;
    }

    @Override
    public void getInsuranceByCustomeId(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int custom_id) {
        // The id comes from the caller and is forwarded without checks; the stored user is not
        // consulted.
        Observable<RetrofitResult<InsuranceList>> observable = UserClientApplication.getInstance().apiService.getInsuranceByCustomeId(custom_id);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<InsuranceList>(context) {
            @Override
            protected void _onError(String message) {
                // No toast here, so a failed customer lookup is visible only through the -1 code.
                iInsuranceView.getInsuranceResult(-1, null);
            }

            @Override
            protected void _onNext(InsuranceList insuranceList) {
                iInsuranceView.getInsuranceResult(200, insuranceList);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }

    @Override
    public void getInsuranceByAdressId(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int adress_id) {
        Observable<RetrofitResult<InsuranceList>> observable=UserClientApplication.getInstance().apiService.getInsuranceByAdressId(adress_id);
        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<InsuranceList>(context) {
            @Override
            protected void _onError(String message) {
                // The toast is shown before the view is told, unlike the customer lookup, which
                // shows nothing.
                ToastUtil.showToast(message);
                iInsuranceView.getInsuranceResult(-1, null);
            }

            @Override
            protected void _onNext(InsuranceList insuranceList) {
                // insuranceList reaches the view without a null check.
                iInsuranceView.getInsuranceResult(200, insuranceList);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
