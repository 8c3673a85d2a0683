/*
 * Hosts the home page: a two-column staggered RecyclerView inside a pull-to-refresh frame.
 * initAllView builds a fixed category model with six entries, attaches a HomeAdapter over
 * mHomeDataModels and schedules an automatic refresh. Each refresh asks the presenter for data,
 * and getHomeBannerResult rebuilds the shared list as banner then categories and notifies the
 * adapter. The list order must match the delegates, which render position 0 as the banner and
 * position 1 as the category grid.
 */
package com.norrano.userclient.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.Bind;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.norrano.userclient.R;
import com.norrano.userclient.activity.MainActivity;
import com.norrano.userclient.adapter.HomeAdapter;
import com.norrano.userclient.model.CategoryModel;
import com.norrano.userclient.model.CommonModel;
import com.norrano.userclient.model.HomeBanner;
import com.norrano.userclient.model.HomeCatModel;
import com.norrano.userclient.presenter.HomePresenterImpl;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements IBaseView.IHomeView {

    @Bind(R.id.rvHomePage)
    RecyclerView rvHomePage;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    private MainActivity mActivity;
    private boolean isPrepared;
    private HomeAdapter mHomeAdapter;
    /**
     * Shared by reference with mHomeAdapter, so changes here appear after notifyDataSetChanged;
     * the list stays empty until the first successful result.
     */
    List<CommonModel> mHomeDataModels = new ArrayList<>();
    private IBasePresenter.IHomeFragmentPresenter iHomeFragmentPresenter;
    /**
     * Built once in initAllView and reused at index 1 on every successful refresh.
     */
    private HomeCatModel homeCatModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored as MainActivity because each refresh passes its lifecycleSubject to the
        // presenter.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initAllView(Bundle savedInstanceState) {
        iHomeFragmentPresenter = new HomePresenterImpl(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHomePage.setLayoutManager(layoutManager);
        // Creates the category model from a freshly obtained empty Parcel and returns the Parcel
        // to the pool; the six categories are added afterwards.
        Parcel parcel = Parcel.obtain();
        homeCatModel = HomeCatModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        homeCatModel.mCates.add(new CategoryModel(getResources().getString(R.string.air_cordination), R.drawable.ygj_ic_air_corditioner));
        homeCatModel.mCates.add(new CategoryModel(getResources().getString(R.string.floor_heating), R.drawable.ygj_ic_floor_heating));
        homeCatModel.mCates.add(new CategoryModel(getResources().getString(R.string.refresh_trend), R.drawable.ygj_ic_refresh_trend));
        homeCatModel.mCates.add(new CategoryModel(getResources().getString(R.string.life_water), R.drawable.ygj_ic_life_hot_water));
        homeCatModel.mCates.add(new CategoryModel(getResources().getString(R.string.water_treatment), R.drawable.ygj_ic_water_treatment));
        homeCatModel.mCates.add(new CategoryModel(getResources().getString(R.string.smart_home), R.drawable.ygj_ic_smart_home));
        mHomeAdapter = new HomeAdapter(mHomeDataModels);
        rvHomePage.setAdapter(mHomeAdapter);
        // Starts a refresh 100 ms after setup, so data loads without a user pull; by then the
        // handler set just below is in place.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 100);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                iHomeFragmentPresenter.selectNews(mActivity, mActivity.lifecycleSubject);
            }
        });
    }

    @Override
    public void getHomeBannerResult(int retCode, HomeBanner homeBanner) {
        if (ptrClassicFrameLayout != null) {
            // Ends the refresh indicator whatever the outcome; the null check covers a result that
            // arrives after unbind has cleared the field.
            ptrClassicFrameLayout.refreshComplete();
        }
        // Any other code, or a null banner, keeps the previous rows on screen.
        if (retCode == 200 && homeBanner != null) {
            mHomeDataModels.clear();
            mHomeDataModels.add(homeBanner);
            mHomeDataModels.add(homeCatModel);
            mHomeAdapter.notifyDataSetChanged();
        }
    }
}
