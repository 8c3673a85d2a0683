/*
 * Shows a list of OrderInfo records as RecyclerView rows, turning each numeric order status into a
 * label and choosing which sections of the row are visible. The constructor keeps the caller's
 * list by reference, so later changes to that list only appear once the adapter is notified, and
 * getItemCount treats a null list as empty. onCreateViewHolder inflates a row and lets
 * RvViewHolder bind its views. onBindViewHolder fills them from the order at that position and
 * makes a tap open the order's detail screen.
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

import com.norrano.userclient.R;
import com.norrano.userclient.activity.OrderDetailActivity;
import com.norrano.userclient.model.OrderInfo;
import com.norrano.userclient.util.DateUtil;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.RvViewHolder> {

    private Context mContext;
    private List<OrderInfo> mOrderInfos;
    private LayoutInflater mInflater;

    public OrderAdapter(Context context, List<OrderInfo> orderInfos) {
        this.mContext = context;
        this.mOrderInfos = orderInfos;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root layout's own size attributes are dropped, so width
        // MATCH_PARENT and height WRAP_CONTENT are set explicitly on the next lines.
        View view = mInflater.inflate(R.layout.item_order_view, null, false);
        final RvViewHolder holder = new RvViewHolder(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, final int position) {
        // A null entry skips every update below, including the click listener, so a recycled
        // holder keeps the text and listener of the row it showed before.
        final OrderInfo orderInfoModel = mOrderInfos.get(position);
        if (orderInfoModel != null) {
            holder.tvBulterNo.setText(orderInfoModel.employee_id + "");
            // Holders are recycled, so both sections are reset to their defaults on every bind.
            // Only status 1 hides the butler section and only status 5 shows the bottom section,
            // so a row that was once status 5 does not keep its bottom bar.
            holder.llBulterInfo.setVisibility(View.VISIBLE);
            holder.llBottomLayout.setVisibility(View.GONE);
            //  1 未接单(后台派单中)-> 2 到场待上门 -> 3 检修中 ->
            //  4 待用户确认 -> 5 待支付 -> 6 待收款 -> 7 已完成
            if (orderInfoModel.order_status == 1) {//未接单(后台派单中)
                // Status 1 has no butler assigned yet, so the butler number row is hidden.
                holder.tvOrderStatus.setText("派单中");
                holder.llBulterInfo.setVisibility(View.GONE);
            } else if (orderInfoModel.order_status == 2) {//到场待上门
                holder.tvOrderStatus.setText("待上门");
            } else if (orderInfoModel.order_status == 3) {//检修中
                holder.tvOrderStatus.setText("检修中");
            } else if (orderInfoModel.order_status == 4) {//待用户确认
                holder.tvOrderStatus.setText("待确认");
            } else if (orderInfoModel.order_status == 5) {//待支付
                holder.tvOrderStatus.setText("待支付");
                // The bottom layout, which holds tvPayOrder, is shown for status 5 alone.
                holder.llBottomLayout.setVisibility(View.VISIBLE);
            } else if (orderInfoModel.order_status == 6) {//待收款
                holder.tvOrderStatus.setText("待收款");
            } else if (orderInfoModel.order_status == 7) {//已完成
                holder.tvOrderStatus.setText("已完成");
            } else if (orderInfoModel.order_status == 8) {//已取消
                holder.tvOrderStatus.setText("已取消");
            }else if (orderInfoModel.order_status == 9) {//调解中
                holder.tvOrderStatus.setText("调解中");
            }else{
                // Any status outside 1 to 9, for example 0 or 10, gets the same label as status 7.
                holder.tvOrderStatus.setText("已完成");
            }
            // order_id is the format argument of the order_no_desc string resource.
            holder.tvOrderNo.setText(mContext.getString(R.string.order_no_desc, orderInfoModel.order_id));
            holder.tvOrderTime.setText(DateUtil.getStrTime(orderInfoModel.reserve_date));
            // Address and house number are joined with no separator, and a null String part is
            // printed by Java as "null".
            holder.tvOrderAdress.setText(orderInfoModel.address + orderInfoModel.house_number);
            holder.tvOrderName.setText(orderInfoModel.relation_name);
            holder.tvOrderPhone.setText(orderInfoModel.relation_phone);

            // Only 0 gives the ordinary order label; any other value, for example 1 or -1, gives
            // the maintenance order label.
            if (orderInfoModel.isInsurance == 0) {
                holder.tvOrderTypeName.setText("普通订单");
            } else {
                holder.tvOrderTypeName.setText("维保订单");
            }
            holder.tvMaintainTypeName.setText(orderInfoModel.getOrderTypeName());
            // A new listener replaces the previous one on each bind and captures this order, so a
            // tap always opens the order bound last to this holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailActivity.open(mContext, orderInfoModel.order_id);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mOrderInfos != null ? mOrderInfos.size() : 0;
    }

    /**
     * The fields are package-private so the binder class in this package can assign them directly.
     */
    class RvViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvOrderNo)
        TextView tvOrderNo;//订单编号
        @Bind(R.id.tvOrderStatus)
        TextView tvOrderStatus;//订单状态
        @Bind(R.id.tvOrderTypeName)
        TextView tvOrderTypeName;//订单类型
        @Bind(R.id.tvMaintainTypeName)
        TextView tvMaintainTypeName;//订单类型
        @Bind(R.id.llOrderType)
        LinearLayout llOrderType;//订单类型
        @Bind(R.id.tvOrderTime)
        TextView tvOrderTime;//预约时间
        @Bind(R.id.tvOrderName)
        TextView tvOrderName;//联系人
        @Bind(R.id.tvOrderPhone)
        TextView tvOrderPhone;//联系人号码
        @Bind(R.id.tvOrderAdress)
        TextView tvOrderAdress;//订单地址
        @Bind(R.id.tvBulterNo)
        TextView tvBulterNo;//管家编号
        @Bind(R.id.llBulterInfo)
        LinearLayout llBulterInfo;//管家信息
        @Bind(R.id.tvPayOrder)
        TextView tvPayOrder;//立即支付
        @Bind(R.id.llBottomLayout)
        LinearLayout llBottomLayout;//底部layout

        public RvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
