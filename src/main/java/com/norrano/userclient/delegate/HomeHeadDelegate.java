/*
 * Supplies the first row of the home list, a full-width banner pager. onCreateViewHolder makes the
 * row span every column of the staggered grid and sizes the pager from the screen width.
 * onBindViewHolder casts the item at that position to HomeBanner and hands its list to the pager.
 */
package com.norrano.userclient.delegate;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.norrano.userclient.R;
import com.norrano.userclient.model.CommonModel;
import com.norrano.userclient.model.HomeBanner;
import com.norrano.userclient.util.DensityUtil;
import com.norrano.userclient.widget.RxCustomViewPager;

import java.util.List;

public class HomeHeadDelegate extends AdapterDelegate<List<CommonModel>> {

    /**
     * The banner height is 0.575 of the screen width; HomeContentDelegate uses the same ratio to
     * work out the height left for its grid.
     */
    private float mScale = 0.575f;
    private int mScreenWidth;

    @Override
    protected boolean isForViewType(@NonNull List<CommonModel> items, int position) {
        // Position 0 holds the banner, matching the order in which HomeFragment fills its list.
        return position == 0;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        HeadViewHolder headViewHolder = new HeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_home_head_view, parent, false));
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Without full span, the banner would take only one of the two columns of the staggered
        // grid.
        layoutParams.setFullSpan(true);
        headViewHolder.itemView.setLayoutParams(layoutParams);
        mScreenWidth = DensityUtil.getScreenWidth(headViewHolder.itemView.getContext());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headViewHolder.vpBanner.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//如果存在透明状态栏，则全屏显示
            // Example: a 1080 px wide screen gives a 621 px banner.
            params.height = (int) (mScreenWidth * mScale);
        } else {//如果不存在透明状态栏，首页标题需要避空处理
            // Below KitKat the status bar height is subtracted, e.g. 621 - 75 = 546 px with a 75
            // px status bar.
            params.height = (int) (mScreenWidth * mScale - DensityUtil.getStatusBarHeight(headViewHolder
                    .itemView.getContext()));
        }
        return headViewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<CommonModel> items, int position, @NonNull RecyclerView.ViewHolder
            holder, @NonNull List<Object> payloads) {
        HeadViewHolder headViewHolder = (HeadViewHolder) holder;
        HomeBanner homeBanner = (HomeBanner) items.get(position);
        if (homeBanner != null) {
            headViewHolder.vpBanner.initData(homeBanner.list);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.vpBanner)
        RxCustomViewPager vpBanner;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
