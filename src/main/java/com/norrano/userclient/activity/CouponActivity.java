/*
 * Lists the coupons of the user whose id came in the intent, in a pull-to-refresh list that loads
 * itself once shortly after setup. Each refresh passes mUserId to the presenter, and
 * getCouponListResult refills the single list that the adapter also holds. With type 1 the screen
 * acts as a picker: tapping a coupon returns it with result code 0x67, and a right title button
 * closes the screen without returning a coupon.
 */
package com.norrano.userclient.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.norrano.userclient.R;
import com.norrano.userclient.adapter.CouponAdapter;
import com.norrano.userclient.model.CouponList;
import com.norrano.userclient.model.CouponModel;
import com.norrano.userclient.presenter.CouponPresenterImpl;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.util.DensityUtil;
import com.norrano.userclient.view.EmptyRecyclerView;
import com.norrano.userclient.view.IBaseView;
import com.norrano.userclient.widget.SpaceItemDecoration;

import java.util.ArrayList;

public class CouponActivity extends TitleActivity implements IBaseView.ICouponView, CouponAdapter.ItemClickListener{

    private IBasePresenter.ICouponPresenter iCouponPresenter;
    /**
     * Created with the field and passed to the adapter. It is only cleared and refilled, so the
     * adapter always sees the current contents.
     */
    private ArrayList<CouponModel> mCouponList = new ArrayList<>();
    private CouponAdapter mCouponAdapter;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.rvCouponList)
    EmptyRecyclerView rvCouponList;
    @Bind(R.id.id_empty_view)
    View mEmptyView;
    /**
     * A value of 1 turns on pick mode; open(Context,int) sends no type, so it stays 0.
     */
    private int mCurType;
    /**
     * Read from the extras, and 0 if the key is missing; every refresh sends it to the presenter.
     */
    private int mUserId;

    public static void open(Context context,int userId) {
        Intent intent = new Intent();
        intent.putExtra("userId",userId);
        intent.setClass(context, CouponActivity.class);
        context.startActivity(intent);
    }

    public static void open(Activity context,int type,int userId) {
        Intent intent = new Intent();
        intent.putExtra("type",type);
        intent.putExtra("userId",userId);
        intent.setClass(context, CouponActivity.class);
        context.startActivityForResult(intent,0x67);
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected void initializeViews() {
        showTitleContent(getResources().getString(R.string.coupon_title));
        // All setup happens in this method, while initializeData is empty; it relies on bindViews
        // having already filled the @Bind fields.
        if (getIntent()!=null && getIntent().getExtras() != null){
            mCurType = getIntent().getExtras().getInt("type",0);
            mUserId = getIntent().getExtras().getInt("userId");
        }
        if(mCurType == 1){
            llCustomTitle.setShowRightBotton(true);
            llCustomTitle.setRightBottonText("不使用优惠券");
        }
        iCouponPresenter = new CouponPresenterImpl(this);
        int space = DensityUtil.dip2px(this, 10);
        rvCouponList.addItemDecoration(new SpaceItemDecoration(space, 1));
        mCouponAdapter = new CouponAdapter(this, mCouponList);
        mCouponAdapter.setOnItemClickListener(this);
        rvCouponList.setAdapter(mCouponAdapter);
        rvCouponList.setEmptyView(mEmptyView);
        rvCouponList.setLayoutManager(new LinearLayoutManager(this));
        // The 150 ms delay means the handler set just below is already in place when autoRefresh
        // calls it.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        },150);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                iCouponPresenter.getCouponList(CouponActivity.this,lifecycleSubject,mUserId);
            }
        });
    }

    @Override
    protected void initializeData() {

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void getCouponListResult(int retCode, CouponList couponList) {
        // Stops the pull indicator on every answer, success or not.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }
        // A failed reply or a null body leaves the old coupons on screen.
        if(retCode == 200 && couponList!=null){
            mCouponList.clear();
            mCouponList.addAll(couponList.list);
            mCouponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightClick() {
        // Finishing without setResult hands the caller no coupon; this button is shown only in
        // pick mode.
        finish();
    }

    private void setResult(CouponModel couponModel){
        Intent intent = new Intent();
        intent.putExtra("couponModel", couponModel);
        // Result code 0x67 is the same value open(Activity,int,int) uses as its request code.
        setResult(0x67, intent);
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps do nothing outside pick mode or past the end of the list.
        if(mCurType == 1 && mCouponList.size() > position){
            CouponModel couponModel = mCouponList.get(position);
            setResult(couponModel);
        }
    }
}
