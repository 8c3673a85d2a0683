/*
 * Lists saved addresses in a RecyclerView where each row can slide sideways to reveal a delete
 * button. The adapter registers itself with every row's SlidingButtonView. onMenuIsOpen records
 * the row that opened in mMenu, and onDownOrMove closes that row when a touch lands on a different
 * one. Row taps and delete taps are forwarded to the hosting activity, and removeData drops an
 * item once it has been deleted.
 */
package com.norrano.userclient.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrano.userclient.R;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.util.DensityUtil;
import com.norrano.userclient.view.SlidingButtonView;

import java.util.List;

public class AdressAdapter extends RecyclerView.Adapter<AdressAdapter.RvViewHoler> implements SlidingButtonView.IonSlidingButtonListener {
    private Activity mContext = null;

    private LayoutInflater mInflater = null;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    /**
     * Holds the row whose delete button is currently showing, or null when none is. menuIsOpen
     * simply tests this field for null.
     */
    private SlidingButtonView mMenu = null;

    private List<AdressInfo> mAdressInfos = null;

    private int mCurType = 0;


    public AdressAdapter(Activity context, List<AdressInfo> adressInfos, int type) {
        mContext = context;
        mAdressInfos = adressInfos;
        mInflater = LayoutInflater.from(mContext);
        mCurType = type;
        // The cast throws a ClassCastException unless the activity passed in implements
        // IonSlidingViewClickListener.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    @Override
    public AdressAdapter.RvViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent discards the XML layout params, so the params are set by
        // hand next: full width, height wrapping the content.
        View view = mInflater.inflate(R.layout.item_adress_view, null, false);
        RvViewHoler holder = new RvViewHoler(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);

        // Sizing the left content to the screen width makes it fill the visible row whatever width
        // the layout declares.
        holder.rlLeftLayout.getLayoutParams().width = DensityUtil.getScreenWidth(mContext);
        ((SlidingButtonView) view).setSlidingButtonListener(this);


        return holder;
    }

    @Override
    public void onBindViewHolder(final RvViewHoler holder, final int position) {
        final AdressInfo adressInfo = mAdressInfos.get(position);
        if (adressInfo != null) {
            String adressTitle = mContext.getResources().getString(R.string.adress_detail, adressInfo.address);
            holder.tvAdressTitle.setText(adressTitle);

            String adAressNo = mContext.getResources().getString(R.string.adress_no, adressInfo.house_number);
            holder.tvAdressNo.setText(adAressNo);

            // Binding any row closes a menu that is still recorded as open, so a recycled row
            // cannot leave a stale open menu behind.
            if (menuIsOpen()) {
                closeMenu();
            }

            holder.rlLeftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a menu is open, a tap on a row only closes that menu. The item click
                    // fires only when no menu is open.
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        // getLayoutPosition is read at click time instead of using the captured
                        // position, so the index stays correct after rows above this one have been
                        // removed.
                        mIDeleteBtnClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });

            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int n = holder.getLayoutPosition();
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                }
            });

            // A row whose isInsurance is 1 shows the badge and cannot slide, so it never exposes
            // its delete button. Any other value lets the row slide.
            holder.ivAdressInsurance.setVisibility(adressInfo.isInsurance == 1 ? View.VISIBLE : View.GONE);
            if (adressInfo.isInsurance != 1) {
                holder.slidButtonView.setCanScroll(true);
            } else {
                holder.slidButtonView.setCanScroll(false);
            }

        }

    }



    @Override
    public int getItemCount() {
        return mAdressInfos != null ? mAdressInfos.size() : 0;
    }

    @Override
    public void onMenuIsOpen(View view) {
        // A row calls this when its delete button opens, and the adapter then treats that row as
        // the open one.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch that starts or moves on a different row closes the open one. Touching the open
        // row itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    class RvViewHoler extends RecyclerView.ViewHolder {
        @Bind(R.id.slidButtonView)
        SlidingButtonView slidButtonView;
        @Bind(R.id.tvAdressTitle)
        TextView tvAdressTitle;
        @Bind(R.id.tvAdressNo)
        TextView tvAdressNo;
        @Bind(R.id.ivAdressInsurance)
        ImageView ivAdressInsurance;
        @Bind(R.id.rlLeftLayout)
        RelativeLayout rlLeftLayout;
        @Bind(R.id.tvDel)
        TextView tvDel;

        public RvViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // mMenu is dereferenced without a null check, so callers check menuIsOpen first, as every
        // caller in this class does.
        mMenu.closeMenu();
        mMenu = null;
    }


    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        if (mMenu != null) {
            mMenu.openMenu();
        }
    }

    /**
     * remove 数据
     *
     * @param position
     */
    public void removeData(int position) {
        // This removes the item from the same list the caller passed to the constructor, so the
        // caller's list shrinks as well. position must be between 0 and size − 1, or List.remove
        // throws.
        mAdressInfos.remove(position);
        notifyItemRemoved(position);
    }

}
