/*
 * Sends the add-address and edit-address forms to the server and reports each outcome to the
 * address view as a status code. Each method builds a request Observable from the application's
 * shared apiService and hands it to ObservableUtil with a ProgressSubscriber. The subscriber's
 * callbacks call the view with 200 when a value arrives or -1 on an error. The only state is the
 * view given to the constructor, and both methods use it.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AddAdressPresenterCompl implements IBasePresenter.IAddAdressPresenter {
    private IBaseView.IAddAdressView iAddAdressView;

    public AddAdressPresenterCompl(IBaseView.IAddAdressView iAddAdressView) {
        this.iAddAdressView = iAddAdressView;
    }

    @Override
    public void addAdress(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, String address, String hoursNum,
                          String poi_lat, String poi_lng) {
        // The customer id comes from the user saved in preferences. When none is stored, no
        // request is sent and the view never gets a callback.
        UserInfo userInfo = PreferenceHelper.getUserInfo();
        if (userInfo != null) {
            Observable<RetrofitResult<Object>> observable = UserClientApplication.getInstance().apiService.insertAddress(userInfo.customer_id, address, hoursNum, poi_lat, poi_lng);

            // The same cache key, DESTROY event, lifecycle subject and two false flags are passed
            // by every request in these presenters.
            ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(context) {
                @Override
                protected void _onError(String message) {
                    // The error message is dropped here, so the view only learns the failure code
                    // -1.
                    iAddAdressView.addAdressResult(-1);
                }

                @Override
                protected void _onNext(Object object) {
                    // The response body is ignored, and reaching _onNext alone counts as success.
                    iAddAdressView.addAdressResult(200);
                }
            }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
        }
    }

    @Override
    public void updateAdress(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, AdressInfo adressInfo) {
        // A null AdressInfo sends nothing and leaves the view without a callback. address_id picks
        // the record, and the other fields are sent as its new values.
        if (adressInfo != null) {
            Observable<RetrofitResult<AdressInfo>> observable = UserClientApplication.getInstance().apiService.updateCustomerAddress(adressInfo.address_id, adressInfo.address, adressInfo.house_number, adressInfo.poi_lat, adressInfo.poi_lng);

            ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<AdressInfo>(context) {
                @Override
                protected void _onError(String message) {
                    // On failure null stands in for the address, so the view must check the code
                    // before using the second argument.
                    iAddAdressView.updateAdressResult(-1, null);
                }

                @Override
                protected void _onNext(AdressInfo adressInfo) {
                    // The AdressInfo handed to the view is the one from the response, not the one
                    // passed into updateAdress.
                    iAddAdressView.updateAdressResult(200, adressInfo);
                }
            }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
        }
    }
}
