/*
 * Loads one news item by id and reports it to the detail view. getNewsDetail builds the
 * getselectNewsById call on the application's shared apiService, subscribes through ObservableUtil
 * with a ProgressSubscriber, and turns the outcome into a status code plus payload for the view:
 * 200 with the NewsInfo, or -1 with null.
 */
package com.norrano.userclient.presenter;

import android.content.Context;

import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.NewsInfo;
import com.norrano.userclient.model.RetrofitResult;
import com.norrano.userclient.net.ObservableUtil;
import com.norrano.userclient.net.ProgressSubscriber;
import com.norrano.userclient.view.IBaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NewsDetailPresenterImpl implements IBasePresenter.INewsDetailPresenter{

    /**
     * Set once in the constructor, and every callback of this presenter reports through it.
     */
    private IBaseView.INewsDetailView iNewsDetailView;

    public NewsDetailPresenterImpl(IBaseView.INewsDetailView iNewsDetailView) {
        this.iNewsDetailView = iNewsDetailView;
    }

    @Override
    public void getNewsDetail(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject, int news_id) {

        Observable<RetrofitResult<NewsInfo>> observable = UserClientApplication.getInstance().apiService.getselectNewsById(news_id);

        ObservableUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<NewsInfo>(context) {
            @Override
            protected void _onError(String message) {

                // The error message is dropped here, so the view only sees -1 and a null item.
                iNewsDetailView.getNewsDetailResult(-1, null);
            }

            @Override
            protected void _onNext(NewsInfo newsInfo) {

                iNewsDetailView.getNewsDetailResult(200, newsInfo);
            }
        }, "userclient_cache", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false);
    }
}
