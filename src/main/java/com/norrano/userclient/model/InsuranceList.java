/*
 * Wraps a list of InsuranceType groups and parcels it as one typed list; each InsuranceType in
 * turn parcels its own list of InsuranceInfo.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InsuranceList implements Parcelable {
    public ArrayList<InsuranceType> list;

    /**
     * This is the only constructor; createTypedArrayList calls InsuranceType.CREATOR for each
     * element and returns null if a null list was written.
     */
    protected InsuranceList(Parcel in) {
        list = in.createTypedArrayList(InsuranceType.CREATOR);
    }

    public static final Creator<InsuranceList> CREATOR = new Creator<InsuranceList>() {
        @Override
        public InsuranceList createFromParcel(Parcel in) {
            return new InsuranceList(in);
        }

        @Override
        public InsuranceList[] newArray(int size) {
            return new InsuranceList[size];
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
