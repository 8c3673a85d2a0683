/*
 * Holds the fields a customer fills in to place an order, checks them and parcels them.
 * checkrValidData reports the first missing field through ToastUtil.showToast and returns whether
 * all required fields are present.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norrano.userclient.util.ToastUtil;

public class OrderModel implements Parcelable {

    public int customer_id;
    public int order_type;
    public int house_id;
    public String relation_name;
    public String relation_phone;
    public String reserve_date;
    public String reserve_time;
    public String order_back;
    public String brand_content;
    public int isInsurance;

    /**
     * Checks in a fixed order (house_id, order_type, reserve_date, reserve_time, order_back,
     * brand_content) and stops at the first failure, so only one toast is shown per call. Ids
     * count as missing when they are 0, and strings when TextUtils.isEmpty sees null or empty.
     * relation_name, relation_phone, customer_id and isInsurance are not checked. Example:
     * house_id 5 with order_type 0 shows 请选择服务类型 and returns false.
     */
    public boolean checkrValidData() {
        boolean isvalid = false;
        if (house_id == 0) {
            ToastUtil.showToast("请选择地址");
        } else if (order_type == 0) {
            ToastUtil.showToast("请选择服务类型");
        } else if (TextUtils.isEmpty(reserve_date)) {
            ToastUtil.showToast("请选择时间");
        } else if (TextUtils.isEmpty(reserve_time)) {
            ToastUtil.showToast("请选择预定时间段");
        } else if (TextUtils.isEmpty(order_back)) {
            ToastUtil.showToast("请填写情况描述");
        } else if (TextUtils.isEmpty(brand_content)) {
            ToastUtil.showToast("请填写品牌描述");
        } else {
            isvalid = true;
        }
        return isvalid;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order; the Parcel constructor must read them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.customer_id);
        dest.writeInt(this.order_type);
        dest.writeInt(this.house_id);
        dest.writeString(this.relation_name);
        dest.writeString(this.relation_phone);
        dest.writeString(this.reserve_date);
        dest.writeString(this.reserve_time);
        dest.writeString(this.order_back);
        dest.writeString(this.brand_content);
        dest.writeInt(this.isInsurance);
    }

    /**
     * Leaves all ints at 0, so a fresh instance fails checkrValidData at the house_id test.
     */
    public OrderModel() {
    }

    protected OrderModel(Parcel in) {
        this.customer_id = in.readInt();
        this.order_type = in.readInt();
        this.house_id = in.readInt();
        this.relation_name = in.readString();
        this.relation_phone = in.readString();
        this.reserve_date = in.readString();
        this.reserve_time = in.readString();
        this.order_back = in.readString();
        this.brand_content = in.readString();
        this.isInsurance = in.readInt();
    }

    public static final Parcelable.Creator<OrderModel> CREATOR = new Parcelable.Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel source) {
            return new OrderModel(source);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };
}
