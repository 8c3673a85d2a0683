/*
 * Shows coupons as RecyclerView rows with a name, an enlarged amount and a validity period, and
 * reports row taps to an optional listener. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder from the list given to the constructor. getItemCount treats a null list as
 * empty. The listener can be set at any time, because each click reads the field only when the
 * click happens.
 */
package com.norrano.userclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.model.CouponModel;
import com.norrano.userclient.util.DateUtil;

import java.text.ParseException;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.RvViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CouponModel> mCouponModels;
    private ItemClickListener onItemClickListener;


    public CouponAdapter(Context context, List<CouponModel> couponModels) {
        mContext = context;
        mCouponModels = couponModels;
        mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the XML layout params, so a full-width, wrap-content
        // params object is set on the item view next.
        View couponView = mInflater.inflate(R.layout.item_coupon_view, null, false);
        RvViewHolder rvViewHolder = new RvViewHolder(couponView);

        LinearLayout.LayoutParams itemViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);

        rvViewHolder.itemView.setLayoutParams(itemViewParams);
        return rvViewHolder;
    }

    @Override
    public void onBindViewHolder(final RvViewHolder holder, final int position) {
        CouponModel couponModel = mCouponModels.get(position);
        if (couponModel != null) {

            String couponNum = mContext.getResources().getString(R.string.coupon_num);
            // The coupon_num format string receives the price, and the resulting text is styled
            // next.
            String coponStr = String.format(couponNum, couponModel.price);

            Spannable strToSpan = new SpannableString(coponStr);
            // Characters from index 1 to the end are drawn at 100 pixels while the first stays at
            // normal size. For formatted text X20, only 20 is enlarged.
            strToSpan.setSpan(new AbsoluteSizeSpan(100), 1, coponStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tvCouponNum.setText(strToSpan);
            String periodValidity = null;

            try {
                // Both timestamps are formatted with the same pattern and passed as the start and
                // end arguments of period_of_validity.
                periodValidity = mContext.getResources().getString(R.string.period_of_validity,
                        DateUtil.longToString(couponModel.createtime, "yyyy年MM月dd日"),
                        DateUtil.longToString(couponModel.useful_time, "yyyy年MM月dd日"));

            } catch (ParseException e) {
                // If either timestamp fails to convert, a fixed pair of date strings is shown
                // instead.
                periodValidity = mContext.getResources().getString(R.string.period_of_validity,
                        "2017年04月10日",
                        "2017年06月20");
                e.printStackTrace();
            }
            holder.tvCouponDate.setText(periodValidity);

            holder.tvCouponName.setText(couponModel.coupon_name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured when the row was bound, and does nothing
                        // while no listener is set.
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCouponModels != null ? mCouponModels.size() : 0;
    }

    class RvViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvCouponName)
        TextView tvCouponName;
        @Bind(R.id.tvCouponNum)
        TextView tvCouponNum;
        @Bind(R.id.tvCouponDate)
        TextView tvCouponDate;

        public RvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
