/*
 * Loads the signed-in customer's saved addresses and deletes single addresses through the shared
 * apiService, reporting each outcome to the address-management view as 200 or -1. A successful
 * list load also writes the list into PreferenceHelper before the view is notified. Both requests
 * go through ObservableUtil with the caller's lifecycle subject and the DESTROY event.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.AdressInfoList;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AddressManagePresenterImpl implements IBasePresenter.IAdressManagePresenter {
    private IBaseView.IAdressManageView iAdressManageView;

    public AddressManagePresenterImpl(IBaseView.IAdressManageView iAdressManageView) {
        this.iAdressManageView = iAdressManageView;
    }

    @Override
    public void getAddressList(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        // With no stored user there is no customer id, so nothing is requested and the view gets
        // no result.
        UserInfo userInfo = PreferenceHelper.getUserInfo();
        if (userInfo != null) {
            Observable<RetrofitResult<AdressInfoList>> observable = UserClientApplication.getInstance().apiService.getAddressList(userInfo.customer_id);

            // This subscriber gets false as its second constructor argument, while the delete call
            // below uses the one-argument form.
            ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<AdressInfoList>(context, false) {
                @Override
                protected void _onError(String message) {
                    iAdressManageView.getAdressListResult(-1, null);
                }

                @Override
                protected void _onNext(AdressInfoList adressInfoList) {
                    // A null body still reaches the view with 200; only the preference write is
                    // skipped, so the view can receive 200 with a null list.
                    if (adressInfoList != null) {
                        // The save runs before the view callback, so the stored list already
                        // matches this response when the view is called.
                        PreferenceHelper.saveAdressList(adressInfoList.list);
                    }

                    iAdressManageView.getAdressListResult(200, adressInfoList);
                }
            }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
        }
    }

    @Override
    public void delAdress(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int adressId) {
        // The id goes straight to the server and needs no stored user info. The view updates the
        // cached list in preferences after a 200.
        Observable<RetrofitResult<Object>> observable = UserClientApplication.getInstance().apiService.deleteCustomerAddress(adressId);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(context) {
            @Override
            protected void _onError(String message) {
                // Only the failure code reaches the view; the error message is discarded.
                iAdressManageView.getDelAdressResult(-1);
            }

            @Override
            protected void _onNext(Object object) {
                // The body is ignored and the deleted id is not passed back, so the view has to
                // track which item it removed.
                iAdressManageView.getDelAdressResult(200);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
