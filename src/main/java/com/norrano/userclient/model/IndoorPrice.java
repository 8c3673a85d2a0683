/*
 * Wraps a single int indoor_price so it can be passed in a Parcel.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IndoorPrice  implements Parcelable{
    public int indoor_price;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.indoor_price);
    }

    public IndoorPrice() {
    }

    /**
     * Reads the one int that writeToParcel writes; the no-argument constructor instead leaves
     * indoor_price at 0. OrderInfo keeps its own indoor_price as a double.
     */
    protected IndoorPrice(Parcel in) {
        this.indoor_price = in.readInt();
    }

    public static final Parcelable.Creator<IndoorPrice> CREATOR = new Parcelable.Creator<IndoorPrice>() {
        @Override
        public IndoorPrice createFromParcel(Parcel source) {
            return new IndoorPrice(source);
        }

        @Override
        public IndoorPrice[] newArray(int size) {
            return new IndoorPrice[size];
        }
    };
}
