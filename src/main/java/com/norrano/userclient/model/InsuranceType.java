/*
 * Pairs a type string with a list of InsuranceInfo entries and parcels both, the string first and
 * then the typed list.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InsuranceType implements Parcelable {
    public String type;

    /**
     * Reads type before array to match writeToParcel; array is declared further down in the class
     * but is filled here.
     */
    protected InsuranceType(Parcel in) {
        type = in.readString();
        array = in.createTypedArrayList(InsuranceInfo.CREATOR);
    }

    public static final Creator<InsuranceType> CREATOR = new Creator<InsuranceType>() {
        @Override
        public InsuranceType createFromParcel(Parcel in) {
            return new InsuranceType(in);
        }

        @Override
        public InsuranceType[] newArray(int size) {
            return new InsuranceType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<InsuranceInfo> array;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeTypedList(array);
    }
}
