/*
 * Lists PoiItem search results, one row each showing the item's title and snippet, and reports
 * taps through an optional ItemClickListener. The caller's list is kept by reference and a null
 * list gives zero rows. The listener field is read at tap time, so setOnItemClickListener works
 * whether it is called before or after rows are bound.
 */
package com.norrano.userclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.norrano.userclient.R;

import java.util.List;

public class PoiAdressAdapter extends RecyclerView.Adapter<PoiAdressAdapter.RvViewHolder> {

    private Context mContext;
    private List<PoiItem> mPoiItems;
    private LayoutInflater mInflater;

    private ItemClickListener onItemClickListener;

    public PoiAdressAdapter(Context context, List<PoiItem> poiItems) {
        this.mContext = context;
        this.mPoiItems = poiItems;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent drops the root layout's size attributes, so full width and wrapped height
        // are set explicitly below.
        View view = mInflater.inflate(R.layout.item_poi_adress, null, false);
        final RvViewHolder holder = new RvViewHolder(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, final int position) {
        PoiItem poiItem = mPoiItems.get(position);
        // A null item leaves the previous texts in place, but the click listener below is still
        // set.
        if (poiItem != null) {
            holder.tvPoinTitle.setText(poiItem.getTitle());
            holder.tvPoiInfo.setText(poiItem.getSnippet());
        }
        // The position reported is the one passed to this bind call; a tap with no listener set
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPoiItems != null ? mPoiItems.size() : 0;
    }


    class RvViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvPoinTitle)
        TextView tvPoinTitle;
        @Bind(R.id.tvPoiInfo)
        TextView tvPoiInfo;

        public RvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped row view and the position it was last bound with.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}
