/*
 * Shows one list of orders of a single type, taken from the fragment arguments and loaded through
 * a presenter. Every load goes through the pull-to-refresh frame: autoRefresh or a pull triggers
 * onRefreshBegin, which asks OrderFragmentPresenterImpl for the list, and results arrive in
 * getOrderListResult. That callback ends the refresh and refills mOrderList in place, the same
 * list the adapter holds. preLoadData lets the parent page start the same cycle.
 */
package com.norrano.userclient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.norrano.userclient.R;
import com.norrano.userclient.activity.MainActivity;
import com.norrano.userclient.adapter.OrderAdapter;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.model.OrderList;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.presenter.OrderFragmentPresenterImpl;
import com.norrano.userclient.util.DensityUtil;
import com.norrano.userclient.view.EmptyRecyclerView;
import com.norrano.userclient.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应:订单列表里列表
 */
public class OrderTypeFragment extends BaseFragment implements IBaseView.IOrderTypeFragmentView {

    @Bind(R.id.rvOrderList)
    EmptyRecyclerView rvOrderList;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.id_empty_view)
    View mEmptyView;
    @Bind(R.id.iv_empty)
    ImageView iv_empty;
    private OrderAdapter mOderAdapter;
    List<OrderInfo> mOrderList = new ArrayList<>();
    private MainActivity mActivity;
    private IBasePresenter.IOrderFragmentPresenter iOrderFragmentPresenter;
    /**
     * Order type taken from the arguments: 1 or 2 as set by newInstance, or 0 if the key is
     * absent.
     */
    private int mCurType;

    /**
     * @param type 1是进行中的订单  2是已完成的订单
     */
    public static OrderTypeFragment newInstance(int type) {
        OrderTypeFragment orderTypeFragment = new OrderTypeFragment();
        Bundle args = new Bundle();
        // The type travels in the arguments Bundle rather than a field, so it survives when the
        // system recreates the fragment.
        args.putInt("type", type);
        orderTypeFragment.setArguments(args);
        return orderTypeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mActivity = (MainActivity) getActivity();
        if (bundle != null && bundle.containsKey("type")) {
            mCurType = getArguments().getInt("type");
        }

        // The presenter receives this fragment as its view, which is how results can reach
        // getOrderListResult.
        iOrderFragmentPresenter = new OrderFragmentPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible)
            return;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_type;
    }

    @Override
    protected void initAllView(Bundle savedInstanceState) {
        mOderAdapter = new OrderAdapter(getActivity(), mOrderList);
        // The adapter keeps this exact list, so later updates must mutate mOrderList and notify
        // rather than assign a new list.
        rvOrderList.setAdapter(mOderAdapter);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderList.setEmptyView(mEmptyView);

        LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) iv_empty.getLayoutParams();
        llparams.topMargin = DensityUtil.dip2px(getContext(), 0.0f);
        //刷新数据
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each refresh reloads the whole list for mCurType, whether it started from a
                // pull, the delayed first load or preLoadData.
                iOrderFragmentPresenter.getOrderList(mActivity,
                        mActivity.lifecycleSubject, mCurType, false);
            }
        });

    }


    @Override
    public void getOrderListResult(int retCode, OrderList orderList) {


        // The null check covers a result arriving after the views are gone. refreshComplete runs
        // before the branch, so the spinner stops on success and failure alike.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.refreshComplete();
        }
        // Only code 200 with a body replaces the contents. Any other code, or a null body, empties
        // the list so no stale orders remain.
        if (retCode == 200 && orderList != null) {
            mOrderList.clear();
            mOrderList.addAll(orderList.list);
            mOderAdapter.notifyDataSetChanged();
        } else {
            mOrderList.clear();
            mOderAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Does nothing before the views are bound; after that it starts the same refresh cycle as a
     * pull.
     */
    public void preLoadData() {
        if (ptrClassicFrameLayout != null)
            ptrClassicFrameLayout.autoRefresh(true);
    }
}
