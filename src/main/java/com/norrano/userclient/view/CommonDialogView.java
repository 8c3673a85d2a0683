/*
 * Hands out one shared instance that inflates dialog content layouts and shows or dismisses a
 * Dialog the caller supplies. getInstance creates the instance lazily, checking again under a
 * class lock. The show and cancel helpers ignore null dialogs and act only when the dialog's
 * showing state actually needs to change.
 */
package com.norrano.userclient.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CommonDialogView {

    private static CommonDialogView commonDialogView;

    private Context mContext;
    private View mCommonDialogView;

    public static CommonDialogView getInstance() {
        if (commonDialogView == null) {
            synchronized (CommonDialogView.class) {
                if (commonDialogView == null) {
                    commonDialogView = new CommonDialogView();
                }
            }
        }
        return commonDialogView ;
    }

    public View getInitCommonView(Context context ,int layoutId){
        // Each call overwrites the context and view held by the shared instance. The layout is
        // inflated without a parent, so the caller must attach the returned view itself.
        mContext = context ;
        mCommonDialogView = LayoutInflater.from(context).inflate(layoutId ,null);
        return mCommonDialogView ;
    }

    /**
     * 自定义Dialog
     * @param mDialog
     */
    public void showCommonView(Dialog mDialog){
        if (mDialog != null){
            mDialog.setCanceledOnTouchOutside(true);
            if(!mDialog.isShowing()){
                mDialog.show();
            }
        }
    }

    /**
     * 自定义Dialog 取消
     * @param mDialog
     */
    public void cancleCommonDialog(Dialog mDialog) {
        if(mDialog!= null){
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }

}
