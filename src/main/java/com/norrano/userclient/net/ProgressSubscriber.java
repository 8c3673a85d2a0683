/*
 * Adapts a request's results to two callbacks, with an optional progress dialog. RxJava calls
 * onStart on subscribe, and onStart shows the dialog. onNext forwards data to _onNext. onCompleted
 * and onError close the dialog, and onError passes _onError either a ServerException's message or,
 * for anything else, a fixed network error text. Cancelling the dialog ends the subscription.
 */
package com.norrano.userclient.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import rx.Subscriber;

/**
 * A request's subscriber: shows a progress dialog while it runs (unless told not to) and hands the
 * data to _onNext, or a readable message to _onError.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private final Context mContext;
    private final boolean mShowDialog;
    private ProgressDialog mDialog;

    public ProgressSubscriber(Context context) {
        // Shows the dialog by default.
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean showDialog) {
        mContext = context;
        mShowDialog = showDialog;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    @Override
    public void onStart() {
        if (mShowDialog) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage("加载中...");
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
            mDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // A ServerException with no message also falls back to the network text.
        if (e instanceof ObservableUtil.ServerException && e.getMessage() != null) {
            _onError(e.getMessage());
        } else {
            _onError("网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onCancelProgress() {
        // Guarded so a cancel after the request ended does nothing.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared so a later dismiss call is a no-op.
        mDialog = null;
    }
}
