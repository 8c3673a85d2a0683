/*
 * Lets a user review and submit a service order. The screen shows contact, address, date, time,
 * descriptions and fees, and collects them into one OrderModel from saved preferences,
 * bottom-dialog pickers, other screens and a shared text dialog, then hands that model to the
 * presenter on confirm. Order type and an insurance flag arrive as intent extras through open.
 * Without insurance, the presenter is asked for the indoor price, which comes back through
 * getIndoorPriceResult. Every tap goes through OnBindClick. A submit answered with code 200 and an
 * order opens that order's detail screen and closes this one.
 */
package com.norrano.userclient.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.userclient.R;
import com.norrano.userclient.adapter.SpinnerWheelAdapter;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.model.IndoorPrice;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.model.OrderModel;
import com.norrano.userclient.model.UserInfo;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.presenter.OrderConfirmPresenterImpl;
import com.norrano.userclient.spinnerwheel.AbstractWheel;
import com.norrano.userclient.spinnerwheel.OnWheelScrollListener;
import com.norrano.userclient.spinnerwheel.WheelVerticalView;
import com.norrano.userclient.util.DateUtil;
import com.norrano.userclient.util.DialogUtil;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.util.YGJTextWatcher;
import com.norrano.userclient.view.CommonDialogView;
import com.norrano.userclient.view.IBaseView;
import com.norrano.userclient.widget.CommonLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the order-confirm view interface so the presenter can deliver results through
 * getOrderConfirmResult and getIndoorPriceResult.
 */
public class OrderConfirmActivity extends TitleActivity implements IBaseView.IOrderConfirmView{

    @Bind(R.id.llUserName)
    CommonLinearLayout llUserName;
    @Bind(R.id.llUserPhone)
    CommonLinearLayout llUserPhone;
    @Bind(R.id.llUserAdress)
    CommonLinearLayout llUserAdress;
    @Bind(R.id.llUserDate)
    CommonLinearLayout llUserDate;
    @Bind(R.id.llUserTime)
    CommonLinearLayout llUserTime;
    @Bind(R.id.tvProductDesc)
    TextView tvProductDesc;
    @Bind(R.id.tvRepairDesc)
    TextView tvRepairDesc;
    @Bind(R.id.llServiceDesc)
    CommonLinearLayout llServiceDesc;
    @Bind(R.id.tvOrderFees)
    TextView tvOrderFees;
    @Bind(R.id.tvConfirmOrder)
    TextView tvConfirmOrder;
    @Bind(R.id.rlBottomLayout)
    RelativeLayout rlBottomLayout;
    @Bind(R.id.llOrderType)
    CommonLinearLayout llOrderType;

    private int mOrderType ; //订单类型
    private String mTypeName;
    private IBasePresenter.IOrderConfirmPresenter iOrderConfirmPresenter;
    private OrderModel orderModel;
    private UserInfo mUserInfo;

    @Bind(R.id.llInsuranceType)
    CommonLinearLayout llInsuranceType;
    @Bind(R.id.llInsurance)
    LinearLayout llInsurance;
    /**
     * 0 means an ordinary order; any other value switches initializeViews to the insurance layout
     * and is copied to orderModel.isInsurance.
     */
    private int mInsuranceType;


    /**
     * Starts the screen with the three values initializeViews reads back. The extra keys,
     * including the spelling "odertype", must match those reads, or the values fall back to 0.
     */
    public static void open(Context context, int orderType, String typeName,int insuranceType){
        Intent intent = new Intent();
        intent.setClass(context,OrderConfirmActivity.class);
        intent.putExtra("odertype",orderType);
        intent.putExtra("typeName",typeName);
        intent.putExtra("insuranceType",insuranceType);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_confirm);
    }

    @Override
    protected void initializeViews() {
        showTitleContent(getResources().getString(R.string.order_confirm));
        // Without extras the three fields keep their defaults, 0 and null, which select the
        // ordinary-order path below and leave setOrderType with no label to set.
        if(getIntent() != null && getIntent().getExtras() != null){
            mOrderType = getIntent().getIntExtra("odertype",0);
            mTypeName = getIntent().getStringExtra("typeName");
            mInsuranceType = getIntent().getIntExtra("insuranceType",0);
        }
        // The three dialog bodies are inflated and wired once here and wrapped in bottom dialogs
        // that OnBindClick shows again on every tap, so picker positions carry over between
        // openings.
        mDateView = CommonDialogView.getInstance().getInitCommonView(this,R.layout.dialog_custom_date);
        mTimeView = CommonDialogView.getInstance().getInitCommonView(this,R.layout.dialog_custom_time);
        initDateView(mDateView);
        initTimeView(mTimeView);
        mContentView = CommonDialogView.getInstance().getInitCommonView(this,R.layout.dialog_custom_desc);
        initContentView(mContentView);
        mDateDialog = DialogUtil.getBottomDialog(this,mDateView);
        mTimeDialog = DialogUtil.getBottomDialog(this,mTimeView);
        mContentDialog = DialogUtil.getBottomDialog(this,mContentView);
        // Runs after the extras are read because it maps mOrderType to the type row's label.
        setOrderType();
        iOrderConfirmPresenter = new OrderConfirmPresenterImpl(this);
        // initializeData and the pickers fill its fields later, so it has to exist before either
        // of them writes to it.
        orderModel = new OrderModel();
        // On the ordinary path the fee comes back through getIndoorPriceResult; until then, or if
        // that call fails, both fee texts keep whatever the layout shows.
        if(mInsuranceType == 0){
            llInsurance.setVisibility(View.GONE);
            llInsuranceType.setTitleText("普通订单");
            iOrderConfirmPresenter.getIndoorPrice(this,lifecycleSubject);
        }else {
            llInsurance.setVisibility(View.VISIBLE);
            llInsuranceType.setTitleText("维保订单");
            llServiceDesc.setTitleText(Html.fromHtml(String.format(getString(R.string.brand_service_fee),"",0)));
            tvOrderFees.setText(String.format(getString(R.string.service_fee,0)));
        }
    }

    @Override
    protected void initializeData() {
        // Only a saved user fills the model's customer, contact, type and insurance fields;
        // without one they keep OrderModel's defaults and the name, phone and address rows are not
        // filled.
        mUserInfo = PreferenceHelper.getUserInfo();
        if(mUserInfo != null){
            orderModel.customer_id = mUserInfo.customer_id;
            orderModel.order_type = mOrderType;
            orderModel.relation_name = mUserInfo.customer_name;
            orderModel.relation_phone = mUserInfo.customer_phone;
            orderModel.isInsurance = mInsuranceType;
            llUserName.setTitleText(mUserInfo.customer_name);
            llUserPhone.setTitleText(mUserInfo.customer_phone);
            ArrayList<AdressInfo> adressInfos = PreferenceHelper.getAdressList();
            // The first saved address becomes the default, and a result from the address screen
            // can replace it in onActivityResult. With no saved address, house_id stays unset.
            if(adressInfos != null && adressInfos.size() > 0){
                AdressInfo adressInfo = adressInfos.get(0);
                orderModel.house_id = adressInfo.address_id;
                llUserAdress.setTitleText(adressInfo.address + adressInfo.house_number);
            }
        }

    }

    @Override
    protected void bindViews() {
        // Fills every @Bind field; initializeViews, initializeData and the click handler all read
        // those fields, so they depend on this binding having run.
        ButterKnife.bind(this);
    }

    /**
     * One handler for all eight clickable views, dispatched by view id and called from the
     * generated binder.
     */
    @OnClick({R.id.llUserName, R.id.llUserAdress,R.id.llUserDate,R.id.llUserTime,
            R.id.tvProductDesc,R.id.tvRepairDesc,R.id.tvConfirmOrder,R.id.llInsurance})
    public void OnBindClick(View view){
        switch (view.getId()){
            case R.id.llInsurance:
                // The insurance screen gets house_id, which holds a value only once an address has
                // been loaded or chosen.
                if(orderModel != null){
                    InSuranceActivity.open(OrderConfirmActivity.this,orderModel.house_id);
                }
                break;
            case R.id.llUserName:
                // Passes the current name text twice, with 1 between; onActivityResult's
                // requestCode 100 branch later rereads the name from preferences.
                EditUserInfoActivity.open(OrderConfirmActivity.this,llUserName.getTitleText(),1,llUserName.getTitleText());
                break;
            case R.id.llUserAdress:
                // onActivityResult applies an address that comes back with resultCode 102 and an
                // "addressInfo" extra.
                AddressManageActivity.open(OrderConfirmActivity.this, 1);
                break;
            case R.id.llUserDate:
                CommonDialogView.getInstance().showCommonView(mDateDialog);
                break;
            case R.id.llUserTime:
                CommonDialogView.getInstance().showCommonView(mTimeDialog);
                break;
            case R.id.tvConfirmOrder:
               // Sends the model as the pickers and dialogs have filled it so far; the outcome
               // returns through getOrderConfirmResult.
               iOrderConfirmPresenter.getConfirmOrder(this,lifecycleSubject,orderModel);
                break;
            case R.id.tvProductDesc:
                // Both description rows share one dialog, and isEditBrand tells tvCommit which row
                // and model field to write, so it must be set before the dialog shows. The input
                // is cleared and then refilled with the row's current text, and each setText fires
                // the length watcher, so the counter matches what is shown.
                isEditBrand = true;
                etEvalDesc.setHint("请填写品牌信息");
                etEvalDesc.setText("");
                tvDialogTitle.setText(getString(R.string.product_desc));
                if(!TextUtils.isEmpty(tvProductDesc.getText())){
                    etEvalDesc.setText(tvProductDesc.getText());
                }
                CommonDialogView.getInstance().showCommonView(mContentDialog);

                break;
            case R.id.tvRepairDesc:
                // Same shared dialog, now aimed at the repair description and order_back.
                isEditBrand = false;
                etEvalDesc.setHint(getString(R.string.desc_hint_text));
                tvDialogTitle.setText(getString(R.string.repair_desc));
                etEvalDesc.setText("");
                if(!TextUtils.isEmpty(tvRepairDesc.getText())){
                    etEvalDesc.setText(tvRepairDesc.getText());
                }
                CommonDialogView.getInstance().showCommonView(mContentDialog);

                break;
            default:
                break;
        }
    }

    /**
     * Each bottom dialog and its content view are created once in initializeViews and reused on
     * every show.
     */
    private Dialog  mDateDialog ;
    private View mDateView ;
    private Dialog  mTimeDialog ;
    private View mTimeView ;
    private Dialog  mContentDialog ;
    private View mContentView ;
    /**
     * Views inside the shared description dialog, found in initContentView and retargeted by
     * OnBindClick before each show.
     */
    private ImageView  ivClose;
    private TextView tvDialogTitle;
    private EditText etEvalDesc;
    private TextView tvLimitNum;
    private TextView tvCommit;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored entirely, even for the name branch, which reads nothing
        // from it. resultCode 102 is tested first, so an address result is handled whatever the
        // requestCode.
        if(data != null){
            if(resultCode == 102 ){
                AdressInfo adressInfo = data.getParcelableExtra("addressInfo");
                if(adressInfo != null){
                    orderModel.house_id = adressInfo.address_id;
                    llUserAdress.setTitleText(adressInfo.address + adressInfo.house_number);
                }
            }else if(requestCode == 100){
                // The name branch rereads the user from preferences rather than the returned
                // intent; only relation_name and the name row change, and the phone row is not
                // refreshed.
                UserInfo userInfo = PreferenceHelper.getUserInfo();
                if(userInfo != null){
                    orderModel.relation_name = userInfo.customer_name;
                    llUserName.setTitleText(userInfo.customer_name);
                }
            }
        }



    }

    TextView tvCanclePicker ;
    TextView tvConfirmPicker;
    /**
     * dayAdapter is replaced whenever a valid year or month is chosen, so every listener and the
     * confirm button read the field at call time instead of capturing one adapter.
     */
    SpinnerWheelAdapter yearAdapter;
    SpinnerWheelAdapter monthAdapter;
    SpinnerWheelAdapter dayAdapter;
    WheelVerticalView yearVerticalView;
    WheelVerticalView monthVerticalView;
    WheelVerticalView dayVerticalView;
    /**
     * init date spinnerWheelView
     * @param view  provider dialogview
     */
    private void initDateView( View view){
        tvCanclePicker = (TextView) view.findViewById(R.id.tvCanclePicker);
        tvConfirmPicker = (TextView) view.findViewById(R.id.tvConfirmPicker);
        yearVerticalView = (WheelVerticalView) view.findViewById(R.id.yearVerticalView);
        monthVerticalView = (WheelVerticalView) view.findViewById(R.id.monthVerticalView);
        dayVerticalView = (WheelVerticalView) view.findViewById(R.id.dayVerticalView);
        // Today is read once, when the dialog is built, so the past-date checks below compare
        // against that moment even if the screen stays open past midnight.
        final Calendar curCalendar = Calendar.getInstance();
        final int curYear = curCalendar.get(Calendar.YEAR);
        final int curMonth = curCalendar.get(Calendar.MONTH);
        final int curDay = curCalendar.get(Calendar.DAY_OF_MONTH);
        // Years start at 1990, so a year's item index is year minus 1990, and month indices are
        // Calendar's 0-based months. For 15 March 2025 that gives year item 35, month item 2 and
        // day item 14, with the day wheel sized for March.
        yearAdapter = new SpinnerWheelAdapter(this, DateUtil.getWheeData(1990,2050,""),"年");
        yearVerticalView.setViewAdapter(yearAdapter);
        monthAdapter = new SpinnerWheelAdapter(this, DateUtil.getWheeData(1,12,""),"月");
        monthVerticalView.setViewAdapter(monthAdapter);
        dayAdapter = new SpinnerWheelAdapter(this, DateUtil.getWheeData(1,DateUtil.getDaysByYearMonth(curYear,curMonth + 1),""),"日");
        dayVerticalView.setViewAdapter(dayAdapter);
        yearVerticalView.setCurrentItem(curYear - 1990);
        monthVerticalView.setCurrentItem(curMonth);
        dayVerticalView.setCurrentItem(curDay - 1);
        yearVerticalView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {

            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                int curYearItem = wheel.getCurrentItem();
                // Labels are parsed with Integer.valueOf, so the adapters' item text must be the
                // bare number, without the unit passed to their constructor.
                String yearStr = yearAdapter.getItemText(curYearItem).toString();
                // Any of three past-date cases snaps all three wheels back to today: an earlier
                // year, an earlier month of this year, or an earlier day of this month. With today
                // the 15th, day 14 fails because 14 <= 15 - 1, while day 15 passes, so today
                // itself can be chosen.
                if(curYear > Integer.valueOf(yearStr)){
                    ToastUtil.showToast("无法选择过去的日期");
                    wheel.setCurrentItem(curYear - 1990);
                    monthVerticalView.setCurrentItem(curMonth);
                    dayVerticalView.setCurrentItem(curDay -1 );
                }
                else if(curYear == Integer.valueOf(yearStr) && curMonth > Integer.valueOf(monthAdapter.getItemText(monthVerticalView.getCurrentItem()).toString()) - 1){
                    ToastUtil.showToast("无法选择过去的日期");
                    wheel.setCurrentItem(curYear - 1990);
                    monthVerticalView.setCurrentItem(curMonth);
                    dayVerticalView.setCurrentItem(curDay -1 );
                }
                else if(curYear == Integer.valueOf(yearStr) && curMonth ==  Integer.valueOf(monthAdapter.getItemText(monthVerticalView.getCurrentItem()).toString()) - 1 &&
                        (curDay - 1) >= Integer.valueOf(dayAdapter.getItemText(dayVerticalView.getCurrentItem()).toString())){
                    ToastUtil.showToast("无法选择过去的日期");
                    wheel.setCurrentItem(curYear - 1990);
                    monthVerticalView.setCurrentItem(curMonth);
                    dayVerticalView.setCurrentItem(curDay -1 );
                }
                else {
                    // The day count follows the year too, e.g. February has 28 days in 2025.
                    dayAdapter = new SpinnerWheelAdapter(OrderConfirmActivity.this, DateUtil.getWheeData(1,DateUtil.getDaysByYearMonth(Integer.valueOf(yearStr),Integer.valueOf(monthAdapter.getItemText(monthVerticalView.getCurrentItem()).toString())),""),"日");
                    dayVerticalView.setViewAdapter(dayAdapter);
                }
            }
        });
        monthVerticalView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {

            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                int curMonthItem = wheel.getCurrentItem();
                int curYearItem = yearVerticalView.getCurrentItem();
                String monthStr = monthAdapter.getItemText(curMonthItem).toString();
                String yearStr = yearAdapter.getItemText(curYearItem).toString();
                // curMonth is 0-based and the label is 1-based, so curMonth >= label means an
                // earlier month. In March (curMonth 2), labels 1 and 2 are rejected and 3 passes.
                if(curYear == Integer.valueOf(yearStr) && curMonth >= Integer.valueOf(monthStr) ){
                    ToastUtil.showToast("无法选择过去的日期");
                    yearVerticalView.setCurrentItem(curYear - 1990);
                    wheel.setCurrentItem(curMonth);
                    dayVerticalView.setCurrentItem(curDay -1 );
                }else {
                    // A valid month resizes the day wheel to that month's length in the chosen
                    // year, as DateUtil reports it.
                    dayAdapter = new SpinnerWheelAdapter(OrderConfirmActivity.this, DateUtil.getWheeData(1,DateUtil.getDaysByYearMonth(Integer.valueOf(yearStr),Integer.valueOf(monthStr)),""),"日");
                    dayVerticalView.setViewAdapter(dayAdapter);
                }
            }
        });
        dayVerticalView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                int curMonthItem = monthVerticalView.getCurrentItem();
                int curYearItem = yearVerticalView.getCurrentItem();
                int curDayItem = wheel.getCurrentItem();
                String monthStr = monthAdapter.getItemText(curMonthItem).toString();
                String yearStr = yearAdapter.getItemText(curYearItem).toString();
                String dayStr = dayAdapter.getItemText(curDayItem).toString();
                // Only rejects an earlier day within today's year and month; the reset moves the
                // wheels but does not rebuild dayAdapter.
                if(curYear == Integer.valueOf(yearStr) && curMonth == (Integer.valueOf(monthStr)-1) && (curDay - 1) >= Integer.valueOf(dayStr)){
                    ToastUtil.showToast("无法选择过去的日期");
                    yearVerticalView.setCurrentItem(curYear - 1990);
                    monthVerticalView.setCurrentItem(curMonth);
                    wheel.setCurrentItem(curDay -1 );
                }
            }
        });
        tvConfirmPicker.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The readable label goes to the row first, then reserve_date is overwritten with
                // DateUtil.getTime of that label, so the row keeps the text while the model holds
                // the converted value. No past-date check runs here; only the scroll listeners
                // enforce it.
                CommonDialogView.getInstance().cancleCommonDialog(mDateDialog);
                int curYearItem = yearVerticalView.getCurrentItem();
                int curMonthItem = monthVerticalView.getCurrentItem();
                int curDayItem = dayVerticalView.getCurrentItem() ;
                orderModel.reserve_date = yearAdapter.getItemText(curYearItem).toString() + "年" +
                        monthAdapter.getItemText(curMonthItem) + "月"
                        +dayAdapter.getItemText(curDayItem) + "日";
                llUserDate.setTitleText(orderModel.reserve_date);
                orderModel.reserve_date = DateUtil.getTime(orderModel.reserve_date);
            }
        });
    }

    /**
     * Fields of the time dialog. Its layout reuses the date dialog's button ids, but the lookups
     * run on mTimeView, so they find that dialog's own views.
     */
    SpinnerWheelAdapter starAdapter ;
    SpinnerWheelAdapter endAdapter ;
    TextView tvCancleTime;
    TextView tvConfirmTime;
    WheelVerticalView starTimeVerticalView;
    WheelVerticalView endTimeVerticalView;
    private void initTimeView(View view ){
        tvCancleTime = (TextView) view.findViewById(R.id.tvCanclePicker);
        tvConfirmTime = (TextView) view.findViewById(R.id.tvConfirmPicker);
        starTimeVerticalView = (WheelVerticalView) view.findViewById(R.id.starTimeVerticalView);
        endTimeVerticalView = (WheelVerticalView) view.findViewById(R.id.endTimeVerticalView);
        // Start and end wheels come from two DateUtil lists. The index arithmetic below treats
        // them as two entries per hour from 8 o'clock, with each end entry one step after its
        // matching start entry.
        List<String> starTime = DateUtil.getLeftWheelHour(8, 17);
        List<String> endTime = DateUtil.getWheelHour(8, 18);
        starAdapter = new SpinnerWheelAdapter(this,starTime);
        starTimeVerticalView.setViewAdapter(starAdapter);
        endAdapter = new SpinnerWheelAdapter(this,endTime);
        endTimeVerticalView.setViewAdapter(endAdapter);
        Calendar calendar = Calendar.getInstance();
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        int curMinute = calendar.get(Calendar.MINUTE);
        // The default slot follows the clock. From 18:00 the start item is 18, before 8:00 it is
        // 0, and otherwise it is (hour - 8) * 2 plus 1 up to half past or plus 2 after, so 10:20
        // gives 5 and 10:45 gives 6. In all four cases the end wheel is set one item after the
        // start.
        if(curHour > 17){
            starTimeVerticalView.setCurrentItem(18);
            endTimeVerticalView.setCurrentItem(19);
        }else if(curHour < 8){
            starTimeVerticalView.setCurrentItem(0);
            endTimeVerticalView.setCurrentItem(1);
        }else if(curMinute <= 30){
            int starItem = (curHour - 8) * 2 + 1;
            starTimeVerticalView.setCurrentItem(starItem);
            endTimeVerticalView.setCurrentItem(starItem + 1);
        }else {
            int starItem = (curHour - 8) * 2 + 2;
            starTimeVerticalView.setCurrentItem(starItem);
            endTimeVerticalView.setCurrentItem(starItem + 1);
        }
        starTimeVerticalView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {

            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                int cuItem = wheel.getCurrentItem();
                // Keeps the end one item after the newly chosen start.
                endTimeVerticalView.setCurrentItem(cuItem + 1);
            }
        });
        endTimeVerticalView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {

            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                int cuItem = wheel.getCurrentItem();
                // Puts the start one item before the end, clamped at index 0 so the first end
                // entry pairs with the first start.
                if(cuItem == 0){
                    starTimeVerticalView.setCurrentItem(0);
                }else {
                    starTimeVerticalView.setCurrentItem(cuItem -1);
                }

            }
        });
         tvConfirmTime.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 CommonDialogView.getInstance().cancleCommonDialog(mTimeDialog);
                 int curStarItem = starTimeVerticalView.getCurrentItem();
                 int curEndItem = endTimeVerticalView.getCurrentItem();
                 // Stores the start and end labels joined by a hyphen, the same text the time row
                 // shows.
                 orderModel.reserve_time = starAdapter.getItemText(curStarItem).toString() + "-" + endAdapter.getItemText(curEndItem);
                 llUserTime.setTitleText(orderModel.reserve_time);
             }
         });
    }

    /**
     * Characters left under the 200 limit, written by the length watcher. It is 0 until the
     * watcher first fires and negative when the text is too long.
     */
    private int mRemainLength ;
    /**
     * Which description the shared dialog is editing: true for the product brand, false for the
     * repair; set by OnBindClick before each show.
     */
    private boolean isEditBrand = false;
    private void initContentView(View view){
            ivClose = (ImageView) view.findViewById(R.id.ivClose);
            tvDialogTitle = (TextView) view.findViewById(R.id.tvDialogTitle);
            etEvalDesc = (EditText) view.findViewById(R.id.etEvalDesc);
            tvLimitNum = (TextView) view.findViewById(R.id.tvLimitNum);
            tvCommit = (TextView) view.findViewById(R.id.tvCommit);
            tvLimitNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.tv_extra_limit_num),200)));

            ivClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    CommonDialogView.getInstance().cancleCommonDialog(mContentDialog);
                }
            });
            tvCommit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String etStr = etEvalDesc.getText().toString();
                    // Over-long text keeps the dialog open with a toast giving the excess. For
                    // example, 230 characters leave mRemainLength at -30, and the toast reports
                    // 30.
                    if(mRemainLength < 0){
                        ToastUtil.showToast("您输入的字数超过"+Math.abs(mRemainLength));
                    }else {
                        // Writes the text to the row and model field chosen by isEditBrand, then
                        // closes; closing through ivClose instead leaves both untouched.
                        if(isEditBrand){
                            tvProductDesc.setText(etStr);
                            orderModel.brand_content = etStr;
                        }else {
                            orderModel.order_back = etStr;
                            tvRepairDesc.setText(orderModel.order_back);
                        }
                        CommonDialogView.getInstance().cancleCommonDialog(mContentDialog);
                    }
                }
            });
            TextWatcher twJianYi = new YGJTextWatcher(new YGJTextWatcher.OnInputLengthInterface() {

                @Override
                public void inputLength(int length) {
                    // Under the limit the counter shows what remains; over it, the other string
                    // shows the excess as a positive number.
                    mRemainLength  = 200 - length;
                    if(mRemainLength >= 0){
                        tvLimitNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.tv_limit_num),mRemainLength)));
                    }else {
                        tvLimitNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.tv_extra_limit_num),Math.abs(mRemainLength))));
                    }
                }
            });
            etEvalDesc.addTextChangedListener(twJianYi);

    }

    @Override
    public void getOrderConfirmResult(int retCode, OrderInfo orderInfo) {
        // Only code 200 with a returned order leaves the screen and opens that order's detail.
        // Code 200 without an order only shows the toast, and other codes do nothing here, so the
        // screen stays open.
        if(retCode == 200){
            ToastUtil.showToast("下单成功");
            if(orderInfo != null) {
                OrderDetailActivity.open(OrderConfirmActivity.this, orderInfo.order_id);
                finish();
            }
        }
    }

    @Override
    public void getIndoorPriceResult(int retCode, IndoorPrice indoorPrice) {
        // Fills both fee texts with indoor_price; any other code or a null price leaves them
        // unchanged.
        if(retCode == 200 && indoorPrice!=null){
            llServiceDesc.setTitleText(Html.fromHtml(String.format(getString(R.string.brand_service_fee),"",indoorPrice.indoor_price)));
            tvOrderFees.setText(String.format(getString(R.string.service_fee,indoorPrice.indoor_price)));
        }
    }

    private final int serviceFee = 50;


    /**
     * Maps order types 1 to 6 to their label resources; any other value, including the default 0,
     * leaves the row's layout text.
     */
    private void setOrderType(){
        switch (mOrderType){
            case 1:
                llOrderType.setTitleText(getResources().getString(R.string.air_cordination));
                break;
            case 2:
                llOrderType.setTitleText(getResources().getString(R.string.floor_heating));
                break;
            case 3:
                llOrderType.setTitleText(getResources().getString(R.string.refresh_trend));
                break;
            case 4:
                llOrderType.setTitleText(getResources().getString(R.string.life_water));
                break;
            case 5:
                llOrderType.setTitleText(getResources().getString(R.string.water_treatment));
                break;
            case 6:
                llOrderType.setTitleText(getResources().getString(R.string.smart_home));
                break;
            default:
                break;
        }
    }
}
