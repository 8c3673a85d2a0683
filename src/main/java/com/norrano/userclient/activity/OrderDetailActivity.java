/*
 * Shows one order's details and lets the user move it through its steps: confirm arrival, confirm
 * service items, pick a coupon, pay, evaluate and share. initializeViews reads the order id,
 * builds the contact, payment and share bottom dialogs, and starts a pull-to-refresh whose handler
 * asks the presenter for the order. The presenter answers through the IOrderDetailView callbacks,
 * which fill the views and set the confirm button from order_status. Payment asks the presenter
 * for payment data, then calls the WeChat SDK or runs an Alipay PayTask on a worker thread. Alipay
 * results return through PayHandler, WeChat outcomes through an RxBus event, and both success
 * paths open PayResultActivity and finish.
 */
package com.norrano.userclient.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrano.userclient.R;
import com.norrano.userclient.UserClientApplication;
import com.norrano.userclient.adapter.ServiceProjectAdapter;
import com.norrano.userclient.event.RxBus;
import com.norrano.userclient.event.RxBusEvent;
import com.norrano.userclient.model.AlyPayResult;
import com.norrano.userclient.model.CouponModel;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.model.OrderServiceProduct;
import com.norrano.userclient.model.PayResult;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.presenter.OrderDetailPresenterImpl;
import com.norrano.userclient.util.Constant;
import com.norrano.userclient.util.DateUtil;
import com.norrano.userclient.util.DecimalUtil;
import com.norrano.userclient.util.DeviceUtil;
import com.norrano.userclient.util.DialogUtil;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.view.CommonDialogView;
import com.norrano.userclient.view.DividerItemDecoration;
import com.norrano.userclient.view.IBaseView;
import com.norrano.userclient.widget.CommonLinearLayout;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */

public class OrderDetailActivity extends TitleActivity implements IBaseView.IOrderDetailView{
    @Bind(R.id.rlContainer)
    RelativeLayout rlContainer;
    @Bind(R.id.tvOrderNoTitle)
    TextView tvOrderNoTitle;
    @Bind(R.id.tvOrderContent)
    TextView tvOrderContent;
    @Bind(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @Bind(R.id.tvOrderAdress)
    TextView tvOrderAdress;
    @Bind(R.id.tvOrderContact)
    TextView tvOrderContact;
    @Bind(R.id.tvOrderTel)
    TextView tvOrderTel;
    @Bind(R.id.llBuleterNo)
    CommonLinearLayout llBuleterNo;
    @Bind(R.id.llBuleterTel)
    CommonLinearLayout llBuleterTel;
    @Bind(R.id.tvProductDesc)
    TextView tvProductDesc;
    @Bind(R.id.tvRepairDesc)
    TextView tvRepairDesc;
    @Bind(R.id.llUserDate)
    CommonLinearLayout llUserDate;
    @Bind(R.id.llItemContainer)
    LinearLayout llItemContainer;
    @Bind(R.id.tvSelectCoupon)
    TextView tvSelectCoupon;
    @Bind(R.id.tvContactServic)
    TextView tvContactServic;
    @Bind(R.id.tvOrderFees)
    TextView tvOrderFees;
    @Bind(R.id.tvConfirmOrder)
    TextView tvConfirmOrder;
    @Bind(R.id.rlBottomLayout)
    RelativeLayout rlBottomLayout;
    @Bind(R.id.llBulterLayout)
    LinearLayout llBulterLayout;
    @Bind(R.id.tvServiceFee)
    TextView tvServiceFee;
    @Bind(R.id.rvServiceList)
    RecyclerView rvServiceList;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.tvEvalOrder)
    TextView tvEvalOrder;
    @Bind(R.id.tvOrderType)
    TextView tvOrderType;
    @Bind(R.id.tvMaintainType)
    TextView tvMaintainType;
    @Bind(R.id.tvOrderInsurance)
    TextView tvOrderInsurance;
    @Bind(R.id.llOrderType)
    LinearLayout llOrderType;
    @Bind(R.id.tvConpounPrice)
    TextView tvConpounPrice;
    @Bind(R.id.llBrandLayout)
    LinearLayout llBrandLayout;


    /**
     * Order id from the launching intent's orderId extra. It is sent with every presenter request
     * and used to open the comment and payment result screens.
     */
    private int mOrderId;
    /**
     * The adapter and mServiceProjectInfos share one ArrayList. getOrderDetailResult replaces the
     * list's contents in place and notifies, so the adapter is created only once.
     */
    private ServiceProjectAdapter mServiceProjectAdapter;
    private ArrayList<OrderServiceProduct> mServiceProjectInfos;
    /**
     * Last order loaded with a 200 response. It stays null until the first successful load, hence
     * the null checks in the click handler.
     */
    private OrderInfo mOrderInfo;
    private Dialog mContactDialog;
    private Dialog mPayDialog;
    private View mContactView;
    private View mPayView;
    /**
     * Rows of the share dialog, looked up from mShareView in initShareView.
     */
    TextView tvShareWechat;//微信分享
    TextView tvShareComments;//朋友圈分享
    TextView tvCancle; //取消分享
    private Dialog mShareDialog;
    private View mShareView;
    /**
     * WeChat API handle created in initWXShare. The same handle sends both share requests and
     * payment requests.
     */
    private IWXAPI api;//微信分享
    /**
     * Coupon returned to onActivityResult. Its id goes with payment requests, or 0 when it is
     * null; each successful reload sets it back to null.
     */
    private CouponModel mCouponModel;
    /**
     * Amount to pay. Each load sets it to order_price, a chosen coupon lowers it in
     * onActivityResult with a floor of 0, and it is sent with both cash and online payment
     * requests.
     */
    private float mCurPrice;

    /**
     * Views of the contact dialog, looked up in initContactView.
     */
    ImageView ivClose;
    TextView tvDialogTitle;
    TextView tvServiceTel;
    TextView tvBtnConfirm;

    /**
     * Views of the payment dialog. The three check boxes act as one exclusive choice, and the last
     * box checked is recorded in currentPayType.
     */
    ImageView ivClosePay;
    TextView tvOrderTotalFees;
    CheckBox cbWeixinPay;
    CheckBox cbAliPay;
    CheckBox cbCashPay;
    TextView tvConfirmPay;
    private IBasePresenter.IOrderDetailPresenter iOrderDetailPresenter;

    /**
     * what codes for PayHandler: SDK_PAY_FLAG carries the raw Alipay result string and
     * SDK_CHECK_FLAG an object shown in a toast. onDestroy removes pending messages of both kinds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Pay type codes passed to getPayInfo. getPayResult acts only on 1 and 2; cash payment goes
     * through getCustomPay instead.
     */
    private final int PAYTYPE_ZHIFUBAO = 1;
    private final int PAYTYPE_WEIXIN = 2;
    private final int PAYTYPE_CASH = 3;
    /**
     * Starts as WeChat and changes only when a check box becomes checked. Unchecking every box
     * therefore keeps the last type.
     */
    private int currentPayType = PAYTYPE_WEIXIN;
    /**
     * Created during construction on the main thread, so its messages are handled there. This lets
     * the Alipay worker thread hand its result back for UI work.
     */
    private PayHandler mPayHandler = new PayHandler(this);
    /**
     * RxBus subscription for WeChat payment events, created in registerEvent and ended in
     * onDestroy.
     */
    private Subscription mSubsription;


    /**
     * Starts the screen for one order. The id travels as the int extra orderId, which
     * initializeViews reads back with a cast to int.
     */
    public static void open(Context context, int order_id) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("orderId", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initializeViews() {
        showTitleContent(getString(R.string.order_detail));
        // getExtras().get returns Object, so the value is unboxed through a cast to int. The
        // activity must be started with an int orderId extra, as open does.
        if(getIntent()!=null)
            this.mOrderId=(int) getIntent().getExtras().get("orderId");
        // The share button is prepared but hidden; setOrderStatus shows it for status 7 only.
        llCustomTitle.setRightBottonImage(R.drawable.ygj_ic_share);
        llCustomTitle.setRightButtonVisible(false);
        //低栏打电话dialog
        mContactView = CommonDialogView.getInstance().getInitCommonView(this, R.layout.dialog_custom_contact_service);
        initContactView(mContactView);
        mContactDialog = DialogUtil.getBottomDialog(this, mContactView);
        //低栏支付dialog
        mPayView = CommonDialogView.getInstance().getInitCommonView(this, R.layout.dialog_custom_pay);
        initPayView(mPayView);
        mPayDialog = DialogUtil.getBottomDialog(this, mPayView);
        //底栏分享dialog
        mShareView = CommonDialogView.getInstance().getInitCommonView(this, R.layout.dialog_custom_share);
        // initShareView takes no argument and reads mShareView, so it has to run after that field
        // is assigned.
        mShareDialog = DialogUtil.getBottomDialog(this, mShareView);
        initShareView();
        //订单服务列表
        mServiceProjectInfos=new ArrayList<>();
        mServiceProjectAdapter =new ServiceProjectAdapter(this,mServiceProjectInfos);
        rvServiceList.setAdapter(mServiceProjectAdapter);
        rvServiceList.setLayoutManager(new LinearLayoutManager(this));
        rvServiceList.addItemDecoration(new DividerItemDecoration(this,0));
        // The presenter must exist before the delayed refresh below fires, because onRefreshBegin
        // calls it.
        iOrderDetailPresenter = new OrderDetailPresenterImpl(this);
        //刷新操作
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each refresh refetches the order by mOrderId; the answer arrives in
                // getOrderDetailResult.
                iOrderDetailPresenter.getOderDetail(OrderDetailActivity.this, lifecycleSubject, mOrderId);
            }
        });
        //初始化微信api
        initWXShare();
        // Subscribes for the WeChat payment outcome; unRegister in onDestroy ends the
        // subscription.
        registerEvent();
    }
    /**
     * Creates the WeChat handle and registers the app id on it. Sharing and payment both use this
     * handle, so it has to run before either.
     */
    private void initWXShare() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER",false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Left empty; data loading starts from the delayed refresh set up in initializeViews.
     */
    @Override
    protected void initializeData() {

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void getOrderDetailResult(int retCode, OrderInfo orderInfo) {
        // Ends the refresh animation whatever the result. The null check covers a callback that
        // arrives after the binder's unbind has cleared the field.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }
        // Only a 200 code with a body updates the screen. Any other result leaves the previous
        // contents and state as they were.
        if(retCode== 200&&orderInfo!=null){
            // A reload drops any chosen coupon and resets the amount to the full order_price, so a
            // coupon must be picked again after each refresh.
            mCouponModel=null;
            mOrderInfo=orderInfo;
            mCurPrice=mOrderInfo.order_price;
            mServiceProjectInfos.clear();
            mServiceProjectInfos.addAll(orderInfo.orderServiceProjects);
            mServiceProjectAdapter.notifyDataSetChanged();
            rlContainer.setVisibility(View.VISIBLE);
            tvOrderContent.setText(String.format("%s",orderInfo.order_id));
            // Hidden here; setOrderStatus, which runs next, shows it again only for status 5.
            tvSelectCoupon.setVisibility(View.GONE);
            setOrderStatus(orderInfo.order_status);
            //维保标签
            if(mOrderInfo.isInsurance==0){
                llOrderType.setVisibility(View.GONE);
                tvOrderType.setText(Html.fromHtml(getString(R.string.order_type_name,"普通订单")));
            }else{
                tvOrderType.setText(Html.fromHtml(getString(R.string.order_type_name,"维保订单")));
                llOrderType.setVisibility(View.VISIBLE);
            }
            tvMaintainType.setText(Html.fromHtml(getString(R.string.maintain_type_name,mOrderInfo.getOrderTypeName())));
            // Address and house number are joined with no separator before formatting.
            tvOrderAdress.setText(Html.fromHtml(getString(R.string.goon_order_adress,orderInfo.address+orderInfo.house_number)));
            tvOrderContact.setText(Html.fromHtml(getString(R.string.order_contact,orderInfo.relation_name)));
            tvOrderTel.setText(Html.fromHtml(getString(R.string.order_tel,orderInfo.relation_phone)));
            // The worker layout appears only when employee_id is non-zero. This method only ever
            // makes it visible, so a later reload with 0 keeps the earlier values on screen. The
            // brand layout below behaves the same way.
            if(orderInfo.employee_id!=0){
                llBulterLayout.setVisibility(View.VISIBLE);
                llBuleterNo.setContentText(orderInfo.employee_id+"");
                llBuleterTel.setContentText(orderInfo.employee_phone);
            }
            if(!TextUtils.isEmpty(orderInfo.brand_content)){
                llBrandLayout.setVisibility(View.VISIBLE);
                tvProductDesc.setText(orderInfo.brand_content);
            }
            tvRepairDesc.setText(orderInfo.order_back);
            // The first format argument is an empty string; the second is indoor_price converted
            // to text.
            tvServiceFee.setText(Html.fromHtml(String.format(getString(R.string.brand_service_fee), "", String.valueOf(orderInfo.indoor_price))));
            // For status 6 or 7, the coupon line appears only when coupon_price is positive; for
            // every other status it is hidden. Both branches show order_price as the total.
            if(orderInfo.order_status==6||orderInfo.order_status==7){
                if(orderInfo.coupon_price>0){
                    tvConpounPrice.setVisibility(View.VISIBLE);
                    tvConpounPrice.setText(String.format(getString(R.string.coupon_fees),orderInfo.coupon_price));
                }
                tvOrderFees.setText(getString(R.string.total_fees, orderInfo.order_price));
            }else{
               tvConpounPrice.setVisibility(View.GONE);
               tvOrderFees.setText(getString(R.string.total_fees, orderInfo.order_price));
            }
            // The evaluation button is shown only for completed orders (status 7).
            if(orderInfo.order_status==7){
                tvEvalOrder.setVisibility(View.VISIBLE);
            }else{
                tvEvalOrder.setVisibility(View.GONE);
            }
            // The date goes through DateUtil.getStrTime, then a space and reserve_time are
            // appended.
            llUserDate.setTitleText(DateUtil.getStrTime(orderInfo.reserve_date)+" "+orderInfo.reserve_time);
        }
    }

    /**
     * Arrival confirmed: only the views change to the status 3 look, and tvConfirmOrder becomes
     * unclickable. mOrderInfo.order_status keeps its old value and nothing is reloaded.
     */
    @Override
    public void getConfirmOrderVisitResult(int retCode) {
        if(retCode== 200){
            ToastUtil.showToast("操作成功");
            tvOrderStatus.setText("检修中");
            tvConfirmOrder.setText("检修中");
            tvConfirmOrder.setClickable(false);
            tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_gray_rectangle_selector);
        }
    }

    /**
     * Confirming the service changes the order on the server, so the whole screen reloads rather
     * than patching individual views.
     */
    @Override
    public void getConfirmServiceResult(int retCode) {
        if(retCode== 200){
            ToastUtil.showToast("操作成功");
            if(ptrClassicFrameLayout!=null)
                ptrClassicFrameLayout.autoRefresh(true);
        }
    }


    /**
     * Cash request accepted: the local order is set to status 6 without a reload. This hides the
     * coupon row and leaves the confirm button gray and unclickable.
     */
    @Override
    public void getCustomPayResult(int retCode) {
        if(retCode== 200){
            ToastUtil.showToast("现金支付申请成功");
            mOrderInfo.order_status=6;
            tvSelectCoupon.setVisibility(View.GONE);
            setOrderStatus(mOrderInfo.order_status);
        }
    }

    /**
     * Sends the payment data to the SDK matching the type chosen in the dialog. A non-200 code, a
     * null result or a type other than 1 or 2 does nothing.
     */
    @Override
    public void getPayResult(int retCode, PayResult payResult) {
        if(retCode== 200&&payResult!=null){
            if(currentPayType==PAYTYPE_WEIXIN){
                payWithWX(payResult);
            }else if(currentPayType==PAYTYPE_ZHIFUBAO){
                payWithZhifubao(payResult.info);
            }
        }
    }
    /**
     * Shared handler for the five clickable bound views. For tvConfirmOrder the action depends on
     * mOrderInfo.order_status; statuses other than 2, 4 and 5 do nothing.
     */
    @OnClick({R.id.tvConfirmOrder,R.id.tvContactServic,R.id.tvSelectCoupon,R.id.tvOrderInsurance,R.id.tvEvalOrder})
    public void OnBindClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirmOrder:
               if(mOrderInfo!=null){
                   //2待上门，确认已到达
                   if(2==mOrderInfo.order_status){
                       // Status 2 reports the worker's arrival; the answer comes in
                       // getConfirmOrderVisitResult.
                       iOrderDetailPresenter.getConfirmOrderVisit(OrderDetailActivity.this, lifecycleSubject, mOrderId);
                   }else if(4==mOrderInfo.order_status){
                       // Status 4 confirms the service items; the answer comes in
                       // getConfirmServiceResult.
                       iOrderDetailPresenter.getConfirmService(OrderDetailActivity.this, lifecycleSubject, mOrderId);
                   }else if(5==mOrderInfo.order_status){
                      //计算合计
                       DecimalFormat df = new DecimalFormat("0.00");
                       String priceText;
                       if(mCurPrice<=0){
                           mCurPrice=0;
                           priceText="0.00";
                       }else{
                           priceText=df.format(mCurPrice);
                       }
                       String totalFeesFormat = getString(R.string.order_total_fees);
                       String totalFeesText = String.format(totalFeesFormat, priceText);
                       Spannable strToSpan = new SpannableString(totalFeesText);
                       // Both spans run from index 6 to one before the last character. They fit
                       // the price only when the order_total_fees text has exactly six characters
                       // before it and one after. A text whose length is under 7 makes the end
                       // come before the start, and setSpan throws.
                       strToSpan.setSpan(new AbsoluteSizeSpan(100),
                               6,
                               totalFeesText.length() - 1,
                               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                       strToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(OrderDetailActivity.this, R.color.coupon_text_color)),
                               6,
                               totalFeesText.length() - 1,
                               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                       tvOrderTotalFees.setText(strToSpan);
                       CommonDialogView.getInstance().showCommonView(mPayDialog);

                   }else if(6==mOrderInfo.order_status) {//6待收款
                   }else if(7==mOrderInfo.order_status){

                   }

               }
                break;
            case R.id.tvContactServic:
                CommonDialogView.getInstance().showCommonView(mContactDialog);
                break;
            case R.id.tvSelectCoupon:
                //选择优惠券
                UserInfo userInfo= PreferenceHelper.getUserInfo();
                if (userInfo != null) {
                   CouponActivity.open(this,1,userInfo.customer_id);
                }
                break;
            case R.id.tvOrderInsurance:
               //小区维保
                if(mOrderInfo!=null){
                    // Needs a loaded order, because the insurance screen is opened for its
                    // address_id.
                    InSuranceActivity.open(this,mOrderInfo.address_id);
                }
                break;
            case R.id.tvEvalOrder:
                OrderCommentActivity.open(this,mOrderId);
                break;
        }
    }
    /**
     * Accepts a coupon only with result code 103 and a couponModel extra; the request code is not
     * checked. mOrderInfo must already be loaded. The new amount comes from DecimalUtil.subtract
     * on the string forms of order_price and the coupon price, parsed back to float. A negative
     * result, say -5, is clamped to 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null&&resultCode==103){
            CouponModel couponModel=data.getParcelableExtra("couponModel");
            if(couponModel!=null){
                mCouponModel=couponModel;
                // The coupon line is only shown here, never hidden, so a zero-price coupon leaves
                // any earlier coupon text in place.
                if(couponModel.price>0){
                    tvConpounPrice.setVisibility(View.VISIBLE);
                    tvConpounPrice.setText(String.format(getString(R.string.coupon_fees),couponModel.price));
                }
                mCurPrice=Float.parseFloat(DecimalUtil.subtract(String.valueOf(mOrderInfo.order_price),String.valueOf(couponModel.price)));
                if(mCurPrice<=0){
                    mCurPrice=0;
                }
                tvOrderFees.setText(getString(R.string.total_fees, mCurPrice));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending PayHandler messages so no payment result is handled after this point.
        mPayHandler.removeMessages(SDK_PAY_FLAG);
        mPayHandler.removeMessages(SDK_CHECK_FLAG);
        unRegister();
    }

    /**
     * Maps order_status 1 to 9 to the status label and to the confirm button's text, clickability
     * and background. Only 2, 4 and 5 make the button clickable with a red background; the others
     * make it gray and unclickable. Status 5 also shows the coupon row and status 7 the share
     * button. Any value outside 1 to 9 changes nothing.
     */
    private void setOrderStatus(int status) {
        switch (status) {
            case 1:
                tvOrderStatus.setText("派单中");
                tvConfirmOrder.setText("派单中");
                tvConfirmOrder.setClickable(false);
                tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_gray_rectangle_selector);
                break;
            case 2:
                tvOrderStatus.setText("待上门");
                tvConfirmOrder.setText("确认工人已到达");
                tvConfirmOrder.setClickable(true);
                tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_red_rectangle_selector);
                break;
            case 3:
                tvOrderStatus.setText("检修中");
                tvConfirmOrder.setText("检修中");
                tvConfirmOrder.setClickable(false);
                tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_gray_rectangle_selector);
                break;
            case 4:
                tvOrderStatus.setText("待确认");
                tvConfirmOrder.setText("确认服务项目");
                tvConfirmOrder.setClickable(true);
                tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_red_rectangle_selector);
                break;
            case 5:
                tvOrderStatus.setText("待支付");
                tvConfirmOrder.setText("支付");
                tvConfirmOrder.setClickable(true);
                tvSelectCoupon.setVisibility(View.VISIBLE);
                tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_red_rectangle_selector);
                break;
            case 6:
                tvOrderStatus.setText("待收款");
                tvConfirmOrder.setText("待收款");
                tvConfirmOrder.setClickable(false);
                tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_gray_rectangle_selector);

                break;
            case 7:
                tvOrderStatus.setText("已完成");
                tvConfirmOrder.setText("已完成");
                tvConfirmOrder.setClickable(false);
                llCustomTitle.setRightButtonVisible(true);
                tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_gray_rectangle_selector);
                break;
            case 8:
                tvOrderStatus.setText("已取消");
                tvConfirmOrder.setText("已取消");
                tvConfirmOrder.setClickable(false);
                tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_gray_rectangle_selector);
                break;
            case 9:
                tvOrderStatus.setText("调解中");
                tvConfirmOrder.setText("调解中");
                tvConfirmOrder.setClickable(false);
                tvConfirmOrder.setBackgroundResource(R.drawable.ygj_bg_gray_rectangle_selector);
                break;
        }
    }

    /**
     * 打电话dialog
     * @param view
     */
    private void initContactView(View view) {
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        tvDialogTitle = (TextView) view.findViewById(R.id.tvDialogTitle);
        tvServiceTel = (TextView) view.findViewById(R.id.tvServiceTel);
        tvBtnConfirm = (TextView) view.findViewById(R.id.tvBtnConfirm);

        // The number shown here and the number dialed below are written separately, so both must
        // be changed together.
        tvServiceTel.setText(getString(R.string.call_service_tel, "4000000000"));
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog before dialing, whether or not the call can be placed.
                CommonDialogView.getInstance().cancleCommonDialog(mContactDialog);
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                // ACTION_CALL dials directly and needs CALL_PHONE. Without that permission, the
                // request is made with code 1 and this listener does not place the call.
                if (ActivityCompat.checkSelfPermission(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    OrderDetailActivity.this.startActivity(dialIntent);
                } else {
                    ActivityCompat.requestPermissions(OrderDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogView.getInstance().cancleCommonDialog(mContactDialog);
            }
        });
    }

    /**
     * 支付dialog
     * @param view
     */
    private void initPayView(View view) {
        ivClosePay = (ImageView) view.findViewById(R.id.ivClose);
        tvOrderTotalFees = (TextView) view.findViewById(R.id.tvOrderFees);
        cbWeixinPay = (CheckBox) view.findViewById(R.id.cbWeixinPay);
        cbAliPay = (CheckBox) view.findViewById(R.id.cbAliPay);
        cbCashPay = (CheckBox) view.findViewById(R.id.cbCashPay);
        tvConfirmPay = (TextView) view.findViewById(R.id.tvBtnConfirm);
        // Each listener acts only when its own box becomes checked. It unchecks the other two,
        // whose listeners then see them unchecked and do nothing, and records its pay type.
        cbWeixinPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbWeixinPay.isChecked()) {
                    cbAliPay.setChecked(false);
                    cbCashPay.setChecked(false);
                    currentPayType=PAYTYPE_WEIXIN;
                }
            }
        });
        cbAliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbAliPay.isChecked()) {
                    cbWeixinPay.setChecked(false);
                    cbCashPay.setChecked(false);
                    currentPayType=PAYTYPE_ZHIFUBAO;
                }
            }
        });
        cbCashPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbCashPay.isChecked()) {
                    cbWeixinPay.setChecked(false);
                    cbAliPay.setChecked(false);
                    currentPayType=PAYTYPE_CASH;
                }
            }
        });
        ivClosePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogView.getInstance().cancleCommonDialog(mPayDialog);
            }
        });

        tvConfirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first. Cash goes to getCustomPay with the coupon id (0 when
                // none) and mCurPrice. Any other choice requests payment data through getPayInfo,
                // answered in getPayResult.
                CommonDialogView.getInstance().cancleCommonDialog(mPayDialog);
              if(cbCashPay.isChecked()){
                  if(mCouponModel!=null){
                      iOrderDetailPresenter.getCustomPay(OrderDetailActivity.this, lifecycleSubject, mOrderId,mCouponModel.id, mCurPrice);
                  }else{
                      iOrderDetailPresenter.getCustomPay(OrderDetailActivity.this, lifecycleSubject, mOrderId,0, mCurPrice);
                  }
              }else{
                  iOrderDetailPresenter.getPayInfo(OrderDetailActivity.this, lifecycleSubject, mOrderId,mCouponModel!=null?mCouponModel.id:0, mCurPrice,currentPayType);
              }
            }
        });
    }

    /**
     * 分享dialog
     */
    private void initShareView() {
        tvShareWechat = (TextView) mShareView.findViewById(R.id.tvShareWechat);
        tvShareComments = (TextView) mShareView.findViewById(R.id.tvShareComments);
        tvCancle = (TextView) mShareView.findViewById(R.id.tvBtnCancle);
        // This row passes type 0 (chat) to wxShare and the next row type 1 (timeline).
        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxShare(0);
                CommonDialogView.getInstance().cancleCommonDialog(mShareDialog);
            }
        });
        tvShareComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxShare(1);
                CommonDialogView.getInstance().cancleCommonDialog(mShareDialog);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogView.getInstance().cancleCommonDialog(mShareDialog);
            }
        });
    }

    @Override
    public void onRightClick() {
        CommonDialogView.getInstance().showCommonView(mShareDialog);
    }

    /**
     * 微信分享，0 好友，1 朋友圈
     */
    private void wxShare(int type) {
        // If the WeChat package is missing, only a toast is shown and no request is built.
        if (!DeviceUtil.isPackageInstall(this, "com.tencent.mm")) {
            Toast.makeText(this, "检测到您手机未安装微信，暂不能分享。", Toast.LENGTH_LONG).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "http://203.0.113.1:8080/customer/share#/";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "非健康运行不是小问题 ";
            msg.description = "我刚使用源管家app完成了一次维修保养，健康快捷又方便，快加入健康的家居生活！点击了解详情";
            msg.thumbData = getShareBitmap();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // The default scene is always overwritten by the switch; any type other than 0 or 1
            // falls back to a chat share. Constant.SNS_SHARED_PLATFORM stores the chosen target in
            // a static field.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            switch (type) {
                case 0:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    Constant.SNS_SHARED_PLATFORM = "wx";
                    break;
                case 1:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    Constant.SNS_SHARED_PLATFORM = "pyq";
                    break;
                default:
                    Constant.SNS_SHARED_PLATFORM = "wx";
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
            }
            api.sendReq(req);
        }
    }

    /**
     * Redraws the logo into a new RGB_565 bitmap of the same size. That bitmap starts black and
     * has no alpha, so transparent parts of the logo come out black. The result is then turned
     * into bytes for the message thumbnail.
     */
    private byte[] getShareBitmap() {
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.user_logo);
        Bitmap bp = Bitmap.createBitmap(thumb.getWidth(), thumb.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bp);
        Paint paint = new Paint();
        canvas.drawBitmap(thumb, 0, 0, paint);
        return DeviceUtil.bmpToByteArray(bp, true);
    }

    /**
     * Request id for WeChat: the type followed by the current time in milliseconds, or only the
     * time when type is null. Two calls in the same millisecond with the same type produce the
     * same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Copies the signed fields returned by the presenter into a PayReq unchanged and sends it
     * through the shared handle. WX_PAGE is set to the same action string that registerEvent
     * accepts.
     */
    private void payWithWX(PayResult payResult) {
        PayReq req = new PayReq();
        req.appId = payResult.appid;
        req.partnerId = payResult.mch_id;
        req.prepayId = payResult.prepay_id;
        req.nonceStr = payResult.nonce_str;
        req.timeStamp = payResult.timestamp;
        req.packageValue = payResult.package_value;
        req.sign = payResult.sign;
        api.sendReq(req);
        UserClientApplication.WX_PAGE = "pay_page_order_detail";
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its raw result
     * string goes back to the main thread as an SDK_PAY_FLAG message.
     */
    private void payWithZhifubao(final String payResult) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                String result = alipay.pay(payResult, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void registerEvent() {
        // Events are delivered on the main thread because the handler shows toasts and starts an
        // activity. Null events, events with other actions and unsuccessful results are ignored.
        mSubsription = RxBus.getDefault().toObservable(RxBusEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusEvent>() {
                    @Override
                    public void call(RxBusEvent rxBusEvent) {
                        if (rxBusEvent != null && "pay_page_order_detail".equals(rxBusEvent.getEventAction())) {
                            if (rxBusEvent.isPayResult()) {
                                dealWithSuccess();
                                Toast.makeText(OrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                });
    }


    private void unRegister() {
        // The guard makes a second call, or a call before registerEvent has run, do nothing.
        if (mSubsription != null && !mSubsription.isUnsubscribed()) {
            mSubsription.unsubscribe();
        }
    }

    /**
     * Both successful payment paths end here: the result screen opens for this order and this
     * activity finishes.
     */
    private void dealWithSuccess() {
        PayResultActivity.open(this, mOrderId);
        OrderDetailActivity.this.finish();
    }


    /**
     * 支付结果处理
     */
    private static class PayHandler extends Handler {
        /**
         * A weak reference keeps a pending message from holding a finished activity. handleMessage
         * drops any message once the activity is gone or finishing.
         */
        private final WeakReference<OrderDetailActivity> mActivity;

        public PayHandler(OrderDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null || mActivity.get().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // AlyPayResult parses the raw string and only resultStatus is read. 9000 takes
                    // the success path, 8000 and 6001 get their own toasts, and any other value
                    // gets the failure toast.
                    AlyPayResult payResult = new AlyPayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mActivity.get().dealWithSuccess();
                        Toast.makeText(mActivity.get(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mActivity.get(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(mActivity.get(), "支付取消", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mActivity.get(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }

                case SDK_CHECK_FLAG: {
                    // Shows msg.obj as text appended to a fixed prefix.
                    Toast.makeText(mActivity.get(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
