/*
 * Shows the user's saved addresses in a pull-to-refresh list, and either hands a tapped address
 * back to the caller or opens InSuranceActivity for it when isInsurance is 1. A refresh runs once
 * by itself shortly after setup, and again when a result with code 101 arrives. Each refresh asks
 * the presenter for the list, and getAdressListResult refills the single list instance that the
 * adapter also holds. Deleting also goes through the presenter: onDeleteBtnCilck records the
 * position, and getDelAdressResult removes that entry, saves the list to preferences and redraws.
 */
package com.norrano.userclient.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.norrano.userclient.R;
import com.norrano.userclient.adapter.AdressAdapter;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.model.AdressInfoList;
import com.norrano.userclient.presenter.AddressManagePresenterImpl;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.util.DensityUtil;
import com.norrano.userclient.util.PreferenceHelper;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.view.EmptyRecyclerView;
import com.norrano.userclient.view.IBaseView;
import com.norrano.userclient.widget.SpaceItemDecoration;

import java.util.ArrayList;

public class AddressManageActivity extends TitleActivity implements IBaseView.IAdressManageView, AdressAdapter.IonSlidingViewClickListener {


    private AdressAdapter mAdressAdapter;
    /**
     * The adapter holds this same instance, so results are cleared and refilled in place;
     * replacing the object would leave the adapter showing the old list.
     */
    private ArrayList<AdressInfo> mAdressInfos;
    private IBasePresenter.IAdressManagePresenter iAdressManagePresenter;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.rvAdressList)
    EmptyRecyclerView rvAdressList;
    @Bind(R.id.id_empty_view)
    View mEmptyView;
    /**
     * Position of the address whose delete request is pending; getDelAdressResult removes this
     * index, so it assumes the list has not changed in between.
     */
    int mCurPosition;
    /**
     * A value of 1 means the screen was opened to pick an address for the caller. Otherwise it is
     * plain management, and the value is 0 when no extras are passed, as from open(Context).
     */
    private int mCurType;

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddressManageActivity.class);
        context.startActivity(intent);
    }
    /**
     * Request code 0x66 is the same value that setResult sends back as the result code.
     */
    public static void open(Activity context,int type) {
        Intent intent = new Intent();
        intent.putExtra("type",type);
        intent.setClass(context, AddressManageActivity.class);
        context.startActivityForResult(intent,0x66);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_adress_manage);
    }

    @Override
    protected void initializeViews() {
        // open(Context) passes no extras, so this guard leaves mCurType at 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mCurType = (int) getIntent().getExtras().get("type");
        }
        showTitleContent(getString(R.string.address_manage));
        llCustomTitle.setRightBottonText("添加地址");
        llCustomTitle.setShowRightBotton(true);
    }

    @Override
    protected void initializeData() {
        mAdressInfos = new ArrayList<>();
        iAdressManagePresenter = new AddressManagePresenterImpl(this);
        mAdressInfos = new ArrayList<>();
        // 10 dp is converted to pixels for this screen's density before it is used as the item
        // spacing.
        int space = DensityUtil.dip2px(this, 10);
        rvAdressList.addItemDecoration(new SpaceItemDecoration(space, 2));
        mAdressAdapter = new AdressAdapter(this, mAdressInfos,mCurType);
        rvAdressList.setAdapter(mAdressAdapter);
        rvAdressList.setEmptyView(mEmptyView);
        rvAdressList.setLayoutManager(new LinearLayoutManager(this));
        rvAdressList.setItemAnimator(new DefaultItemAnimator());
        // The refresh is posted 150 ms later, so by then setPtrHandler below has installed the
        // handler that autoRefresh calls.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        },150);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every refresh, manual or automatic, reloads the whole list; the presenter
                // answers through getAdressListResult.
                iAdressManagePresenter.getAddressList(AddressManageActivity.this,lifecycleSubject);
            }
        });

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void onRightClick() {
        AddAddressActivity.open(this,null,2);
    }

    @Override
    public void getAdressListResult(int retCode, AdressInfoList adressInfoList) {
        // refreshComplete runs on every answer, failed ones included, so the pull indicator stops;
        // the null check skips it once unbind has cleared the field.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }
        // With any code but 200, or a null body, the shown list stays as it was. For example, if 3
        // addresses are shown and a reply with 200 and 2 entries arrives, the screen ends with
        // exactly those 2.
        if (retCode == 200 && adressInfoList != null) {
            mAdressInfos.clear();
            mAdressInfos.addAll(adressInfoList.list);
            mAdressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDelAdressResult(int retCode) {
        if (retCode == 200) {
            ToastUtil.showToast("删除成功");
            // Removes by index the entry recorded in onDeleteBtnCilck; on any other code nothing
            // changes and no message is shown.
            mAdressInfos.remove(mCurPosition);
            // The cached list (the booking default is its first address) follows the list shown.
            PreferenceHelper.saveAdressList(mAdressInfos);
            mAdressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 with non-null data is handled, and it simply starts a refresh so
        // the list reloads from the presenter.
        if (data != null) {
            switch (resultCode) {
                case 101:
                    AdressInfo addressInfo = (AdressInfo) data.getExtras().get("addressInfo");
                    ptrClassicFrameLayout.autoRefresh(true);
                    break;
            }
        }
    }
    @Override
    public void onItemClick(View view, int position) {
        // Taps on positions past the end of the list are ignored.
        if (mAdressInfos.size() > position) {
            AdressInfo adressInfo = mAdressInfos.get(position);
            // In pick mode the tapped address is returned. Otherwise a tap acts only when
            // isInsurance is 1.
            if(mCurType == 1){
                setResult(adressInfo);
            }else{
                if (adressInfo.isInsurance == 1){
                    InSuranceActivity.open(this,adressInfo.address_id);
                }
            }
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        if (mAdressInfos != null && mAdressInfos.size() > position) {
            mCurPosition = position;
            AdressInfo adressInfo = mAdressInfos.get(position);
            iAdressManagePresenter.delAdress(this,lifecycleSubject,adressInfo.address_id);
        }
    }

    private void setResult(AdressInfo adressInfo){
        Intent intent = new Intent();
        intent.putExtra("addressInfo", adressInfo);
        // Result code 0x66 carries the address under "addressInfo", and then the screen closes.
        setResult(0x66, intent);
        finish();
    }
}
