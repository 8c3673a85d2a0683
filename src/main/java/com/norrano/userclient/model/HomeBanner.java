/*
 * Wraps a list of NewsInfo items and parcels it as one typed list, written by writeTypedList and
 * rebuilt with NewsInfo.CREATOR. It also implements CommonModel, as HomeCatModel and OrderInfo do.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Desc 首页Banner
 */

public class HomeBanner implements CommonModel,Parcelable {
    public ArrayList<NewsInfo> list;

    /**
     * This is the only constructor; a null list written out comes back as null.
     */
    protected HomeBanner(Parcel in) {
        list = in.createTypedArrayList(NewsInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public static final Creator<HomeBanner> CREATOR = new Creator<HomeBanner>() {
        @Override
        public HomeBanner createFromParcel(Parcel in) {
            return new HomeBanner(in);
        }

        @Override
        public HomeBanner[] newArray(int size) {
            return new HomeBanner[size];
        }
    };
}
