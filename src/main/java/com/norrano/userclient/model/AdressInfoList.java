/*
 * Wraps a list of AdressInfo so the whole list can be parceled at once, handing each element to
 * AdressInfo's own parcel methods.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AdressInfoList implements Parcelable {
    public ArrayList<AdressInfo> list;

    /**
     * This is the only constructor; createTypedArrayList rebuilds each entry written by
     * writeTypedList through AdressInfo.CREATOR.
     */
    protected AdressInfoList(Parcel in) {
        list = in.createTypedArrayList(AdressInfo.CREATOR);
    }

    public static final Creator<AdressInfoList> CREATOR = new Creator<AdressInfoList>() {
        @Override
        public AdressInfoList createFromParcel(Parcel in) {
            return new AdressInfoList(in);
        }

        @Override
        public AdressInfoList[] newArray(int size) {
            return new AdressInfoList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }


}
