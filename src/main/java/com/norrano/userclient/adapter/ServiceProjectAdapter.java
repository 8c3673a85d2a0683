/*
 * Renders each OrderServiceProduct as one row of HTML-formatted text built from the service name
 * and price. onCreateViewHolder inflates the row, binds the holder and widens the description view
 * to the full screen width. onBindViewHolder then sets the text, and a null list gives zero rows.
 * The list is kept by reference, so callers must notify the adapter after changing it.
 */
package com.norrano.userclient.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.model.OrderServiceProduct;
import com.norrano.userclient.util.DensityUtil;

import java.util.ArrayList;

public class ServiceProjectAdapter extends RecyclerView.Adapter<ServiceProjectAdapter.RvViewHoler> {

    private Activity mContext;
    private ArrayList<OrderServiceProduct> mServiceProjectPriceItems;
    private LayoutInflater mInflater;

    public ServiceProjectAdapter(Activity context, ArrayList<OrderServiceProduct> serviceProjectInfos) {
        this.mContext = context;
        this.mServiceProjectPriceItems = serviceProjectInfos;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RvViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_service_project, null, false);
        final RvViewHoler holder = new RvViewHoler(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);
        // The text view's layout params come from the row XML, and changing their width before the
        // row is first laid out takes effect on that first layout.
        holder.tvProducDesc.getLayoutParams().width = DensityUtil.getScreenWidth(mContext);
        return holder;
    }

    @Override
    public void onBindViewHolder(RvViewHoler holder, final int position) {
        OrderServiceProduct serviceProjectInfo = mServiceProjectPriceItems.get(position);
        // A null entry leaves the holder's previous text unchanged.
        if (serviceProjectInfo != null) {
            // The name and price fill the placeholders of service_bran_fee, and Html.fromHtml
            // turns any markup in the result into styled text.
            String servicePrice =  mContext.getResources().getString(R.string.service_bran_fee, serviceProjectInfo.service_name, serviceProjectInfo.service_price);
            holder.tvProducDesc.setText(Html.fromHtml(servicePrice));
        }
    }

    @Override
    public int getItemCount() {
        return mServiceProjectPriceItems != null ? mServiceProjectPriceItems.size() : 0;
    }


    class RvViewHoler extends RecyclerView.ViewHolder {
        @Bind(R.id.tvProducDesc)
        TextView tvProducDesc;

        public RvViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
