/*
 * Wraps a list of CategoryModel entries, also typed as CommonModel, and parcels the list in one
 * piece using CategoryModel's CREATOR for each element.
 */
package com.norrano.userclient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeCatModel implements Parcelable,CommonModel{

    public ArrayList<CategoryModel> mCates;

    /**
     * This is the only way to build an instance; mCates is filled from the parcel and is left null
     * if a null list was written.
     */
    protected HomeCatModel(Parcel in) {
        mCates = in.createTypedArrayList(CategoryModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mCates);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeCatModel> CREATOR = new Creator<HomeCatModel>() {
        @Override
        public HomeCatModel createFromParcel(Parcel in) {
            return new HomeCatModel(in);
        }

        @Override
        public HomeCatModel[] newArray(int size) {
            return new HomeCatModel[size];
        }
    };
}
