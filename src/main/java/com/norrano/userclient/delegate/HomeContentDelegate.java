/*
 * Supplies the second row of the home list, a full-width grid of repair categories. isForViewType
 * claims position 1 and also caches the HomeCatModel found at index 1. onBindViewHolder later
 * reads that cached model, so isForViewType must have run for the current list before binding.
 * onCreateViewHolder sizes the grid to fill the screen height left under the banner. Binding
 * attaches a HomeCatAdapter and a click listener that opens the detail screen for the tapped
 * category.
 */
package com.norrano.userclient.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.norrano.userclient.R;
import com.norrano.userclient.activity.RepairTypeDetailActivity;
import com.norrano.userclient.adapter.HomeCatAdapter;
import com.norrano.userclient.model.CategoryModel;
import com.norrano.userclient.model.CommonModel;
import com.norrano.userclient.model.HomeCatModel;
import com.norrano.userclient.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeContentDelegate extends AdapterDelegate<List<CommonModel>> {

    /**
     * Screen size in pixels and the grid height derived from it, recomputed each time a holder is
     * created.
     */
    private int mScreentHeight, mScreenWidth, mContentHeight;
    /**
     * Same 0.575 width ratio that HomeHeadDelegate uses for the banner height, so subtracting
     * width times this ratio removes the banner's height.
     */
    private float mHeadScale = 0.575f;
    private HomeCatModel mHomeDetailModel;

    @Override
    protected boolean isForViewType(@NonNull List<CommonModel> items, int position) {
        CommonModel model = items.get(1);
        if (model instanceof HomeCatModel) {
            mHomeDetailModel = (HomeCatModel) model;
        }
        return position == 1;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        CategoryHolder categoryHolder = new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_category_grid_view, parent, false));
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        categoryHolder.itemView.setLayoutParams(layoutParams);
        Context context = categoryHolder.itemView.getContext();
        mScreentHeight = DensityUtil.getScreenHeight(context);
        mScreenWidth = DensityUtil.getScreenWidth(context);
        // Example: on a 1080 x 1920 px screen where 86 dp converts to 258 px, the grid gets 1920 -
        // 621 - 258 = 1041 px.
        mContentHeight = (int) (mScreentHeight - mScreenWidth * mHeadScale - DensityUtil.dip2px(context, 86));
        ViewGroup.LayoutParams params = categoryHolder.catGridView.getLayoutParams();
        // Sets the height on the grid's existing params object in place; the same height is also
        // handed to HomeCatAdapter when binding.
        params.height = mContentHeight;
        return categoryHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<CommonModel> items, int position, @NonNull RecyclerView.ViewHolder
            holder, @NonNull List<Object> payloads) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        final ArrayList<CategoryModel> categoryModels = mHomeDetailModel.mCates;
        // A null or empty category list leaves the grid with no adapter and no click listener.
        if (categoryModels != null && categoryModels.size() > 0) {
            HomeCatAdapter categoryAdapter = new HomeCatAdapter(categoryHolder.itemView.getContext(), categoryModels,
                    mContentHeight);
            categoryHolder.catGridView.setAdapter(categoryAdapter);
            categoryHolder.catGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Passes a 1-based index, so the first cell (i = 0) opens the detail screen
                    // with 1.
                    RepairTypeDetailActivity.open(holder.itemView.getContext(), categoryModels.get(i).name, i + 1);
                }
            });
        }
    }


    class CategoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.catGridView)
        GridView catGridView;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
