/*
 * Screen that edits one profile value or sends feedback, chosen by the integer type in its launch
 * intent. Type 1 shows the name block, type 2 the phone and verify-code block, and type 3 the
 * feedback block. Taps go through OnBindClick, which checks the input and calls the presenter.
 * Answers come back through the IEditUserInfoView callbacks, which show toasts, start the code
 * countdown or close the screen. A successful edit returns result code 100 to the caller, while
 * feedback just finishes. initializeViews writes to the bound fields, so binding must happen
 * before it.
 */
package com.norrano.userclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.userclient.R;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.model.VerifyCode;
import com.norrano.userclient.presenter.EditUerInfoPresenterImpl;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.util.TimeCountUtil;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.util.YGJEmptyWatcher;
import com.norrano.userclient.view.IBaseView;

public class EditUserInfoActivity extends  TitleActivity implements IBaseView.IEditUserInfoView {

    /**
     * These are the tick interval and the total length passed to TimeCountUtil, giving 60000 /
     * 1000 = 60 one-second ticks on the send-code button.
     */
    private static final long ONE_SECOND_TIME = 1000L;   // 一秒

    private static final long SMS_CODE_TIME = 60 * 1000L;  // 60s

    private String mCurTitle;       // 标题

    /**
     * Holds 1, 2 or 3 as read in initializeViews. Any other value shows no block and makes commit
     * do nothing, because no branch in OnBindClick matches it.
     */
    private int mCurType;

    @Bind(R.id.etUserPhone)
    EditText etUserPhone;

    @Bind(R.id.ivDelInput)
    ImageView ivDelInput;

    @Bind(R.id.etVerifyCode)
    EditText etVerifyCode;

    @Bind(R.id.tvSendCode)
    TextView tvSendCode;

    @Bind(R.id.llUserPhone)
    LinearLayout llUserPhone;

    @Bind(R.id.etUserName)
    EditText etUserName;

    @Bind(R.id.ivDelNameInput)
    ImageView ivDelNameInput;

    @Bind(R.id.llUserName)
    LinearLayout llUserName;

    @Bind(R.id.etFeedback)
    EditText etFeedback;

    @Bind(R.id.llUserFeedback)
    LinearLayout llUserFeedback;

    @Bind(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Initial text from the intent, prefilled into the name or phone field depending on the type.
     * It is not used for feedback.
     */
    private String mContent;

    private IBasePresenter.IEditUserInfoPresenter iEditUserInfoPresenter;

    private TimeCountUtil mTimeCountUtil;

    /**
     * Starts the screen on behalf of a fragment with request code 100, so the fragment's
     * onActivityResult, not the activity's, receives the result set in setResult().
     */
    public static void open(FragmentActivity activity, Fragment fragment, String title, int type, String content) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        intent.setClass(activity, EditUserInfoActivity.class);
        activity.startActivityFromFragment(fragment, intent, 100);
    }

    /**
     * Uses the same extras, but here the calling activity receives the request-code-100 result
     * itself.
     */
    public static void open(Activity activity, String title, int type, String content) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        intent.setClass(activity, EditUserInfoActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_edit_user_info);
        showTitleContent("");
    }

    @Override
    protected void initializeViews() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mCurTitle = getIntent().getStringExtra("title");
            // With a default of 1, an intent that has extras but no type opens the name editor.
            mCurType = getIntent().getIntExtra("type", 1);
            mContent = getIntent().getStringExtra("content");
            showTitleContent(mCurTitle);

            if (mCurType == 1) {
                etUserName.setText(mContent);
                llUserName.setVisibility(View.VISIBLE);
                tvCommit.setText(getResources().getString(R.string.edit_text));
            } else if (mCurType == 2) {
                llUserPhone.setVisibility(View.VISIBLE);
                etUserPhone.setText(mContent);
                tvCommit.setText(getResources().getString(R.string.commit_text));
                etUserPhone.addTextChangedListener(new YGJEmptyWatcher(){
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    // jump to the verify code field once a full 11-digit number is entered
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Fires only at exactly 11 characters and only while the phone field has
                        // focus. A twelfth character, or text changed while another field is
                        // focused, leaves focus where it is.
                        if (s != null && s.length() == 11 && etUserPhone.isFocused()) {
                            etUserPhone.clearFocus();
                            etVerifyCode.requestFocus();
                        }
                    }
                });
            } else if (mCurType == 3) {
                llUserFeedback.setVisibility(View.VISIBLE);
                tvCommit.setText(getResources().getString(R.string.commit_text));
            }
            iEditUserInfoPresenter = new EditUerInfoPresenterImpl(this);
        }
    }



    @Override
    protected void initializeData() {

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @OnClick( {R.id.ivDelInput, R.id.tvCommit, R.id.tvSendCode, R.id.ivDelNameInput})
    public void OnBindClick(View view) {
        // One handler serves the four ids wired in the view binder, and each tap is told apart by
        // the clicked view's id.
        switch (view.getId()) {
            case R.id.ivDelInput:
                etUserPhone.setText("");
                break;
            case R.id.ivDelNameInput:
                etUserName.setText("");
                break;
            case R.id.tvCommit:
                // Type 1 refuses an empty name before calling the presenter, then sends the
                // trimmed name with an empty code string.
                if (mCurType == 1) {
                    if (TextUtils.isEmpty(etUserName.getText())) {
                        ToastUtil.showToast("请输入用户名");
                        return;
                    }
                    iEditUserInfoPresenter.getEditUerInfo(this, lifecycleSubject, etUserName.getText().toString().trim(),
                            mCurType, "");
                } else if (mCurType == 2) {
                    // Type 2 does not submit directly. It asks the presenter to validate the phone
                    // and code, and the update itself is sent only from checkUserInfo's code-100
                    // branch.
                    iEditUserInfoPresenter.validPhoneData(etUserPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim());
                } else if (mCurType == 3) {
                    if (TextUtils.isEmpty(etFeedback.getText())) {
                        ToastUtil.showToast("请输入您宝贵的意见");
                        return;
                    }
                    iEditUserInfoPresenter.getUserFeedback(this, lifecycleSubject, etFeedback.getText().toString());
                }
                break;
            case R.id.tvSendCode:
                // Only emptiness of the number is checked here before a code is requested.
                String userPhone = etUserPhone.getText().toString().trim();
                if(!TextUtils.isEmpty(userPhone)) {
                    iEditUserInfoPresenter.getCheckCode(this, lifecycleSubject, etUserPhone.getText().toString().trim(), 0);
                }else {
                    ToastUtil.showToast("请输入手机号");
                }
                break;
        }
    }

    @Override
    public void getEditUserInfoResult(int retCode, final UserInfo userInfo) {
        // Only 200 counts as success. Any other code leaves the screen open, and this method shows
        // no message for it.
        if (retCode == 200) {
            ToastUtil.showToast("修改成功");
            setResult();
        }
    }

    @Override
    public void getFeedbackResult(int retCode) {
        // Feedback success closes the screen without setting a result, unlike an edit.
        if (retCode == 200) {
            ToastUtil.showToast("已收到您的反馈，我们会尽快处理");
            finish();
        }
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
    public void getSmsCodeResult(int retCode, VerifyCode verifyCode) {
        // A countdown starts only when the request returned 200 together with a VerifyCode.
        // TimeCountUtil receives the send-code button, a total of 60000 ms and 1000 ms ticks.
        if (retCode == 200 && verifyCode != null) {
            mTimeCountUtil = new TimeCountUtil(this, SMS_CODE_TIME, ONE_SECOND_TIME, tvSendCode);
            mTimeCountUtil.start();
        }
    }

    @Override
    public void checkUserInfo(int validCode) {
        // Codes 101 and 104 send the user back to the phone field, and 105 and 106 to the code
        // field. Code 100 submits the phone change as type 2 with the typed code. Any other value
        // does nothing.
        switch (validCode) {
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
            case 100:
                hideKeyBoard();
                iEditUserInfoPresenter.getEditUerInfo(this, lifecycleSubject, etUserPhone.getText().toString().trim(),
                        2, etVerifyCode.getText().toString().trim());
                break;
        }
    }

    /**
     * Result code 100 with an empty intent tells the caller the edit succeeded; the new value is
     * not carried back in it.
     */
    private void setResult() {
        Intent intent = new Intent();
        setResult(100, intent);
        finish();
    }
}
