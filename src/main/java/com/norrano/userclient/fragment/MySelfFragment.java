/*
 * Runs the user profile page. initAllView sizes the header from the screen width and calls
 * updateView, which reads the stored UserInfo from PreferenceHelper and fills in the name, phone,
 * VIP badge and status. Row clicks arrive in OnBindClick, which opens the matching screen, often
 * using the cached userInfo. When a returning screen reports result code 100 with data,
 * onActivityResult calls updateView again. Logout goes through a confirm dialog that clears the
 * cache, finishes the host and opens the login screen.
 */
package com.norrano.userclient.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.norrano.userclient.R;
import com.norrano.userclient.activity.AddressManageActivity;
import com.norrano.userclient.activity.CouponActivity;
import com.norrano.userclient.activity.EditUserInfoActivity;
import com.norrano.userclient.activity.InSuranceActivity;
import com.norrano.userclient.activity.LoginActivity;
import com.norrano.userclient.activity.MainActivity;
import com.norrano.userclient.activity.WebViewActivity;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.util.DensityUtil;
import com.norrano.userclient.util.FileUtil;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.view.CustomDialog;
import com.norrano.userclient.widget.CommonLinearLayout;

public class MySelfFragment extends BaseFragment {

    @Bind(R.id.ivUserAtator)
    ImageView ivUserAtator;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvUserPhone)
    TextView tvUserPhone;
    @Bind(R.id.llUserTopLayout)
    RelativeLayout llUserTopLayout;
    @Bind(R.id.llAdressManage)
    CommonLinearLayout llAdressManage;
    /**
     * The CommonLinearLayout rows supply getTitleText(), and that text is reused as the title
     * passed to the screen each row opens.
     */
    @Bind(R.id.llUserName)
    CommonLinearLayout llUserName;
    @Bind(R.id.llUserPhone)
    CommonLinearLayout llUserPhone;
    @Bind(R.id.llCoupon)
    CommonLinearLayout llCoupon;
    @Bind(R.id.llAboutUs)
    CommonLinearLayout llAboutUs;
    @Bind(R.id.llFeedBacK)
    CommonLinearLayout llFeedBacK;
    @Bind(R.id.llLogout)
    LinearLayout llLogout;
    @Bind(R.id.ivVip)
    ImageView ivVip;
    @Bind(R.id.llInsurance)
    LinearLayout llInsurance;
    @Bind(R.id.tvUserStatus)
    TextView tvUserStatus;
    /**
     * This is the header height as a fraction of the screen width.
     */
    private float mScale = 0.364f;
    private boolean isPrepared;
    /**
     * Set in onCreate and used by the click handlers and the logout dialog, so the host must be a
     * MainActivity or the cast throws.
     */
    private MainActivity mActivity;
    /**
     * Holds the last user read by updateView. It stays null until then, or when nothing is stored,
     * and in that case the name, phone and insurance rows do nothing.
     */
    private UserInfo userInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible)
            return;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_myself;
    }

    @Override
    protected void initAllView(Bundle savedInstanceState) {
        //按屏幕宽度比例 设置顶部布局高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llUserTopLayout.getLayoutParams();
        // For a screen 1080 px wide, the height is (int)(1080 * 0.364) = (int)393.12 = 393 px.
        params.height = ((int) (DensityUtil.getScreenWidth(getContext()) * mScale));
        updateView();
    }

    @OnClick({R.id.llUserTopLayout, R.id.llAdressManage, R.id.llUserName, R.id.llUserPhone, R.id.llCoupon,
            R.id.llAboutUs, R.id.llFeedBacK, R.id.llLogout, R.id.llInsurance})
    public void OnBindClick(View view) {
        // Every bound row calls this single method, so the view id is what selects the action.
        switch (view.getId()) {
            case R.id.llUserTopLayout:

                break;
            case R.id.llAdressManage:
                AddressManageActivity.open(mActivity);
                break;
            case R.id.llUserName:
                if (userInfo != null) {
                    // Opens the editor with the row title, code 1 and the current name as the
                    // starting value. Code 2 below does the same for the phone, and code 3 for
                    // feedback with an empty value.
                    EditUserInfoActivity.open(getActivity(), this, llUserName.getTitleText(), 1, userInfo.customer_name);
                }
                break;
            case R.id.llUserPhone:
                if (userInfo != null) {
                    EditUserInfoActivity.open(getActivity(), this, llUserPhone.getTitleText(),2, userInfo.customer_phone);
                }
                break;
            case R.id.llCoupon: {
                // Reads the user fresh from preferences into a local variable that shadows the
                // field, so this row works even if updateView never cached a user.
                UserInfo userInfo = PreferenceHelper.getUserInfo();
                if (userInfo != null)
                    CouponActivity.open(mActivity, userInfo.customer_id);
                break;
            }
            case R.id.llAboutUs:
                WebViewActivity.open(mActivity,"http://203.0.113.10:8080/imgs/index.html",llAboutUs.getTitleText());
                break;
            case R.id.llFeedBacK:
                // Feedback needs no stored user, so unlike the name and phone rows it is not
                // guarded by a null check.
                EditUserInfoActivity.open(getActivity(), this, llFeedBacK.getTitleText(), 3,"");
                break;
            case R.id.llLogout:
                showLogoOutDialog();
                break;
            case R.id.llInsurance:
                // Insurance needs the cached customer id, so nothing happens while userInfo is
                // null.
                if(userInfo != null){
                    InSuranceActivity.openByCustomeId(mActivity, userInfo.customer_id);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refreshes only when the returning screen sent data and result code 100. Any other
        // result, including one with no data, leaves the views as they are.
        if(data != null && (resultCode == 100)){
            updateView();
        }
    }

    public void updateView(){
        // The stored user is read again on every call, so changes saved by another screen show up
        // here.
        userInfo = PreferenceHelper.getUserInfo();
        if(userInfo != null){
            tvUserName.setText(userInfo.customer_name);
            tvUserPhone.setText(userInfo.customer_phone);
            //2是会员
            if(2 == userInfo.is_vip){
                ivVip.setVisibility(View.VISIBLE);
            }else{
                ivVip.setVisibility(View.GONE);
            }

            //freeze 1是正常 其他是冻结
            tvUserStatus.setText((userInfo.is_freeze == 1) ? "正常" : "冻结" );
        }
    }

    private void showLogoOutDialog(){
        new CustomDialog.Builder(mActivity, 2)
                .setMessage("退出登录？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cached data is cleared first, then the host is finished, then login is
                        // opened. getContext() still returns the activity at that point because
                        // finish() does not destroy it immediately.
                        FileUtil.clearCache();
                        mActivity.finish();
                        LoginActivity.open(MySelfFragment.this.getContext());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog and keeps the user logged in.
                        dialog.dismiss();
                    }
                })

                .create().show();
    }
}
