/*
 * Holds the address attached to an order and parcels its six fields, all strings, in a fixed
 * order.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAdress implements Parcelable {

    public String address;
    /**
     * Unlike AdressInfo, address_id and customer_id are strings here, so values move between the
     * two classes only with conversion. AdressInfo also has coordinates and isInsurance, which
     * this class lacks.
     */
    public String address_id;
    public String createtime;
    public String customer_id;
    public String house_number;
    public String modifytime;

    /**
     * This is the only constructor; it reads in the same order that writeToParcel writes.
     */
    protected OrderAdress(Parcel in) {
        address = in.readString();
        address_id = in.readString();
        createtime = in.readString();
        customer_id = in.readString();
        house_number = in.readString();
        modifytime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(address_id);
        dest.writeString(createtime);
        dest.writeString(customer_id);
        dest.writeString(house_number);
        dest.writeString(modifytime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderAdress> CREATOR = new Creator<OrderAdress>() {
        @Override
        public OrderAdress createFromParcel(Parcel in) {
            return new OrderAdress(in);
        }

        @Override
        public OrderAdress[] newArray(int size) {
            return new OrderAdress[size];
        }
    };
}
