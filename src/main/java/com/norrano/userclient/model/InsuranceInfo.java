/*
 * A parcelable item holding only its name, written by writeToParcel and read back through CREATOR.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One maintenance item inside an InsuranceType group; name is the tag text FlowLayout shows.
 */
public class InsuranceInfo implements Parcelable {
    public String name;

    /**
     * The only declared constructor reads from a Parcel; a field added later must be read here in
     * the order writeToParcel writes it.
     */
    protected InsuranceInfo(Parcel in) {
        name = in.readString();
    }

    public static final Creator<InsuranceInfo> CREATOR = new Creator<InsuranceInfo>() {
        @Override
        public InsuranceInfo createFromParcel(Parcel in) {
            return new InsuranceInfo(in);
        }

        @Override
        public InsuranceInfo[] newArray(int size) {
            return new InsuranceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
