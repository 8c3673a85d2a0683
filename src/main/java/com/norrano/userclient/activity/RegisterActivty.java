/*
 * Signs a user up with a phone number and a text-message code. onCreate binds the views and then
 * runs initializeViews, which creates the register presenter, styles the service-terms part of the
 * agreement text and moves focus from the phone field to the code field. Taps request a code or
 * submit the form. The presenter answers through getSmsCodeResult, validateData and
 * getSignUpResult, and only validateData code 100 sends the sign-up request. A successful sign-up
 * closes this screen, posts a finish event on RxBus and opens the main screen.
 */
package com.norrano.userclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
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
import com.norrano.userclient.widget.CustomTitleBar;
import com.norrano.userclient.widget.MoblieEditText;

public class RegisterActivty extends BaseActivty implements CustomTitleBar.TitleOnClickListener,
        IBaseView.IRegisterOrLoginView {

    /**
     * 1 × 60 × 1000 = 60,000 ms of countdown after a code is sent; at ONE_SECOND_TIME steps that
     * is 60 ticks.
     */
    private static final long SMS_CODE_TIME = 1 * 60 * 1000;
    private static final long ONE_SECOND_TIME = 1000;
    @Bind(R.id.llCustomTitle)
    CustomTitleBar llCustomTitle;
    @Bind(R.id.etUserPhone)
    MoblieEditText etUserPhone;
    @Bind(R.id.ivCodeIcon)
    ImageView ivCodeIcon;
    @Bind(R.id.etVerifyCode)
    EditText etVerifyCode;
    @Bind(R.id.tvUserCode)
    TextView tvUserCode;
    @Bind(R.id.tvUserRegister)
    TextView tvUserRegister;
    @Bind(R.id.tvAgreement)
    TextView tvAgreement;

    IBasePresenter.IRegisterPresenter registerPresenterCompl;

    /**
     * Null until the first successful code request; each success replaces it with a new instance.
     */
    private TimeCountUtil mTimeCountUtil;

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivty.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind can find views, and bind must precede
        // setFullScreen and initializeViews because both use bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setFullScreen(llCustomTitle);
        initializeViews();
    }

    protected void initializeViews() {
        registerPresenterCompl = new RegisterPresenterImpl(this);
        String agreementStr = getResources().getString(R.string.register_agreement);
        SpannableString msp = new SpannableString(agreementStr);
        String clickStr = getResources().getString(R.string.service_terms);
        // The service-terms string has to occur inside the agreement string. Its index and length
        // give the span range: index 7 and length 4 cover characters 7 to 10.
        int startXieyi = agreementStr.indexOf(clickStr);
        // EXCLUSIVE_EXCLUSIVE keeps the colour and underline from spreading to text inserted at
        // either edge of the range.
        msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.title_bg_color)), startXieyi, startXieyi + clickStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new UnderlineSpan(), startXieyi, startXieyi + clickStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(msp);
        llCustomTitle.setOnTitleClickListener(this);
        // Only afterTextChanged does work; onTextChanged is left empty.
        etUserPhone.addTextChangedListener(new YGJEmptyWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // a formatted phone number is 13 characters long; move on to the code field
                if (s != null && s.length() == 13 && etUserPhone.isFocused()) {
                    // The focus check means text that reaches 13 characters while another field is
                    // focused does not pull the cursor away.
                    etUserPhone.clearFocus();
                    etVerifyCode.requestFocus();
                }
            }
        });
    }

    @OnClick({R.id.tvAgreement, R.id.tvUserCode, R.id.tvUserRegister})
    public void OnBindClick(View view) {
        switch (view.getId()) {
            case R.id.tvAgreement:
                WebViewActivity.open(this, "http://203.0.113.10:8080/imgs/xieyi.html", "用户协议");
                break;
            case R.id.tvUserCode:
                // Requesting a code needs only a non-empty trimmed phone; its format is not
                // checked here.
                String userPhone = etUserPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(userPhone)) {
                    registerPresenterCompl.getCheckCode(this, lifecycleSubject, etUserPhone.getText().toString().trim(), 2);
                } else {
                    ToastUtil.showToast("请输入手机号");
                }
                break;
            case R.id.tvUserRegister:
                // Hands the trimmed phone and code to the presenter for checking; the sign-up call
                // itself is made only from validateData code 100.
                registerPresenterCompl.checkUserModel(etUserPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown would keep this screen and its code button alive.
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
        }
    }

    @Override
    public void getSmsCodeResult(int retCode, CodeStatus codeStatus) {
        // The countdown starts only on retCode 200 with a non-null status; otherwise the code
        // button is left as it is.
        if (retCode == 200 && codeStatus != null) {
            // The code button goes to the timer with the 60,000 ms total and the 1,000 ms step.
            mTimeCountUtil = new TimeCountUtil(this, SMS_CODE_TIME, ONE_SECOND_TIME, tvUserCode);
            mTimeCountUtil.start();
        }
    }

    @Override
    public void getSignUpResult(int retCode, UserInfo userInfo) {
        if (retCode == 200) {
            // finish only schedules closing, so this activity can still serve as the context for
            // openMain below.
            finish();
            RxBusEvent rxBusEvent = new RxBusEvent();
            // Any subscriber watching RxBus for "finish_class_action" receives this event.
            rxBusEvent.setEventAction("finish_class_action");
            RxBus.getDefault().post(rxBusEvent);
            MainActivity.openMain(this);
        }
    }

    @Override
    public void validateData(int valiCode) {
        // Codes not listed here produce no message and no request.
        switch (valiCode) {
            case 100:
                hideKeyBoard();
                // Hides the keyboard before the sign-up request; this is the only branch that
                // calls doSignUp.
                registerPresenterCompl.doSignUp(this, lifecycleSubject, 2);
                break;
            case 101:
                ToastUtil.showToast("请填写手机号码");
                // Codes 101 and 104 send the user back to the phone field with the keyboard open;
                // codes 105 and 106 do the same for the code field.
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
}
