/*
 * Screen that loads the insurance types for either an address id or a customer id from its launch
 * intent and lists them. Each type becomes a name row with its entries laid out in a FlowLayout.
 * The presenter's answer arrives through getInsuranceResult, which either renders the list with
 * updateView or replaces the container's content with an empty view. A bottom dialog is built once
 * in initializeViews to let the user call the service line: tvAskHelp opens it, and its confirm
 * button places the call.
 */
package com.norrano.userclient.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.model.InsuranceInfo;
import com.norrano.userclient.model.InsuranceList;
import com.norrano.userclient.model.InsuranceType;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.presenter.InSurancePresenterCompl;
import com.norrano.userclient.util.DensityUtil;
import com.norrano.userclient.util.DialogUtil;
import com.norrano.userclient.view.CommonDialogView;
import com.norrano.userclient.view.FlowLayout;
import com.norrano.userclient.view.IBaseView;

import java.util.ArrayList;

public class InSuranceActivity extends TitleActivity implements IBaseView.IInsuranceView{
    @Bind(R.id.tvHelpReminder)
    TextView tvHelpReminder;
    @Bind(R.id.tvAskHelp)
    TextView tvAskHelp;
    @Bind(R.id.llAskHelp)
    LinearLayout llAskHelp;

    @Bind(R.id.rlContainer)
    RelativeLayout rlContainer;
    @Bind(R.id.llInsuranceType)
    LinearLayout llInsuranceType;


    private IBasePresenter.IInSurancePresenter inSurancePresenter;
    /**
     * mAdressId and mCustomerId stay 0 when their extra is absent, and 0 is taken as "not given".
     */
    private int mAdressId;
    private ArrayList<InsuranceType> mInsuranceTypes;
    /**
     * The dialog's content view and the bottom dialog that wraps it are created once and reused on
     * every tap.
     */
    private View mContactView;
    private Dialog mContactDialog;

    private int mCustomerId;
    /**
     * These are filled by initContactView from the dialog view with findViewById, not by the view
     * binder.
     */
    TextView tvServiceTel;
    TextView tvBtnConfirm;
    ImageView ivClose;
    TextView tvDialogTitle;
    /**
     * Each launcher sets only one of the two ids, so only one of the lookups in initializeViews
     * runs.
     */
    public static void open(Context context, int adressId){
        Intent intent = new Intent();
        intent.putExtra("addressId", adressId);
        intent.setClass(context, InSuranceActivity.class);
        context.startActivity(intent);
    }

    public static void openByCustomeId(Context context, int customerId) {
        Intent intent = new Intent();
        intent.putExtra("customerId", customerId);
        intent.setClass(context, InSuranceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView(){
        setContentView(R.layout.activity_insurance);
    }


    @Override
    protected void initializeViews(){
        showTitleContent("维保服务");
        if(getIntent() != null && getIntent().getExtras()!=null){
            // getInt returns 0 for an absent key, and the checks below rely on that.
            mAdressId = getIntent().getExtras().getInt("addressId");
            mCustomerId = getIntent().getExtras().getInt("customerId");
        }

        tvHelpReminder.setText(Html.fromHtml(getString(R.string.help_reminder)));
        inSurancePresenter = new InSurancePresenterCompl(this);

        if (mAdressId != 0) {
            inSurancePresenter.getInsuranceByAdressId(this, lifecycleSubject, mAdressId);
        }

        if(mCustomerId != 0) {
            inSurancePresenter.getInsuranceByCustomeId(this, lifecycleSubject, mCustomerId);
        }
        // The dialog has to exist before the click handler below can run, because the handler
        // reads mContactDialog at tap time.
        mContactView = CommonDialogView.getInstance().getInitCommonView(this, R.layout.dialog_custom_contact_service);
        initContactView(mContactView);
        mContactDialog = DialogUtil.getBottomDialog(this, mContactView);
        tvAskHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogView.getInstance().showCommonView(mContactDialog);
            }
        });
    }

    @Override
    protected void initializeData(){

    }


    @Override
    protected void bindViews(){
        ButterKnife.bind(this);
    }

    @Override
    public void getInsuranceResult(int retCode, InsuranceList insuranceList) {
        // A non-200 code or a null list object leads to the empty view. A list whose list field is
        // null is accepted, and updateView then draws nothing.
        if(retCode == 200 && (insuranceList != null)){
            rlContainer.setVisibility(View.VISIBLE);
            mInsuranceTypes = insuranceList.list;
            updateView(mInsuranceTypes);
        }else{
            // Everything in rlContainer is removed first, so the empty view is its only child.
            rlContainer.removeAllViews();
            View emptyView = LayoutInflater.from(this).inflate(R.layout.def_empty_view, null);
            emptyView.setVisibility(View.VISIBLE);
            rlContainer.addView(emptyView);
            rlContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updateView(ArrayList<InsuranceType> insuranceTypes){
        if(insuranceTypes!=null){
            // Old rows are removed so that a repeated result replaces the list instead of
            // appending to it.
            llInsuranceType.removeAllViews();
            // Three tags fit per row, with 10 dp taken three times out of the screen width. For
            // example, with a 1080 px screen and 10 dp giving 30 px, this is (1080 - 90) / 3 = 330
            // px per tag.
            int itemWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 10.0f)*3)/3;
            for (InsuranceType insuranceType : insuranceTypes){
                View typeView = LayoutInflater.from(this).inflate(R.layout.item_insurance_type, null);
                TextView tvInsuranceName = (TextView) typeView.findViewById(R.id.tvInsuranceName);
                FlowLayout flInsuranceTag = (FlowLayout) typeView.findViewById(R.id.flInsuranceTag);
                tvInsuranceName.setText(insuranceType.type);
                ArrayList<InsuranceInfo> insuranceInfos = insuranceType.array;
                if(insuranceInfos!=null){
                    for (InsuranceInfo insuranceInfo : insuranceInfos) {
                        // The FlowLayout receives the data object and the width and builds the tag
                        // view from them.
                        flInsuranceTag.addView(insuranceInfo, itemWidth);
                    }
                }
                llInsuranceType.addView(typeView);
            }
        }
    }

    private void initContactView(View view) {
        ivClose = (ImageView) view.findViewById(R.id.ivClose);

        tvDialogTitle = (TextView) view.findViewById(R.id.tvDialogTitle);
        tvServiceTel = (TextView) view.findViewById(R.id.tvServiceTel);
        tvBtnConfirm = (TextView) view.findViewById(R.id.tvBtnConfirm);
        // The same number is shown in the dialog text and dialed below.
        tvServiceTel.setText(getString(R.string.call_service_tel, "4000000000"));
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first, whether the call then starts or the permission prompt
                // appears instead.
                CommonDialogView.getInstance().cancleCommonDialog(mContactDialog);
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                // ACTION_CALL needs CALL_PHONE at runtime. Without it the permission is asked
                // for, and the next tap places the call once it is granted.
                if (ActivityCompat.checkSelfPermission(InSuranceActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(InSuranceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(dialIntent);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only dismisses the dialog; it stays built for the next tap on tvAskHelp.
                CommonDialogView.getInstance().cancleCommonDialog(mContactDialog);
            }
        });
    }
}
