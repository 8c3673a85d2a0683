/*
 * Supplies category cells, each an icon with a name, to an AdapterView, and sizes every cell so
 * that three rows fill the given total height. getView inflates a cell only when no recycled view
 * is offered, caches its child views in a ViewHolder stored as the view's tag, and reuses that
 * holder on later calls. The height is set only on newly inflated cells, and recycled cells keep
 * it.
 */
package com.norrano.userclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrano.userclient.R;
import com.norrano.userclient.model.CategoryModel;
import com.norrano.userclient.util.DensityUtil;

import java.util.List;

public class HomeCatAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    List<CategoryModel> mCategoryModels;

    private int mItemHeight;
    private int mTotalHeight;

    public HomeCatAdapter(Context context, List<CategoryModel> categoryModels, int totalHeight) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mCategoryModels = categoryModels;
        mTotalHeight = totalHeight;
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0.
        return mCategoryModels != null && mCategoryModels.size() > 0 ? mCategoryModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns null instead of throwing.
        return position < mCategoryModels.size() ? mCategoryModels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_home_category_view, null);
            viewHolder = new ViewHolder();
            viewHolder.llItemLayout = (LinearLayout) convertView.findViewById(R.id.llItemLayout);
            viewHolder.ivCatIcon = (ImageView) convertView.findViewById(R.id.ivCatIcon);
            viewHolder.tvCatName = (TextView) convertView.findViewById(R.id.tvCatName);
            convertView.setTag(viewHolder);

            AbsListView.LayoutParams params = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Subtracts 10 dp from the total height and splits the rest into three rows. For
            // example, a total of 630 px at density 3 gives (630 − 30) / 3 = 200 px per cell.
            // Integer division drops any remainder.
            mItemHeight = (mTotalHeight - DensityUtil.dpToPx(mContext.getResources(), 10)) / 3;
            params.height = mItemHeight;
            viewHolder.llItemLayout.setLayoutParams(params);


        } else {
            // A recycled cell already carries its holder and its row height from when it was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }


        CategoryModel categoryModel = mCategoryModels.get(position);
        // resId is used directly as a drawable resource id.
        viewHolder.ivCatIcon.setImageResource(categoryModel.resId);
        viewHolder.tvCatName.setText(categoryModel.name);

        return convertView;
    }

    class ViewHolder {
        public LinearLayout llItemLayout;
        public ImageView ivCatIcon;
        public TextView tvCatName;
    }
}
