/*
 * Runs the phone-plus-SMS-code login screen: the user enters a phone number, requests a code,
 * types it and taps login. Clicks are handed to the register presenter, and results come back
 * through the view callbacks validateData, getSmsCodeResult and getSignUpResult; validateData
 * starts sign-up on code 100, and a 200 sign-up result opens MainActivity. A countdown on the code
 * button starts after a code is sent, and a bus subscription lets other screens close this one;
 * both are released in onDestroy.
 */
package com.norrano.userclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.userclient.R;
import com.norrano.userclient.event.RxBus;
import com.norrano.userclient.event.RxBusEvent;
import com.norrano.userclient.model.CodeStatus;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.presenter.RegisterPresenterImpl;
import com.norrano.userclient.util.TimeCountUtil;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.util.YGJEmptyWatcher;
import com.norrano.userclient.view.IBaseView;
import com.norrano.userclient.widget.MoblieEditText;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivty implements IBaseView.IRegisterOrLoginView{
    @Bind(R.id.etUserPhone)
    MoblieEditText etUserPhone;
    @Bind(R.id.tvUserLogin)
    TextView tvUserLogin;
    @Bind(R.id.tvUserRegister)
    TextView tvUserRegister;
    @Bind(R.id.ivCodeIcon)
    ImageView ivCodeIcon;
    @Bind(R.id.etVerifyCode)
    EditText etVerifyCode;
    @Bind(R.id.tvUserCode)
    TextView tvUserCode;

    /**
     * TimeCountUtil gets 60 000 ms in total with 1 000 ms ticks, which is 60 ticks on tvUserCode.
     */
    private static final long SMS_CODE_TIME = 60 * 1000;//短信验证码限时
    private static final long ONE_SECOND_TIME = 1000;
    IBasePresenter.IRegisterPresenter registerPresenterCompl;
    private TimeCountUtil mTimeCountUtil;
    private Subscription mSubsription;

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        // With CLEAR_TOP, if a LoginActivity already sits in the task, the activities above it are
        // closed, so the back stack ends at login instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initializeViews, which attaches a watcher to etUserPhone;
        // called any earlier, that field is still null.
        ButterKnife.bind(this);
        setFullScreen(null);
        initializeViews();
        registerEvent();
    }
    protected void initializeViews() {
        registerPresenterCompl = new RegisterPresenterImpl(this);
        etUserPhone.addTextChangedListener(new YGJEmptyWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // When the phone field reaches exactly 13 characters while it has focus, focus
                // moves to the code field; text set while focus is elsewhere does not move it.
                if (null!=s && s.length() == 13 && etUserPhone.isFocused()){
                    etUserPhone.clearFocus();
                    etVerifyCode.requestFocus();
                }
            }
        });
    }
    @OnClick({R.id.tvUserCode, R.id.tvUserRegister, R.id.tvUserLogin})
    public void OnBindClick(View view) {
        switch (view.getId()){
            case R.id.tvUserRegister:
                RegisterActivty.open(this);
                break;
            case R.id.tvUserLogin:
                // Login only passes the trimmed phone and code to checkUserModel; the sign-up call
                // itself is made from validateData on code 100.
                registerPresenterCompl.checkUserModel(etUserPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim());
                break;
            case R.id.tvUserCode:
                String phone = etUserPhone.getText().toString().trim();
                // An empty or all-space phone never reaches the presenter; the user gets a toast
                // asking for a number instead.
                if (!TextUtils.isEmpty(phone)) {
                    registerPresenterCompl.getCheckCode(this, lifecycleSubject, etUserPhone.getText().toString().trim(), 1);
                }else{
                    ToastUtil.showToast("请输入手机号");
                }
                break;
        }
    }
    @Override
    public void getSmsCodeResult(int retCode, CodeStatus codeStatus) {
        // Only a 200 code with a non-null status starts the countdown; any other result leaves the
        // button as it is.
        if (retCode == 200 && codeStatus != null){
            mTimeCountUtil = new TimeCountUtil(LoginActivity.this, SMS_CODE_TIME, ONE_SECOND_TIME, tvUserCode);
            mTimeCountUtil.start();
        }
    }

    @Override
    public void getSignUpResult(int retCode, UserInfo userInfo) {
        // Non-200 results are ignored; on 200 this screen closes and MainActivity is started from
        // it.
        if (retCode == 200){
            finish();
            MainActivity.openMain(this);
        }
    }
    @Override
    public void validateData(int valiCode) {
        // Codes other than 100, 101, 104, 105 and 106 are ignored. 100 hides the keyboard and
        // starts sign-up; the rest show a message and open the keyboard on the field at fault, the
        // phone for 101 and 104, the code for 105 and 106.
        switch (valiCode) {
            case 100:
                hideKeyBoard();
                registerPresenterCompl.doSignUp(this, lifecycleSubject, 1);
                break;
            case 101:
                ToastUtil.showToast("请填写手机号码");
                showKeyBoard(etUserPhone);
                break;
            case 104:
                ToastUtil.showToast("手机号码格式不正确");
                showKeyBoard(etUserPhone);
                break;
            case 105:
                ToastUtil.showToast("请填写验证码");
                showKeyBoard(etVerifyCode);
                break;
            case 106:
                ToastUtil.showToast("验证码错误");
                showKeyBoard(etVerifyCode);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegister();
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
        }
    }
    private void registerEvent() {
        // Every RxBusEvent on the bus reaches this screen on the main thread; only the action
        // finish_class_action finishes it, and nulls and other actions are ignored.
        mSubsription = RxBus.getDefault().toObservable(RxBusEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusEvent>() {
                    @Override
                    public void call(RxBusEvent rxBusEvent) {
                        if (rxBusEvent != null) {
                            if ("finish_class_action".equals(rxBusEvent.getEventAction())) {
                                finish();
                            }
                        }
                    }
                });
    }

    private void unRegister() {
        if ((mSubsription != null) && (!mSubsription.isUnsubscribed())) {
            mSubsription.unsubscribe();
        }
    }
}
