/*
 * Holds one saved customer address and moves it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor handle the nine fields in the same fixed order. CREATOR
 * is how the framework rebuilds an instance, or an array of them.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdressInfo implements Parcelable {

    /**
     * isInsurance: 是否有保险 0.没有 1.有
     */

    public String address;
    public int address_id;
    public String createtime;
    public int customer_id;
    public String house_number;
    public String modifytime;
    /**
     * Coordinates are kept as strings, not numbers, so they go through writeString/readString like
     * the other text fields.
     */
    public String poi_lat;
    public String poi_lng;
    public int isInsurance;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeInt(this.address_id);
        dest.writeString(this.createtime);
        dest.writeInt(this.customer_id);
        dest.writeString(this.house_number);
        dest.writeString(this.modifytime);
        dest.writeString(this.poi_lat);
        dest.writeString(this.poi_lng);
        dest.writeInt(this.isInsurance);
    }

    public AdressInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding a field means adding
     * it at the same position in both methods, or every later value shifts.
     */
    protected AdressInfo(Parcel in) {
        this.address = in.readString();
        this.address_id = in.readInt();
        this.createtime = in.readString();
        this.customer_id = in.readInt();
        this.house_number = in.readString();
        this.modifytime = in.readString();
        this.poi_lat = in.readString();
        this.poi_lng = in.readString();
        this.isInsurance = in.readInt();
    }

    public static final Parcelable.Creator<AdressInfo> CREATOR = new Parcelable.Creator<AdressInfo>() {
        @Override
        public AdressInfo createFromParcel(Parcel source) {
            return new AdressInfo(source);
        }

        @Override
        public AdressInfo[] newArray(int size) {
            return new AdressInfo[size];
        }
    };
}
