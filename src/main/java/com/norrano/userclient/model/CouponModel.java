/*
 * Holds one coupon record (name, timestamps, id, is_out flag, price) and parcels it in a fixed
 * field order.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponModel implements Parcelable{

    public String coupon_name;
    /**
     * createtime and useful_time are longs, so they go through writeLong/readLong; switching
     * either to int would misalign every field read after it.
     */
    public long createtime;
    public int id;
    public int is_out;
    public int price;
    public long useful_time;

    /**
     * This is the only constructor, so instances come from a Parcel via CREATOR, reading in the
     * same order writeToParcel writes.
     */
    protected CouponModel(Parcel in) {
        coupon_name = in.readString();
        createtime = in.readLong();
        id = in.readInt();
        is_out = in.readInt();
        price = in.readInt();
        useful_time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coupon_name);
        dest.writeLong(createtime);
        dest.writeInt(id);
        dest.writeInt(is_out);
        dest.writeInt(price);
        dest.writeLong(useful_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponModel> CREATOR = new Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel in) {
            return new CouponModel(in);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };
}
