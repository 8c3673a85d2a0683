/*
 * Shows the details of one repair service type and lets the user start either a normal or a member
 * order for it. open puts a title and a class id into the intent, and initializeViews reads them
 * back, sets the header image and creates the presenter. initializeData asks that presenter for
 * the details, which come back through getServiceDetailResult and fill the text views. The
 * presenter is only created when the intent carries extras, so initializeData depends on open (or
 * an intent with the same extras) having started the screen.
 */
package com.norrano.userclient.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.userclient.R;
import com.norrano.userclient.model.ServiceInfo;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.presenter.ServiceTypePresentImpl;
import com.norrano.userclient.view.IBaseView;

public class RepairTypeDetailActivity extends TitleActivity implements IBaseView.IServiceDetailView {

    @Bind(R.id.ivBgRepairType)
    ImageView ivBgRepairType;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDesc)
    TextView tvDesc;
    @Bind(R.id.tvReminder)
    TextView tvReminder;
    @Bind(R.id.rlContainer)
    RelativeLayout rlContainer;
    @Bind(R.id.tvNormalRepair)
    TextView tvNormalRepair;
    @Bind(R.id.tvLeaguerRepair)
    TextView tvLeaguerRepair;
    private IBasePresenter.IServiceDetailPresenter iServiceDetailPresenter;
    public String mCurTitle;
    /**
     * Defaults to 0 when the intent has no "classId" extra. The 0 keeps the layout's own header
     * image, but it is still sent to the presenter and to OrderConfirmActivity.
     */
    private int mClassId = 0;
    private ServiceInfo mServiceInfo;

    /**
     * Writes the "title" and "classId" extras under the exact keys that initializeViews reads
     * back.
     */
    public static void open(Context context, String title, int classId) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("classId", classId);
        intent.setClass(context, RepairTypeDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_repair_type_detail);
        // The title starts empty and is replaced in initializeViews by the title taken from the
        // intent.
        showTitleContent("");
    }

    @Override
    protected void initializeViews() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mCurTitle = getIntent().getStringExtra("title");
            mClassId = getIntent().getIntExtra("classId", 0);
            showTitleContent(mCurTitle);
            // Only class ids 1 and 2 have a dedicated header image. Any other id leaves the image
            // the layout already defines.
            if (mClassId == 1) {
                ivBgRepairType.setImageResource(R.drawable.ygj_def_bg_air);
            } else if (mClassId == 2) {
                ivBgRepairType.setImageResource(R.drawable.ygj_def_bg_dinuan);
            }
            iServiceDetailPresenter = new ServiceTypePresentImpl(this);
        }
    }

    @Override
    protected void initializeData() {
        // The reply to this request arrives in getServiceDetailResult, which fills the text views.
        iServiceDetailPresenter.getServiceDetail(this, lifecycleSubject, mClassId);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvLeaguerRepair,
            R.id.tvNormalRepair})
    public void OnBindClick(View view) {
        // The last argument to OrderConfirmActivity.open is 0 for the normal button and 1 for the
        // member button. Both branches pass the same class id and title.
        switch (view.getId()) {
            case R.id.tvNormalRepair:
                OrderConfirmActivity.open(this, mClassId, mCurTitle, 0);
                break;
            case R.id.tvLeaguerRepair:
                OrderConfirmActivity.open(this, mClassId, mCurTitle, 1);
                break;
        }
    }

    @Override
    public void getServiceDetailResult(int retCode, ServiceInfo serviceInfo) {
        // Only a 200 code with a non-null body shows the container. Any other reply leaves the
        // container's visibility and earlier text unchanged.
        if (retCode == 200 && serviceInfo != null) {
            mServiceInfo = serviceInfo;
            rlContainer.setVisibility(View.VISIBLE);
            tvTitle.setText(serviceInfo.title);
            if (!TextUtils.isEmpty(serviceInfo.service_content)) {
                // The content may hold the two characters backslash and n; replacing them with a
                // real line break splits text such as A\nB into two lines. An empty field leaves
                // the view's previous text in place.
                String serviceContent = serviceInfo.service_content.replace("\\n", "\n");
                tvDesc.setText(serviceContent);
            }
            if (!TextUtils.isEmpty(serviceInfo.friendly_reminder)) {
                String friendReminder = serviceInfo.friendly_reminder.replace("\\n", "\n");
                tvReminder.setText(friendReminder);
            }
        }
    }
}
