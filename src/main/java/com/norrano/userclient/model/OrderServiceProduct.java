/*
 * Describes one service project within an order (ids, timestamps, name and price), parceled in a
 * fixed order and held in OrderInfo.orderServiceProjects.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderServiceProduct implements Parcelable{

    /**
     * createtime and modifytime are longs here, while OrderInfo stores its times as strings.
     */
    public long createtime;
    public int id;
    public long modifytime;
    public int order_id;
    public int service_id;
    public String service_name;
    /**
     * Parceled as a float with writeFloat/readFloat, like OrderInfo.order_price.
     */
    public float service_price;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createtime);
        dest.writeInt(this.id);
        dest.writeLong(this.modifytime);
        dest.writeInt(this.order_id);
        dest.writeInt(this.service_id);
        dest.writeString(this.service_name);
        dest.writeFloat(this.service_price);
    }

    public OrderServiceProduct() {
    }

    /**
     * Reads long, int, long, int, int, string, float, matching writeToParcel; changing any type or
     * the order misreads every later field.
     */
    protected OrderServiceProduct(Parcel in) {
        this.createtime = in.readLong();
        this.id = in.readInt();
        this.modifytime = in.readLong();
        this.order_id = in.readInt();
        this.service_id = in.readInt();
        this.service_name = in.readString();
        this.service_price = in.readFloat();
    }

    public static final Parcelable.Creator<OrderServiceProduct> CREATOR = new Parcelable.Creator<OrderServiceProduct>() {
        @Override
        public OrderServiceProduct createFromParcel(Parcel source) {
            return new OrderServiceProduct(source);
        }

        @Override
        public OrderServiceProduct[] newArray(int size) {
            return new OrderServiceProduct[size];
        }
    };
}
