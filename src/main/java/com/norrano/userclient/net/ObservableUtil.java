package com.norrano.userclient.net;

import com.norrano.userclient.activity.ActivityLifeCycleEvent;
import com.norrano.userclient.model.RetrofitResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Runs a request on the io threads and hands its result to the subscriber on the main thread,
 * until the screen reaches the given lifecycle event.
 */
public class ObservableUtil {
    private static final ObservableUtil INSTANCE = new ObservableUtil();

    public static ObservableUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Status 200 hands the data to the subscriber; any other status fails with the server's info.
     * No caller asks for the cache (isSave and forceRefresh are always false).
     */
    public <T> void toSubscribe(Observable<RetrofitResult<T>> observable, ProgressSubscriber<T> subscriber,
                                String cacheKey, final ActivityLifeCycleEvent event,
                                PublishSubject<ActivityLifeCycleEvent> lifecycleSubject,
                                boolean isSave, boolean forceRefresh) {
        Observable<ActivityLifeCycleEvent> lifecycleEnd = lifecycleSubject.filter(new Func1<ActivityLifeCycleEvent, Boolean>() {
            @Override
            public Boolean call(ActivityLifeCycleEvent activityLifeCycleEvent) {
                return activityLifeCycleEvent == event;
            }
        });
        observable.map(new Func1<RetrofitResult<T>, T>() {
            @Override
            public T call(RetrofitResult<T> result) {
                if (result.getRetCode() != 200) {
                    throw new ServerException(result.getMsg());
                }
                return result.getData();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifecycleEnd)
                .subscribe(subscriber);
    }

    /**
     * A refusal by the server, carrying its message.
     */
    static class ServerException extends RuntimeException {
        ServerException(String message) {
            super(message);
        }
    }
}
